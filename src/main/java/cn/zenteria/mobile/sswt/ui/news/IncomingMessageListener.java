/*
 * Smack calls this for each message in a chat. Messages without a body are skipped. Otherwise it
 * posts a what=1 Android message to the activity's handler carrying service name, body, current
 * timestamp and "1", so storage and display run on the handler's thread.
 */
package cn.zenteria.mobile.sswt.ui.news;

import android.util.Log;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.packet.Message;

class IncomingMessageListener implements MessageListener{

	final ChatCreatedListener chatCreatedListener;

	IncomingMessageListener(ChatCreatedListener chatCreatedListener){
		this.chatCreatedListener = chatCreatedListener;
	}
	
	@Override
	public void processMessage(Chat chat, Message message) {
		if (message.getBody() == null) {
			return;
		}
		Log.i("body------------->", message.getBody());
	      String[] msgs = new String[] { chatCreatedListener.chatActivity.customerServiceName, message.getBody(), TimeUtil.currentTimestamp(),"1" };
	      android.os.Message msg = chatCreatedListener.chatActivity.handler.obtainMessage();
	      msg.what = 1;
	      msg.obj = msgs;
	      chatCreatedListener.chatActivity.handler.sendMessage(msg);
	}
}
