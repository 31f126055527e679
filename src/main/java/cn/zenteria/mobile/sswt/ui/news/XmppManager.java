/*
 * Holds one static XMPP connection shared by the chat screen and offers register, login and
 * disconnect over it. The connection is made lazily by getConnection or getConnectionInstance with
 * TLS and SASL enabled; a failed connect leaves it null. register and login return string codes
 * that RegisterTask and LoginTask branch on. disconnect clears the field so the next call
 * reconnects.
 */
package cn.zenteria.mobile.sswt.ui.news;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.PacketIDFilter;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.Registration;

import cn.zenteria.mobile.sswt.config.ServerConfig;

public class XmppManager {

	/** 主句柄 */
	private static XMPPConnection connection = null;
	public static XmppManager instance = new XmppManager();
	private static Map<String, Chat> chats = new HashMap<String, Chat>();
	/**
	 * Not assigned anywhere in this class, so a successful login returns "0".
	 */
	private static int resultCode = 0;
	
	public synchronized static XmppManager getInstance() {
		return instance;
	}

	/**
	 * 注册
	 * 
	 * @return resultCode
	 */
	public static String register(String username,String password) {
		// Connects lazily. "0" is returned here when there is no connection, and again below when
		// no reply arrives.
		XMPPConnection conn = getInstance().getConnectionInstance();
		if (conn == null || !conn.isConnected()) {
			Log.e("RegistActivity", "Not connected to server.");
			return "0";
		}
		Registration reg = new Registration();
		reg.setType(IQ.Type.SET);
		reg.setTo(conn.getServiceName());
		Map<String, String> attributes = new HashMap<String, String>();
		reg.setAttributes(attributes);
		attributes.put("username", username);
		attributes.put("password", password);
		attributes.put("android", "sswt_android");
		// Matches only IQ packets carrying the registration packet's id. It is created before
		// sending so the reply is captured.
		AndFilter filter = new AndFilter(new PacketIDFilter(reg.getPacketID()),
				new PacketTypeFilter(IQ.class));
		PacketCollector collector = conn.createPacketCollector(filter);
		conn.sendPacket(reg);
		// Waits up to Smack's packet reply timeout; null means no reply came in that time.
		IQ result = (IQ) collector.nextResult(SmackConfiguration
				.getPacketReplyTimeout());
		// Stops queuing results
		collector.cancel();// 停止请求results（是否成功的结果）
		String code;
		if (result == null) {
			Log.e("RegistActivity", "No response from server.");
			code = "0";
		} else if (result.getType() == IQ.Type.RESULT) {
			code = "1";
		} else {
			// Error text containing conflict(409) is reported as "2"; any other error gives "3".
			if (result.getError().toString().contains("conflict(409)")) {
				Log.e("RegistActivity",
						"IQ.Type.ERROR: " + result.getError().toString());
				code = "2";
			} else {
				Log.e("RegistActivity",
						"IQ.Type.ERROR: " + result.getError().toString());
				code = "3";
			}
		}
		return code;
	}

	/**
	 * 登陆
	 * 
	 * @param username
	 * @param password
	 * @return resultCode
	 */
	public static String login(String username, String password) {
		String result = "";
		try {
			XMPPConnection conn = getInstance().getConnectionInstance();
			// Any exception, including one from a null connection after a failed connect, is
			// caught. Its message is returned, which LoginTask shows as a login failure, or as a
			// network error if null or empty.
			conn.login(username, password);
			// Sends available presence once logged in, before success is reported.
			Presence presence = new Presence(Presence.Type.available);
			conn.sendPacket(presence);
			Log.i("login", "true");
			result = new StringBuilder(String.valueOf(resultCode)).toString();
		} catch (Exception e) {
			e.printStackTrace();
			result = e.getMessage();
		}
		return result;
	}

	public static XMPPConnection getConnection() {
		if (connection == null) {
			connect();
		}
		return connection;
	}
	
	public static void disconnect() {
		if (connection != null) {
			connection.disconnect();
			// Nulling after disconnect makes the next getConnection build a fresh connection.
			connection = null;
		}
    }
	
	public static void closeConnection() {
		disconnect();
	}
	
	/**
	 * 打开一个连接
	 */
	private static void connect() {
		try {
			ConnectionConfiguration configuration = new ConnectionConfiguration(
					System.getProperty("sswt.chat.host", ServerConfig.host), Integer.getInteger("sswt.chat.port", ServerConfig.port));
			configuration.setSecurityMode(ConnectionConfiguration.SecurityMode.enabled);// 设置安全访问模式(启用TLS)
			configuration.setSASLAuthenticationEnabled(true);// 启用SASL authentication
			configuration.setCompressionEnabled(false);// 设置是否启用压缩

			connection = new XMPPConnection(configuration);
			connection.connect();
		} catch (XMPPException e) {
			e.printStackTrace();
			// On failure the field stays null and callers receive null.
			connection = null;
		}
	}
	
	/**
	 * Instance twin of getConnection, reached through the singleton.
	 */
	public XMPPConnection getConnectionInstance() {
		if (connection == null) {
			connect();
		}
		return connection;
	}
}
