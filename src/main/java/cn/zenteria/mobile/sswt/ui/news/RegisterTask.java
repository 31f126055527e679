/*
 * First step of the chat login chain. onPreExecute shows the progress dialog held in the activity,
 * and doInBackground registers the account when the network is up. Results "1" and "2" start
 * LoginTask and leave the dialog for it to close. Codes "0" (no connection or reply) and "3"
 * (other error) close the dialog and toast a failure. An empty result means no network.
 */
package cn.zenteria.mobile.sswt.ui.news;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.sswt.update.AppUtils;

class RegisterTask extends AsyncTask<String, Void, String> {
	final ChatActivity chatActivity;

	RegisterTask(ChatActivity chatActivity){
		this.chatActivity = chatActivity;
	}
	
	@Override
	protected String doInBackground(String... params) {
		String result = "";
		if(HttpClient.getInstance(chatActivity).isNetworkAvailable(chatActivity)){
			result = XmppManager.register(chatActivity.mobileNumber,chatActivity.password);
		}
		return result;
	}
	
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if(!TextUtils.isEmpty(result)){
			Log.e("error", result);
			// "1": registered, "2": account already exists
			if("1".equals(result)||"2".equals(result)){
				new LoginTask(chatActivity).execute("");
			}else{
				chatActivity.dismissProgressDialog2();
				Toast.makeText(chatActivity, "登录聊天服务器失败!",Toast.LENGTH_SHORT).show();
				Log.e("error",result);
			}
		}else{
			chatActivity.dismissProgressDialog2();
			Toast.makeText(chatActivity, "网络异常,请检查网络连接!",Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		chatActivity.progressDialog2 = AppUtils.showProgressDialog(chatActivity, null, "正在登录聊天服务器,请稍后......", false, true);
	}
}
