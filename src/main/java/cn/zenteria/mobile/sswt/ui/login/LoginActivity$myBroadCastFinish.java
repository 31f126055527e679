/*
 * Finishes LoginActivity when a broadcast it is registered for arrives; LoginActivity registers it
 * for "com.broadcast.login.finish" in onResume.
 */
package cn.zenteria.mobile.sswt.ui.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 广播接收器，关闭页面专用
 */
public class LoginActivity$myBroadCastFinish extends BroadcastReceiver {
  final LoginActivity activity;

  public LoginActivity$myBroadCastFinish(LoginActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    activity.finish();
  }
}
