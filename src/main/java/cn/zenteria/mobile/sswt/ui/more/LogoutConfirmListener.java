/*
 * Confirms logout from AppSettingActivity. It clears the member's birthday-related preference
 * entries and clears the stored member through AccountApi. It then repaints the logout button,
 * closes the dialog and the settings screen, and returns to HomeActivity with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package cn.zenteria.mobile.sswt.ui.more;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.ui.callback.AccountApi;
import cn.zenteria.mobile.sswt.ui.home.HomeActivity;

class LogoutConfirmListener implements DialogInterface.OnClickListener
{
    final AppSettingActivity activity;

    LogoutConfirmListener(AppSettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        SharedPreferences.Editor editor = activity.preferences.edit();
        // Each key ends with the member id, so memberInfo must still be set at this point; it is
        // nulled only after these writes.
        editor.putString("todayIsBirthday" + activity.memberInfo.getId(), null);
        editor.putString("todayIsLastThreeBirthday" + activity.memberInfo.getId(), null);
        editor.putString("todayIsLastTwoBirthday" + activity.memberInfo.getId(), null);
        editor.putString("todayIsLastOneBirthday" + activity.memberInfo.getId(), null);
        editor.commit();
        AccountApi.clearMemberInfo((Context) activity, (String) null);
        activity.logoutButton.setBackgroundResource(R.drawable.res_button_setting_down);

        dialog.dismiss();
        activity.memberInfo = null;
        activity.finish();
        // 跳转到首页
        Intent intent = new Intent();
        // With CLEAR_TOP, an existing HomeActivity is brought to the front and the activities
        // above it are dropped.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(activity, HomeActivity.class);
        activity.startActivity(intent);
    }
    
}
