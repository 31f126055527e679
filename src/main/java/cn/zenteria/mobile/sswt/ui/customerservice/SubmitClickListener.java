/*
 * Submit handler for LeaveMessageActivity. Without a login token it opens LoginActivity with the
 * extra "login" set to "others". With a token, it first requires a non-empty message, then a
 * non-empty contact, and toasts a prompt for the first one missing. Only when both are present
 * does it hide the keyboard, show the progress dialog and call submitLeaveMessage.
 */
package cn.zenteria.mobile.sswt.ui.customerservice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.zenteria.mobile.library.tools.KeyboardUtils;
import cn.zenteria.mobile.library.widgets.Toast;
import cn.zenteria.mobile.sswt.ui.login.LoginActivity;

class SubmitClickListener implements View.OnClickListener {
    final LeaveMessageActivity activity;

    SubmitClickListener(LeaveMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent();
        // 判断是否登录
        if (TextUtils.isEmpty(activity.memberInfo.getLoginToken())) {
            intent.setClass(activity, LoginActivity.class);
            intent.putExtra("login", "others");
            activity.startActivity(intent);
        } else {
            String message = activity.messageEdit.getText().toString();
            String contact = activity.contactEdit.getText().toString();
            if (TextUtils.isEmpty(message)) {
                Toast.createToast(activity, "请输入点内容吧^_^", 0).show();
            }else if(TextUtils.isEmpty(contact)){
                Toast.createToast(activity, "请输入联系方式吧^_^", 0).show();

            } else {
                KeyboardUtils.hideKeyboard(activity.messageEdit);
                KeyboardUtils.hideKeyboard(activity.contactEdit);
                // LeaveMessageCallback dismisses this dialog when the reply arrives.
                activity.showProgressDialog(false);
                activity.submitLeaveMessage(activity.memberInfo.getLoginToken(), message, contact);
            }
        }
    }
}
