/*
 * Holds a member id, a time string and a today-profit string, passed through getters and setters
 * unparsed, so a profit such as "1.23" must be converted before arithmetic.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.remote.response.Entity;

public class MillionProfitInfo extends Entity {

	private static final long serialVersionUID = 31980650L;
	private String memberId;
	private String timeAt;
	private String todayProfit;

	public String getMemberId() {
		return memberId;
	}

	public String getTimeAt() {
		return timeAt;
	}

	public String getTodayProfit() {
		return todayProfit;
	}

	public void setMemberId(final String memberId) {
		this.memberId = memberId;
	}

	public void setTimeAt(final String timeAt) {
		this.timeAt = timeAt;
	}

	public void setTodayProfit(final String todayProfit) {
		this.todayProfit = todayProfit;
	}

}
