package cn.zenteria.mobile.sswt.push;

import android.content.Context;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;

/**
 * 百度推送的消息接收器: each pass-through message (透传消息) goes to PushHelper, which keeps it for
 * PushMessageListctivity.
 */
public class PushMessageReceiver extends FrontiaPushMessageReceiver {

	@Override
	public void onMessage(Context context, String message, String customContentString) {
		PushHelper.onMessage(context, message);
	}
}
