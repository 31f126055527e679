/*
 * Holds the result of a payment: status code and name, a success value and message, the pay time
 * and point balances. The two public constants hold status code strings, and comparing as
 * PAY_SUCCESS_STATUS.equals(info.getStatusCode()) returns false rather than throwing when
 * statusCode is null.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.remote.response.Entity;

public class PaySuccessInfo extends Entity {
    private static final long serialVersionUID = 318819876565650L;
    public static final String PAY_SUCCESS_STATUS = "STATUS_PAYMENTED";
    public static final String NOT_PAY_STATUS = "STATUS_NOT_PAY";

    private double chargePoint;
    private double consumePoint;
    private double gamePoint;
    private String msg;
    /**
     * This is a boxed Long, so it can be null, and assigning getPayTime() to a long throws
     * NullPointerException in that case.
     */
    private Long payTime;
    private String statusCode;
    private String statusName;
    /**
     * success is a String, not a boolean, so callers compare its text.
     */
    private String success;
    /**
     * totalPoint is a String while the other three point values are doubles; nothing here adds
     * them up or parses it.
     */
    private String totalPoint;

    public double getChargePoint() {
        return chargePoint;
    }

    public double getConsumePoint() {
        return consumePoint;
    }

    public double getGamePoint() {
        return gamePoint;
    }

    public String getMsg() {
        return msg;
    }

    public Long getPayTime() {
        return payTime;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getSuccess() {
        return success;
    }

    public String getTotalPoint() {
        return totalPoint;
    }

    public void setChargePoint(double chargePoint) {
        this.chargePoint = chargePoint;
    }

    public void setConsumePoint(double consumePoint) {
        this.consumePoint = consumePoint;
    }

    public void setGamePoint(double gamePoint) {
        this.gamePoint = gamePoint;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPayTime(Long payTime) {
        this.payTime = payTime;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setTotalPoint(String totalPoint) {
        this.totalPoint = totalPoint;
    }



}
