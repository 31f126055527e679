/*
 * Click handler that raises the quantity in the activity's count view by one while it is below the
 * activity's returnCount limit, and otherwise toasts the limit; in both cases the minus button is
 * made clickable again.
 */
package cn.zenteria.mobile.sswt.ui.order;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class ApplyServiceIncreaseListener implements OnClickListener {
	final ApplyServiceActivity activity;
	
	public ApplyServiceIncreaseListener(ApplyServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		CharSequence countText = activity.countView.getText();
		int countInt = countText == null ? 1 : Integer.valueOf(countText.toString()); 
		
	    activity.addCountButton.setClickable(true);
		
		// 判断数量是否已达到可退货数量上限，如果是，则提示用户，否则数量＋1
		if (countInt < activity.returnCount) {
			countInt++;
			activity.countView.setText(String.valueOf(countInt));
			activity.subCountButton.setClickable(true);
		} else {
			Toast.makeText(activity, "该商品最多退货"+countInt+"件!", Toast.LENGTH_SHORT).show();
			activity.countView.setText(String.valueOf(countInt));
			activity.subCountButton.setClickable(true);
		}
	}

}
