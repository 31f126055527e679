/*
 * Logs in to XMPP after RegisterTask succeeds. With network it calls XmppManager.login; without it
 * the result is empty. On the UI thread it closes the progress dialog. Result "0" sets loggedIn,
 * registers ChatCreatedListener and opens a chat with serviceJid. Other text toasts a login
 * failure, and empty text toasts a network error.
 */
package cn.zenteria.mobile.sswt.ui.news;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.zenteria.mobile.library.http.HttpClient;

class LoginTask extends AsyncTask<String, Void, String> {
	final ChatActivity chatActivity;

	LoginTask(ChatActivity chatActivity){
		this.chatActivity = chatActivity;
	}
	
	@Override
	protected String doInBackground(String... params) {
		String result = "";
		if(HttpClient.getInstance(chatActivity).isNetworkAvailable(chatActivity)){
			result = XmppManager.login(chatActivity.mobileNumber,chatActivity.password);
		}
		return result;
	}
	
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		chatActivity.dismissProgressDialog2();
		if(!TextUtils.isEmpty(result)){
			// login returns its resultCode as text ("0") on success and the exception message on
			// failure.
			if("0".equals(result)){
				chatActivity.loggedIn = true;
				chatActivity.chatManager = XmppManager.getConnection().getChatManager();
				chatActivity.chatManager.addChatListener(new ChatCreatedListener(chatActivity));
				chatActivity.chat = chatActivity.chatManager.createChat(chatActivity.serviceJid, null);
				Log.e("error", result);
			}else{
				chatActivity.loggedIn = false;
				Toast.makeText(chatActivity, "登录聊天服务器失败!",Toast.LENGTH_SHORT).show();
				Log.e("error",result);
			}
		}else{
			Toast.makeText(chatActivity, "网络异常,请检查网络连接!",Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
