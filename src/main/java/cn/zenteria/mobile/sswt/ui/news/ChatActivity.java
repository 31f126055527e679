/*
 * Customer-service chat screen over XMPP. On start it loads the recent locally stored messages for
 * the mobile number from the intent and deletes older ones. It then starts RegisterTask, which
 * chains to LoginTask to open a chat with the service account. Its package-visible fields
 * (messages, database, chat, loggedIn, handler, progressDialog2) are state shared with the
 * listeners, tasks and handler. Those write new messages to the database and the list, then call
 * refreshMessageList. onDestroy closes the shared connection.
 */
package cn.zenteria.mobile.sswt.ui.news;

import android.app.ProgressDialog;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import cn.zenteria.mobile.library.database.DBHelper;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.MsgInfo;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ChatManager;

public class ChatActivity extends SswtBaseActivity {
	
	private ListView messageListView;
	private ChatMessageAdapter messageAdapter;
	DBHelper database;
	List<MsgInfo> messages;
	private Button sendButton;
	EditText inputEditText;
	
	/*** 服务器端客服端JID */
	String serviceJid = "service@chat.example";
	String customerServiceName = "客服";
	String userId = "";
	String mobileNumber = "";
	String password = "";
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Today's yyyy-MM-dd string, set in initContent and stamped on every saved message so history
	 * can be filtered by day.
	 */
	String chatDate = " ";
	/**
	 * Messages dated before today minus this many days are deleted on start.
	 */
	private int historyDays = 2;
	boolean loggedIn = false;
	/*** xmpp相关控制 */
	ChatManager chatManager;
	Chat chat;
	/**
	 * Created during field initialisation on the activity's thread, so messages posted from the
	 * XMPP listener are handled there.
	 */
	Handler handler = new ChatHandler(this);
	ProgressDialog progressDialog2 = null;

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_chat);
	}

	@Override
	protected void initData() {
		super.initData();
		messageListView = (ListView)findViewById(R.id.formclient_listview);
		messageListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
		messages = new ArrayList<MsgInfo>();
		inputEditText = (EditText)findViewById(R.id.formclient_text);
		sendButton = (Button)findViewById(R.id.formclient_btsend);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		sendButton.setOnClickListener(new SendClickListener(this));
	}

	@Override
	protected void initContent() {
		super.initContent();
		setTitleText("聊天");
		leftLogoButton.setVisibility(View.GONE);
		leftButton.setVisibility(View.VISIBLE);
		
		database = DBHelper.getInstance();
		mobileNumber = getIntent().getStringExtra("mobileNumber");
		password = mobileNumber+"123";
		long today = todayMillis();
		chatDate = formatDate(today);
		// With historyDays 2 this steps 2*24*60*60*1000 = 172,800,000 ms back from today's
		// midnight, so startDate is the date two days earlier.
		String startDate = formatDate(today - historyDays * 24*60*60*1000);
		// With no mobile number nothing is loaded and no login starts. The list shows empty, and
		// sending fails the loggedIn check.
		if(!TextUtils.isEmpty(mobileNumber)){
			messages = queryMessages(mobileNumber, startDate);
			// yyyy-MM-dd strings sort in date order, so ">=" in the query and "<" here split rows
			// exactly at startDate. Reading first keeps the loaded rows intact.
			deleteMessages(mobileNumber, startDate);
			startLogin();
		}
		messageAdapter = new ChatMessageAdapter(this,this, messages);
		messageListView.setAdapter(messageAdapter);
		
	}
	
	private List<MsgInfo> queryMessages(String mobileNumber,String chatDate){
		return database.query(MsgInfo.class, "mobile=? and chatDate>=?", new String[]{mobileNumber,chatDate});
	}
	
	private void deleteMessages(String mobileNumber,String chatDate){
		database.delete(MsgInfo.class, "mobile=? and chatDate<?", new String[]{mobileNumber,chatDate});
	}
	
	/**
	 * Called after a message is appended. It builds a fresh adapter over the same shared list and
	 * attaches it.
	 */
	final void refreshMessageList() {
		messageAdapter = new ChatMessageAdapter(this,ChatActivity.this, messages);
		messageListView.setAdapter(messageAdapter);
		messageAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Formats now as yyyy-MM-dd and parses it back, dropping the time of day so the result is
	 * today's local midnight.
	 */
	private long todayMillis() {
		Date date = new Date();
		return parseToMillis(dateFormat.format(date));
	}
	
	private void startLogin() {
		new RegisterTask(this).execute("");
	}
	
	public String formatDate(long time) {
		Date date = new Date(time);
		return dateFormat.format(date);
	}
	
	/**
	 * If parsing fails, the stack trace is printed and the current time is returned instead.
	 */
	public long parseToMillis(String date) {
		Date d = new Date();
		try {
			d = dateFormat.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return d.getTime();
	}
	
	/**
	 * Nulls the field after dismissing, so a second call does nothing. Exceptions from dismiss are
	 * printed and swallowed.
	 */
	void dismissProgressDialog2() {
		try {
			if (progressDialog2 != null) {
				progressDialog2.dismiss();
				progressDialog2 = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the static connection so the next chat screen connects anew.
		XmppManager.closeConnection();
	}
}
