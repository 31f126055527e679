/*
 * Shows the answer for the selected question, or a toast asking the user to pick one while
 * selectedIndex is still -1.
 */
package cn.zenteria.mobile.sswt.ui.customerservice.fragment;

import android.view.View;
import android.widget.Toast;

class QueryClickListener implements View.OnClickListener
{
	final SelfServiceFragment selfServiceFragment;

	QueryClickListener( SelfServiceFragment selfServiceFragment )
	{
		this.selfServiceFragment = selfServiceFragment;
	}

	@Override
	public void onClick( View v )
	{
		if (selfServiceFragment.selectedIndex != -1)
		{
			selfServiceFragment.answerLayout.setVisibility(View.VISIBLE);
			// selectedIndex is used directly as a position in answers.
			selfServiceFragment.answerView.setText(selfServiceFragment.answers[selfServiceFragment.selectedIndex]);
		}
		else
		{
			Toast.makeText(selfServiceFragment.getActivity(), "请选择你要查询的问题", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
