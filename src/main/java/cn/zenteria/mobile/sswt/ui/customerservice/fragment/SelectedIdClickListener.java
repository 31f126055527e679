/*
 * Stores the clicked view's id as selectedIndex. QueryClickListener indexes answers with it, so
 * question view ids must be answer positions.
 */
package cn.zenteria.mobile.sswt.ui.customerservice.fragment;

import android.view.View;

class SelectedIdClickListener implements View.OnClickListener
{
	final SelfServiceFragment selfServiceFragment;

	SelectedIdClickListener(SelfServiceFragment selfServiceFragment)
	{
		this.selfServiceFragment = selfServiceFragment;
	}

	@Override
	public void onClick(View v)
	{
		selfServiceFragment.selectedIndex = v.getId();
	}
}
