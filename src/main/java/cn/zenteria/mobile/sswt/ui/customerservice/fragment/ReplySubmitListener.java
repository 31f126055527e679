/*
 * Validates and submits a new message. Without a login token it opens the login screen; otherwise
 * it checks that both the message and the contact are filled in before calling saveLeaveMessage.
 */
package cn.zenteria.mobile.sswt.ui.customerservice.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.zenteria.mobile.library.tools.KeyboardUtils;
import cn.zenteria.mobile.sswt.ui.login.LoginActivity;

class ReplySubmitListener implements View.OnClickListener {

	final MessageReplyFragment fragment;

	ReplySubmitListener(MessageReplyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent it = new Intent();
		//如果未登录，则跳转到登录界面
		if (TextUtils.isEmpty(fragment.member.getLoginToken())) {
			it.setClass(fragment.getActivity(), LoginActivity.class);
			it.putExtra("login", "others");
			fragment.startActivity(it);
		} else {
			// Loading is shown before validation and hidden again for each rejected input; on a
			// valid submit it stays shown while the request is sent.
			fragment.showLoading(false);
			String message = fragment.messageInput.getText().toString();
			String contact = fragment.contactInput.getText().toString();
			if (TextUtils.isEmpty(message)) {
				Toast.makeText(fragment.getActivity(), "请输入点内容吧^_^", Toast.LENGTH_SHORT).show();
				fragment.hideLoading();
			} else if (TextUtils.isEmpty(contact)) {
				Toast.makeText(fragment.getActivity(), "请输入联系方式吧^_^", Toast.LENGTH_SHORT).show();
				fragment.hideLoading();
			} else {
				// The keyboard is hidden only for a valid submit.
				KeyboardUtils.hideSoftInput(fragment.messageInput);
				fragment.saveLeaveMessage(fragment.member.getLoginToken(), message, contact);
			}//end if
		}//end if
	}

}
