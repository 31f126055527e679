/*
 * Starts Frontia push, tags the device with a member id and stores each received message. The
 * messages live as one JSON array in the SharedPreferences file "push" under the key "messages".
 * onMessage reads the whole list, puts the new message first and writes the list back. getMessages
 * parses it again for each caller.
 */
package cn.zenteria.mobile.sswt.push;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zenteria.mobile.sswt.model.PushMessageInfo;

import com.baidu.frontia.Frontia;
import com.baidu.frontia.FrontiaPush;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 百度推送: starts the push service, binds the logged-in member to it by tag, and keeps the
 * pass-through messages (透传消息) that arrive, for PushMessageListctivity.
 */
public class PushHelper {
	private static final String API_KEY = "sswt-push-key";
	private static final String PREFS = "push";
	private static final String MESSAGES = "messages";

	/** 启动推送 */
	public static void startPush(Context context) {
		Frontia.init(context.getApplicationContext(), API_KEY);
		FrontiaPush push = Frontia.getPush();
		// Start is skipped while push already works, so repeated calls, as from bindMemberId,
		// never start it twice.
		if (!push.isPushWorking()) {
			push.start();
		}
	}

	/** 将会员ID绑定为推送标签，推送可按会员发送 */
	public static void bindMemberId(Context context, String memberId) {
		startPush(context);
		Frontia.getPush().setTags(Collections.singletonList(memberId));
	}

	/** 收到透传消息（JSON形式的PushMessageInfo）时保存 */
	public static void onMessage(Context context, String message) {
		List<PushMessageInfo> messages = getMessages(context);
		messages.add(0, new Gson().fromJson(message, PushMessageInfo.class));
		prefs(context).edit().putString(MESSAGES, new Gson().toJson(messages)).commit();
	}

	/** 已收到的消息，最新的在前 */
	public static List<PushMessageInfo> getMessages(Context context) {
		String json = prefs(context).getString(MESSAGES, null);
		// Before the first message nothing is stored, so an empty list is returned that onMessage
		// can add to.
		if (json == null) {
			return new ArrayList<PushMessageInfo>();
		}
		// The TypeToken subclass carries the generic list type to Gson.
		return new Gson().fromJson(json, new TypeToken<List<PushMessageInfo>>() {
		}.getType());
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
