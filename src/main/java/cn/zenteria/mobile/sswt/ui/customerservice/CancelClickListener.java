/*
 * Back-button handler for LeaveMessageActivity. It hides the soft keyboard for both input fields
 * through the activity's package-private references, then finishes the activity.
 */
package cn.zenteria.mobile.sswt.ui.customerservice;

import android.view.View;

import cn.zenteria.mobile.library.tools.KeyboardUtils;

class CancelClickListener implements View.OnClickListener {
    final LeaveMessageActivity activity;

    CancelClickListener(LeaveMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        KeyboardUtils.hideKeyboard(activity.messageEdit);
        KeyboardUtils.hideKeyboard(activity.contactEdit);
        activity.finish();
    }
}
