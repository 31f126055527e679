/*
 * Opens the leave-message screen for a result when its button is pressed.
 */
package cn.zenteria.mobile.sswt.ui.customerservice.fragment;

import android.content.Intent;
import android.view.View;

import cn.zenteria.mobile.sswt.ui.customerservice.LeaveMessageActivity;

class LeaveMessageClickListener implements View.OnClickListener {

	final MessageReplyFragment fragment;

	LeaveMessageClickListener(MessageReplyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		Intent it = new Intent();
		it.setClass(fragment.getActivity(), LeaveMessageActivity.class);
		// The result is delivered back to this fragment with request code 10.
		fragment.startActivityForResult(it, 10);
	}

}
