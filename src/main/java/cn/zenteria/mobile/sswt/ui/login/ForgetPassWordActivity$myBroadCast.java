/*
 * Closes the owning ForgetPassWordActivity whenever a broadcast it is registered for arrives; the
 * activity registers it for "com.broadcast.login" in onResume.
 */
package cn.zenteria.mobile.sswt.ui.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 *广播接收器，关闭页面专用
 */
public class ForgetPassWordActivity$myBroadCast extends BroadcastReceiver {
  final ForgetPassWordActivity activity;

  public ForgetPassWordActivity$myBroadCast(ForgetPassWordActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    activity.finish();
  }
}
