/*
 * Holds one order as a plain value object with its number, member id, status code and display
 * name, bought quantity and two fee amounts, each stored and returned unchanged by a getter and
 * setter pair.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.remote.response.Entity;

public class OrderListItemInfo extends Entity {
    private static final long serialVersionUID = 8030094402642319774L;

    /**
     * Quantity is kept as a double, so fractional amounts pass through unchanged; if it is never
     * set it reads as 0.0.
     */
    private double buyNumber;

    private String memberId;

    private String orderNo;

    /**
     * Payment and total fees are stored separately, and nothing here derives one from the other.
     */
    private double paymentFee;

    /**
     * Code and name are set independently, so they can disagree if only one setter is called.
     */
    private String statusCode;

    private String statusName;

    private double totalFee;

    public double getBuyNumber() {
        return this.buyNumber;
    }

    public String getMemberId() {
        return this.memberId;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public double getPaymentFee() {
        return this.paymentFee;
    }

    public String getStatusCode() {
        return this.statusCode;
    }

    public String getStatusName() {
        return this.statusName;
    }

    public double getTotalFee() {
        return this.totalFee;
    }

    public void setBuyNumber(double buyNumber) {
        this.buyNumber = buyNumber;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPaymentFee(double paymentFee) {
        this.paymentFee = paymentFee;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

}
