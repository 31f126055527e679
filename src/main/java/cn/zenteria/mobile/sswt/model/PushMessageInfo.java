package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.remote.response.Entity;

/**
 * 给android发的透传消息
 *
 */
public class PushMessageInfo extends Entity{
	private static final long serialVersionUID = -1696976092543118737L;
	
	private String pushContent;

	private String pushTitle;
	
	/**
	 * Leaves pushTitle and pushContent null. Both stay null until their setters run, so a message
	 * built from this object must handle null.
	 */
	public PushMessageInfo(){
		
	}

	/**
	 * @return the pushContent
	 */
	public String getPushContent() {
		return pushContent;
	}

	/**
	 * @return the pushTitle
	 */
	public String getPushTitle() {
		return pushTitle;
	}

	/**
	 * @param pushContent the pushContent to set
	 */
	public void setPushContent(String pushContent) {
		this.pushContent = pushContent;
	}

	/**
	 * @param pushTitle the pushTitle to set
	 */
	public void setPushTitle(String pushTitle) {
		this.pushTitle = pushTitle;
	}
	
	
}
