/*
 * Represents one row of the task list: names, image, owner, reward value, several time strings, a
 * status code with its display name, and a description. Every field is a nullable string with a
 * plain accessor pair. The STATUS_ constants list the status codes that callers compare taskStatus
 * against.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon.entity;

import cn.zenteria.mobile.library.remote.response.Entity;

/**
 * 任务列表数据
 */
public class MissionItemInfo extends Entity {

	private static final long serialVersionUID = 4068474433634181005L;

	/** 新的任务 */
	public static final String STATUS_NEW = "NEW";
	/** 正在执行的任务 */
	public static final String STATUS_EXECUTING = "EXECUTING";
	/** 已完成的任务 */
	public static final String STATUS_FINISHED = "FINISHED";

	/** 任务名称 */
	private String name = null;

	/** 任务名1 */
	private String name1 = null;

	/** 任务图片URL */
	private String imageUrl = null;

	/** 任务所属人ID */
	private String memberId = null;

	/** 任务完成后的奖励值（如：金币数） */
	private String value = null;

	/** 任务获得的时间 */
	private String timeAt = null;

	/** 任务状态 */
	private String taskStatus = null;

	/** 任务状态名称 */
	private String taskStatusName = null;

	/** 任务结束时间 */
	private String endTime = null;

	/** 距离任务结束时间 */
	private String remainingTime = null;

	/** 任务完成时间 */
	private String finishTime = null;

	/** 任务描述 */
	private String description = null;

	public String getDescription() {
		return description;
	}

	/**
	 * endTime, remainingTime, timeAt and finishTime are all kept as raw strings. No time
	 * arithmetic happens here, and remainingTime is set on its own rather than worked out from
	 * endTime.
	 */
	public String getEndTime() {
		return endTime;
	}

	public String getFinishTime() {
		return finishTime;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	/**
	 * The owner id is stored as given; nothing here checks it against the current user.
	 */
	public String getMemberId() {
		return memberId;
	}

	public String getName() {
		return name;
	}

	public String getName1() {
		return name1;
	}

	public String getRemainingTime() {
		return remainingTime;
	}

	/**
	 * Holds the raw status code. Compare it with STATUS_NEW, STATUS_EXECUTING or STATUS_FINISHED
	 * using equals, because nothing here maps or checks it. taskStatusName is a separate display
	 * text stored next to it.
	 */
	public String getTaskStatus() {
		return taskStatus;
	}

	public String getTaskStatusName() {
		return taskStatusName;
	}

	public String getTimeAt() {
		return timeAt;
	}

	/**
	 * The reward is a string; a coin amount has to be parsed by the caller before any arithmetic.
	 */
	public String getValue() {
		return value;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setFinishTime(String finishTime) {
		this.finishTime = finishTime;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setName1(String name1) {
		this.name1 = name1;
	}

	public void setRemainingTime(String remainingTime) {
		this.remainingTime = remainingTime;
	}

	public void setTaskStatus(String taskStatus) {
		this.taskStatus = taskStatus;
	}

	public void setTaskStatusName(String taskStatusName) {
		this.taskStatusName = taskStatusName;
	}

	public void setTimeAt(String timeAt) {
		this.timeAt = timeAt;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
