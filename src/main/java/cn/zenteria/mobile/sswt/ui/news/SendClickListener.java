/*
 * Send-button handler: it checks network, then loggedIn, then non-empty input. It sends the text
 * over the open chat, then saves it as an outgoing MsgInfo with fromTo "2", appends it and
 * refreshes the list. Each failed check shows its own toast.
 */
package cn.zenteria.mobile.sswt.ui.news;

import android.view.View;
import android.widget.Toast;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.sswt.model.MsgInfo;

import org.jivesoftware.smack.XMPPException;

class SendClickListener implements android.view.View.OnClickListener{

	final ChatActivity chatActivity;

	SendClickListener(ChatActivity chatActivity){
		this.chatActivity = chatActivity;
	}
	
	@Override
	public void onClick(View v) {
		if(HttpClient.getInstance(chatActivity).isNetworkAvailable(chatActivity)){
			if(chatActivity.loggedIn){
				String msg = chatActivity.inputEditText.getText().toString();
				if (msg.length() > 0) {
					MsgInfo msgInfo = new MsgInfo();
					msgInfo.setMobile(chatActivity.mobileNumber);
					msgInfo.setChatDate(chatActivity.chatDate);
					msgInfo.setUserid(chatActivity.userId);
					msgInfo.setMsg(msg);
					msgInfo.setTime(TimeUtil.currentTimestamp());
					msgInfo.setFromTo("2");
					try {
						// Storing happens only after sendMessage returns, so a failed send adds
						// nothing to the database or list.
						if(chatActivity.chat!=null){
							chatActivity.chat.sendMessage(msg);
							chatActivity.database.save(msgInfo);
							chatActivity.messages.add(msgInfo);
							chatActivity.refreshMessageList();
						}else{
							Toast.makeText(chatActivity, "消息发送失败!",Toast.LENGTH_SHORT).show();
							// Returning here and in the catch skips clearing the input, so the
							// same text can be sent again.
							return;
						}
					} catch (XMPPException | IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(chatActivity, "消息发送失败!",Toast.LENGTH_SHORT).show();
						return;
					}
				}else{
					Toast.makeText(chatActivity, "请输入内容",Toast.LENGTH_SHORT).show();
				}
				// Reached after a successful send or the empty-input toast.
				chatActivity.inputEditText.setText("");
			}else{
				Toast.makeText(chatActivity, "登录聊天服务器失败!",Toast.LENGTH_SHORT).show();
			}
		}else{
			Toast.makeText(chatActivity, "网络异常,请检查网络连接!",Toast.LENGTH_SHORT).show();
		}
	}
}
