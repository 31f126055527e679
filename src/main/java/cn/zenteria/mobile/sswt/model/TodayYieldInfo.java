/*
 * Holds a summary of profit and point figures plus a message, all as strings, behind accessors
 * that apply no checks. Because the figures are text, any sum or comparison needs parsing first,
 * and a figure never set is null.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.remote.response.Entity;

/**
 * 金额数据
 * @description 金额汇总
 * 
 * 
 */

public class TodayYieldInfo extends Entity
{
	private String millionProfit; // 百万分成
	private String totalProfit; // 总分成
	private String todayProfit; // 当日分成
	private String avgProfit; // 当日平均分成*
	private String preMonthProfit; // 上月分成*
	/**
	 * avgPreMonthMillionProfit and preMonthProfit are stored apart and neither is worked out from
	 * the other here, so a caller wanting both must set both.
	 */
	private String avgPreMonthMillionProfit; // 上月百万分成*
	private String weekProfit; //  周分成*
	private String totalPoint; // 总积分*
	/**
	 * This is declared after the instance fields, but its position has no effect and serialization
	 * still finds it by name.
	 */
	private static final long serialVersionUID = 2932677730550524708L;
	/**
	 * msg is the only field given an explicit null, but the others are null by default, so all of
	 * them start the same way.
	 */
	private String msg = null; // 消息

	public String getAvgPreMonthMillionProfit()
	{
		return avgPreMonthMillionProfit;
	}

	public String getAvgProfit()
	{
		return avgProfit;
	}

	public String getMillionProfit()
	{
		return millionProfit;
	}

	public String getMsg()
	{
		return msg;
	}

	public String getPreMonthProfit()
	{
		return preMonthProfit;
	}

	public String getTodayProfit()
	{
		return todayProfit;
	}

	public String getTotalPoint()
	{
		return totalPoint;
	}

	public String getTotalProfit()
	{
		return totalProfit;
	}

	public String getWeekProfit()
	{
		return weekProfit;
	}

	public void setAvgPreMonthMillionProfit(String avgPreMonthMillionProfit)
	{
		this.avgPreMonthMillionProfit = avgPreMonthMillionProfit;
	}

	public void setAvgProfit(String avgProfit)
	{
		this.avgProfit = avgProfit;
	}

	public void setMillionProfit(String millionProfit)
	{
		this.millionProfit = millionProfit;
	}

	public void setMsg(String msg)
	{
		this.msg = msg;
	}

	public void setPreMonthProfit(String preMonthProfit)
	{
		this.preMonthProfit = preMonthProfit;
	}

	public void setTodayProfit(String todayProfit)
	{
		this.todayProfit = todayProfit;
	}

	public void setTotalPoint(String totalPoint)
	{
		this.totalPoint = totalPoint;
	}

	public void setTotalProfit(String totalProfit)
	{
		this.totalProfit = totalProfit;
	}

	public void setWeekProfit(String weekProfit)
	{
		this.weekProfit = weekProfit;
	}

}
