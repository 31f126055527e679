/*
 * Turns what==1 messages from IncomingMessageListener into stored chat rows. It reads the array as
 * sender, body, time and direction, then saves the MsgInfo, appends it to the shared list and
 * refreshes the view.
 */
package cn.zenteria.mobile.sswt.ui.news;

import android.os.Handler;
import android.os.Message;

import cn.zenteria.mobile.sswt.model.MsgInfo;

class ChatHandler extends Handler{

	final ChatActivity chatActivity;

	ChatHandler(ChatActivity chatActivity){
		this.chatActivity = chatActivity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			String[] msgs = (String[])msg.obj;
			MsgInfo msgInfo = new MsgInfo();
			msgInfo.setMobile(chatActivity.mobileNumber);
			msgInfo.setChatDate(chatActivity.chatDate);
			msgInfo.setUserid(msgs[0]);
			msgInfo.setMsg(msgs[1]);
			msgInfo.setTime(msgs[2]);
			msgInfo.setFromTo(msgs[3]);
			chatActivity.database.save(msgInfo);
			chatActivity.messages.add(msgInfo);
			chatActivity.refreshMessageList();
			break;
		default:
			break;
		}
	}
}
