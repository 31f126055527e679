/*
 * Click handler that lowers the quantity in the activity's count view by one, never below 1, and
 * keeps the minus and plus buttons' clickability in step with the new value.
 */
package cn.zenteria.mobile.sswt.ui.order;

import android.view.View;
import android.view.View.OnClickListener;

class ApplyServiceDecreaseListener implements OnClickListener {

	final ApplyServiceActivity activity;
	
	public ApplyServiceDecreaseListener(ApplyServiceActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		CharSequence countText = activity.countView.getText();
		// Null text counts as 1; any other text must parse as an integer.
		int countInt = countText == null ? 1 : Integer.valueOf(countText.toString()); 
		if(countInt == 1){
			activity.countView.setText("1");
			activity.subCountButton.setClickable(false);
			activity.addCountButton.setClickable(true);
		} else if (countInt > 1) {
			countInt--;
			activity.countView.setText(String.valueOf(countInt));
			// Example: from 3 the count drops to 2 and minus stays clickable, while from 2 it
			// drops to 1 and minus is disabled.
			if(countInt == 1){
				activity.subCountButton.setClickable(false);
			}
			activity.addCountButton.setClickable(true);
		}
	}

}
