/*
 * Lists visitor messages with their replies and lets a logged-in member post a new one. Replies
 * load in pages through loadReplies: MessagesLoadCallback appends each page to messages, and
 * MessagesLoadMoreListener fetches the next one. A submit click goes through ReplySubmitListener
 * to saveLeaveMessage. The stored member is re-read on every resume, and a broadcast receiver
 * registered in initData clears and reloads the list whenever its action arrives.
 */
package cn.zenteria.mobile.sswt.ui.customerservice.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.library.database.DBHelper;
import cn.zenteria.mobile.library.fragment.BaseFragment;
import cn.zenteria.mobile.library.remote.response.PageEntity;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshBase.Mode;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshListView;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.MemberInfo;
import cn.zenteria.mobile.sswt.model.MessagesInfo;
import cn.zenteria.mobile.sswt.ui.customerservice.adapter.MessagesAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 留言
 * 
 */
public class MessageReplyFragment extends BaseFragment {
	PullToRefreshListView listView = null;
	MessagesAdapter adapter;
	myBroadCast receiver;
	IntentFilter filter;
	/**
	 * Shared with the adapter and appended to by the load callback; the receiver clears it before
	 * reloading.
	 */
	List<MessagesInfo> messages = new ArrayList<MessagesInfo>();
	/**
	 * Latest page metadata, null until a page loads; the load-more listener takes the next index
	 * from it.
	 */
	PageEntity<MessagesInfo> page = null;
	/**
	 * Null until the first onResume; ReplySubmitListener reads its login token.
	 */
	MemberInfo member = null;
	
	private Button submitButton = null;
	EditText messageInput = null;
	EditText contactInput = null;

	@Override
	public void initContentLayout() {
		this.setContentLayout(R.layout.fragment_message_reply);
	}

	@Override
	protected void initViews() {
		super.initViews();
		listView = (PullToRefreshListView) getActivity().findViewById(R.id.cs_message_reply_listview);
		listView.requestFocus();
		listView.setMode(Mode.MANUAL_REFRESH_ONLY);
		submitButton = (Button)getActivity().findViewById(R.id.dialog_button_submit_btn);
		messageInput = (EditText)getActivity().findViewById(R.id.message_ed);
		contactInput = (EditText)getActivity().findViewById(R.id.qq_phone_ed);
	}
	
	/**
	 * 绑定事件
	 */
	@Override
	protected void initListeners() {
		super.initListeners();
		listView.setOnLastItemVisibleListener(new MessagesLoadMoreListener(this));
		// The submit button sends the typed message, while the other button opens
		// LeaveMessageActivity instead.
		submitButton.setOnClickListener(new ReplySubmitListener(this));
		getActivity().findViewById(R.id.cs_message_reply_submiit_button).setOnClickListener(new LeaveMessageClickListener(this));
	}

	@Override
	protected void initData() {
		super.initData();
		// The adapter must exist before the response calls notifyDataSetChanged on it.
		loadReplies(1, 20);
		adapter = new MessagesAdapter(getActivity(), messages);
		ListView list = listView.getRefreshableView();
		list.setAdapter(adapter);
		// Registered once here (not on every resume) and unregistered in onDestroy.
		receiver = new myBroadCast();
		filter = new IntentFilter();
		// Any broadcast with this action triggers a full reload of the list.
		filter.addAction("com.broadcast.getNewData");
		getActivity().registerReceiver(receiver, filter);// 注册receiver
	}
	
	//============================读取留言=================================
	
	void loadReplies(int pageIndex, int pageSize) {
		// Shown on every call, load-more included, and hidden by MessagesLoadCallback while the
		// fragment still has an activity.
		this.showLoading(false);
		HttpClient client = HttpClient.getInstance(getActivity());
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("pageIndex", pageIndex + ""));
		params.add(new BasicNameValuePair("pageSize", pageSize + ""));
		Type responseType = new MessagesPageType(this).getType();
		client.request(getActivity(), "http://service.example/mserver/getPageForAllMessage.bdo", params, responseType, new MessagesLoadCallback(this));
	}

	//============================保存留言=================================
	
	final void saveLeaveMessage(String key, String message, String contact) {
		HttpClient client = HttpClient.getInstance(getActivity());
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The stored login token identifies the member; ReplySubmitListener calls this only when
		// that token is non-empty.
		params.add(new BasicNameValuePair("loginToken", key));
		params.add(new BasicNameValuePair("leaveMessage", message));
		params.add(new BasicNameValuePair("contactNumber", contact));
		Type responseType = new ReplyResponseTypeToken(this).getType();
		client.request(getActivity(), "https://service.example/mserver/saveLeaveMessage.bdo", params,
				responseType, new ReplySubmitCallback(this));
	}
	
	//==============================注册广播接收器===========================
	/**
	 * 注册广播接收器
	 * 
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Re-read on each resume, so a member saved while another screen was open is seen here.
		member = findLocalMember();
	}
	

	/**
	 * 取消注册广播接收器
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Paired with the registration in initData.
		getActivity().unregisterReceiver(receiver); // 取消receiver
	}

	/**
	 * 广播接收器
	 * 
	 */
	public class myBroadCast extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Cleared first so the callback's addAll starts from an empty list instead of
			// appending page 1 after the old rows.
			messages.clear();
			loadReplies(1, 20);
			// A new adapter over the same list is attached, and notifyDataSetChanged shows it
			// empty until the response arrives.
			adapter = new MessagesAdapter(getActivity(), messages);
			ListView list = listView.getRefreshableView();
			list.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}

	}
	
	private MemberInfo findLocalMember() {
		// Takes the first stored member; when none is stored, a fresh MemberInfo is returned, so
		// member is never null after onResume.
		List<MemberInfo> members = DBHelper.getInstance().findAll(MemberInfo.class);
		if (members != null && members.size() > 0) {
			return members.get(0);
		}
		return new MemberInfo();
	}

}
