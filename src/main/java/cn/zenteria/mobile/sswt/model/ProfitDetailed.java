/*
 * Holds one profit record for a member: the profit amount, the point type and a cut-off date, all
 * as Strings with getters and setters.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.remote.response.Entity;

/**
 * 收益数据
 */
public class ProfitDetailed extends Entity {
	private static final long serialVersionUID = -4976664784395046425L;
	
    /**
     * The explicit null starts match the Java defaults for String fields.
     */
    private String memberId = null;

    //本期收益
    private String todayProfit = null;

    //积分类型(消费、充值)
    private String pointType = null;

    //统计截至日期
    private String timeAt = null;

    public ProfitDetailed(){

    }
    public String getMemberId() {
        return memberId;
    }

    public String getPointType() {
        return pointType;
    }

    public String getTimeAt() {
        return timeAt;
    }

    public String getTodayProfit() {
        return todayProfit;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPointType(String pointType) {
        this.pointType = pointType;
    }

    public void setTimeAt(String timeAt) {
        this.timeAt = timeAt;
    }

    /**
     * The profit is stored as text, so no number parsing or rounding happens here.
     */
    public void setTodayProfit(String todayProfit) {
        this.todayProfit = todayProfit;
    }
}
