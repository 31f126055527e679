/*
 * Holds one announcement: title, description, a display window given by start and end times, and
 * the time it was published. All five fields are Strings behind plain getters and setters, and
 * none is parsed or checked.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.remote.response.Entity;

public class AnnouncementInfo extends Entity {
	private static final long serialVersionUID = 6579950986544125L;
	private String description;
	/**
	 * The display window's bounds are unparsed Strings; nothing here checks that the start comes
	 * before the end or that either is present.
	 */
	private String showEndTime;
	private String showStartTime;
	private String timeAt;// 公布时间
	private String title;

	public String getDescription() {
		return description;
	}

	public String getShowEndTime() {
		return showEndTime;
	}

	public String getShowStartTime() {
		return showStartTime;
	}

	public String getTimeAt() {
		return timeAt;
	}

	public String getTitle() {
		return title;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setShowEndTime(String showEndTime) {
		this.showEndTime = showEndTime;
	}

	public void setShowStartTime(String showStartTime) {
		this.showStartTime = showStartTime;
	}

	public void setTimeAt(String timeAt) {
		this.timeAt = timeAt;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
