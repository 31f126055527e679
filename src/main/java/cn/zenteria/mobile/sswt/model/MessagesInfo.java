/*
 * Holds one left message and its reply: contact number, member name, message text and creation
 * time, and reply text and reply time. All six fields are strings with no initializer, so each
 * reads null until set. Setters and getters pass values straight through with no parsing.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.remote.response.Entity;

public class MessagesInfo extends Entity {

	private static final long serialVersionUID = 6579950986544125L;
	private String contactNumber;
	/**
	 * Both time fields are strings, so ordering messages by time needs parsing or a known sortable
	 * text format.
	 */
	private String createMessageTime;
	private String leaveMessage;
	private String memberName;
	/**
	 * replyMessage and replyMessageTime are set independently, so one can be null while the other
	 * holds text.
	 */
	private String replyMessage;
	private String replyMessageTime;

	public String getContactNumber() {
		return contactNumber;
	}

	public String getCreateMessageTime() {
		return createMessageTime;
	}

	public String getLeaveMessage() {
		return leaveMessage;
	}

	public String getMemberName() {
		return memberName;
	}

	public String getReplyMessage() {
		return replyMessage;
	}

	public String getReplyMessageTime() {
		return replyMessageTime;
	}

	public void setContactNumber(final String contactNumber) {
		this.contactNumber = contactNumber;
	}

	public void setCreateMessageTime(final String createMessageTime) {
		this.createMessageTime = createMessageTime;
	}

	public void setLeaveMessage(final String leaveMessage) {
		this.leaveMessage = leaveMessage;
	}

	public void setMemberName(final String memberName) {
		this.memberName = memberName;
	}

	public void setReplyMessage(final String replyMessage) {
		this.replyMessage = replyMessage;
	}

	public void setReplyMessageTime(final String replyMessageTime) {
		this.replyMessageTime = replyMessageTime;
	}

}
