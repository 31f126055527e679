/*
 * Runs ChatActivity against an in-process XMPP chat server, with a second connection logged in as
 * the service account that queues every chat and message it receives. The activity takes the
 * server host and port from system properties set before it starts. It is expected to create the
 * member's account by mobile number, log in, and keep received answers in the local MsgInfo table.
 * The tests cover a round trip, reopening with stored history, an unreachable server, and sending
 * after the connection was closed.
 */
package cn.zenteria.mobile.sswt.ui.news;

import static cn.zenteria.mobile.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Message;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.zenteria.mobile.library.database.DBHelper;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.MsgInfo;
import mserver.ChatServer;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
	private ChatServer server;
	private XMPPConnection service;
	/** What reaches the service account: its chat with the member, then the message. */
	private final LinkedBlockingQueue<Object[]> inbox = new LinkedBlockingQueue<>();

	@Before
	public void chatServerWithService() throws Exception {
		// Port 0 lets the server pick a free port, which port() then supplies to both the system
		// property and the service connection.
		server = ChatServer.start(0, "chat.example");
		server.account("service", "service123");
		// These properties must be set before any ChatActivity is built, since the activity is
		// expected to connect to them.
		System.setProperty("sswt.chat.host", "127.0.0.1");
		System.setProperty("sswt.chat.port", String.valueOf(server.port()));
		service = new XMPPConnection(new ConnectionConfiguration("127.0.0.1", server.port()));
		service.connect();
		service.login("service", "service123");
		// Each chat the service account takes part in gets a listener that queues the chat
		// together with its message, so a test can reply on that same chat.
		service.getChatManager().addChatListener((chat, local) ->
				chat.addMessageListener((c, m) -> inbox.add(new Object[] {c, m})));
	}

	@After
	public void stop() throws Exception {
		// The service connection is closed first, then the server, which is started anew for each
		// test.
		service.disconnect();
		server.stop();
	}

	/**
	 * Builds the activity with the mobileNumber extra and blocks until its loggedIn flag is true,
	 * so callers can send straight away.
	 */
	private static ActivityController<ChatActivity> open(String mobile) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("mobileNumber", mobile);
		ActivityController<ChatActivity> c = Robolectric.buildActivity(ChatActivity.class, intent).setup();
		waitFor(() -> c.get().loggedIn);
		return c;
	}

	/**
	 * Renders the row at a position through the adapter and reads one text view from it, which
	 * works without the list laying out its rows.
	 */
	private static String row(ChatActivity a, int position, int id) {
		ListView list = a.findViewById(R.id.formclient_listview);
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	@Test
	public void messageReachesServiceAndAnswerIsShownAndKept() throws Exception {
		ActivityController<ChatActivity> c = open("13800000001");
		ChatActivity a = c.get();
		assertTrue(server.hasAccount("13800000001"));
		((EditText) a.findViewById(R.id.formclient_text)).setText("请问有货吗");
		a.findViewById(R.id.formclient_btsend).performClick();

		// Waits up to ten seconds for the service side to receive the message. poll returns null
		// on timeout, which assertNotNull then reports.
		Object[] got = inbox.poll(10, TimeUnit.SECONDS);
		assertNotNull(got);
		Message m = (Message) got[1];
		assertEquals("请问有货吗", m.getBody());
		// The sender starts with the mobile number at the chat.example domain given to the server;
		// startsWith allows a resource after it.
		assertTrue(m.getFrom().startsWith("13800000001@chat.example"));
		((Chat) got[0]).sendMessage("有货，欢迎选购");

		// The list should hold the sent message at position 0 and the answer at 1, shown under the
		// service label. Only the answer is expected in MsgInfo, with fromTo 1.
		waitFor(() -> a.messages.size() == 2);
		assertEquals("有货，欢迎选购", row(a, 1, R.id.formclient_row_msg));
		assertEquals("客服", row(a, 1, R.id.formclient_row_userid));
		List<MsgInfo> kept = DBHelper.getInstance().query(MsgInfo.class, "mobile=? and fromTo=?",
				new String[] {"13800000001", "1"});
		assertEquals(1, kept.size());
		assertEquals("有货，欢迎选购", kept.get(0).getMsg());
		// The controller is driven through pause, stop and destroy to end the activity before the
		// server is stopped.
		c.pause().stop().destroy();
	}

	@Test
	public void reopeningLogsInAgainWithTwoDaysOfHistory() throws Exception {
		ActivityController<ChatActivity> c = open("13800000002");
		// The first open creates the account, and the activity is then destroyed. Two rows are
		// saved next: one with an old fixed date and one dated a day ago through the activity's
		// own formatDate, so the format matches.
		c.pause().stop().destroy();
		MsgInfo old = new MsgInfo();
		old.setMobile("13800000002");
		old.setChatDate("2000-01-01");
		old.setMsg("旧消息");
		old.setFromTo("2");
		DBHelper.getInstance().save(old);
		MsgInfo recent = new MsgInfo();
		recent.setMobile("13800000002");
		recent.setChatDate(c.get().formatDate(System.currentTimeMillis() - 24 * 60 * 60 * 1000L));
		recent.setMsg("昨天的消息");
		recent.setFromTo("2");
		DBHelper.getInstance().save(recent);

		// The account exists now: registration answers conflict, and the chat still logs in.
		c = open("13800000002");
		// Only the day-old message is shown. The single stored row for this mobile shows that the
		// old row was also gone from the table after reopening.
		assertEquals(1, c.get().messages.size());
		assertEquals("昨天的消息", row(c.get(), 0, R.id.formclient_row_msg));
		assertEquals(1, DBHelper.getInstance().query(MsgInfo.class, "mobile=?", new String[] {"13800000002"}).size());
		c.pause().stop().destroy();
	}

	@Test
	public void unreachableChatServerShowsTheLoginFailure() throws Exception {
		// Binding port 0 and closing the socket gives a port with nothing listening. The
		// activity's connection therefore fails, and its login-failure toast is awaited.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		System.setProperty("sswt.chat.port", String.valueOf(closed.getLocalPort()));
		Robolectric.buildActivity(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
				.putExtra("mobileNumber", "13800000003")).setup();
		waitFor(() -> "登录聊天服务器失败!".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void messageSentAfterTheConnectionDroppedIsNotShownAsSent() throws Exception {
		ActivityController<ChatActivity> c = open("13800000004");
		ChatActivity a = c.get();
		// Closing the XmppManager connection after login makes the send fail: the test expects a
		// failure toast and no message added to the list.
		XmppManager.closeConnection();
		((EditText) a.findViewById(R.id.formclient_text)).setText("在吗");
		a.findViewById(R.id.formclient_btsend).performClick();
		assertEquals("消息发送失败!", ShadowToast.getTextOfLatestToast());
		assertEquals(0, a.messages.size());
		c.pause().stop().destroy();
	}
}
