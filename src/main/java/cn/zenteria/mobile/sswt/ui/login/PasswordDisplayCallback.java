/*
 * Puts the string returned to LoginActivity into questionView and reveals thirdPanel if it is
 * hidden; a null result toasts the error instead.
 */
package cn.zenteria.mobile.sswt.ui.login;

import android.view.View;
import android.widget.Toast;

import cn.zenteria.mobile.sswt.ui.callback.ResultCallback;

class PasswordDisplayCallback implements ResultCallback {

    final LoginActivity activity;

    PasswordDisplayCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String error, String password) {
        activity.dismissProgressDialog();
        if (password != null) {

            // Visibility changes only when the panel is not already visible, so repeated results
            // leave it as it is.
            if (activity.thirdPanel.getVisibility() != View.VISIBLE) {
                activity.thirdPanel.setVisibility(View.VISIBLE);
            }
            activity.questionView.setText(password);

        } else {
            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
        }

    }
}
