/*
 * Chat message record mapped to table t_msg_info by the Table annotation. Every field is a String
 * with a plain getter and setter. Dates, times and the direction flag are therefore stored as text
 * in the formats their comments give, and are never parsed or checked here.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.database.annotation.Table;
import cn.zenteria.mobile.library.remote.response.Entity;

/**聊天消息实体类(客户端)
 * */
@Table(name="t_msg_info")
public class MsgInfo extends Entity {

	private static final long serialVersionUID = 3052761806513407522L;

	/** 会员手机号 */
	private String mobile;
	/** 聊天日期 yyyy-MM-dd */
	private String chatDate;
	private String userid;
	/**
	 * Message body, kept as given, null included.
	 */
	private String msg;
	/** 时间 MM-dd  HH:mm:ss */
	private String time;
	/** "1" 收到, "2" 发出 */
	private String fromTo;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getChatDate() {
		return chatDate;
	}

	public void setChatDate(String chatDate) {
		this.chatDate = chatDate;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getFromTo() {
		return fromTo;
	}

	public void setFromTo(String fromTo) {
		this.fromTo = fromTo;
	}
}
