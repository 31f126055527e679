/*
 * Fills LoginActivity's account field with the phone saved under "phone" in the private "sample"
 * preferences whenever a broadcast it is registered for arrives; LoginActivity registers it for
 * "com.broadcast.login".
 */
package cn.zenteria.mobile.sswt.ui.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 广播接收器，登录信息填充专用
 */
public class LoginActivity$myBroadCast extends BroadcastReceiver {
  final LoginActivity activity;

  public LoginActivity$myBroadCast(LoginActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // 注册界面登录信息直接填充
    SharedPreferences sharedPreferences =
        activity.getSharedPreferences("sample", Context.MODE_PRIVATE);
    // An absent or empty saved phone leaves whatever the field already holds.
    String mobile = sharedPreferences.getString("phone", "");
    if (!TextUtils.isEmpty(mobile)) {
      activity.accountEdit.setText(mobile);
    }
  }
}
