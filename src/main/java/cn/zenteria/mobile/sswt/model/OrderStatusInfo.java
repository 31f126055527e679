/*
 * Records one status step of an order's delivery: order id and number, an express id, an operation
 * code, a message, and the accept time and address, all as Strings passed through getters and
 * setters unchanged.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.remote.response.Entity;

public class OrderStatusInfo extends Entity {
    private static final long serialVersionUID = 3098116508565650L;

    private String acceptAddress;
    /**
     * The time is kept as text, so no parsing or time zone handling happens here.
     */
    private String acceptTime;
    private String expressId;
    private String message;
    private String opCode;
    /**
     * Both the order id and the order number are held, and nothing links or checks them against
     * each other.
     */
    private String orderId;
    private String orderNo;

    public String getAcceptAddress() {
        return acceptAddress;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public String getExpressId() {
        return this.expressId;
    }

    public String getMessage() {
        return message;
    }

    public String getOpCode() {
        return opCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setAcceptAddress(String acceptAddress) {
        this.acceptAddress = acceptAddress;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    public void setExpressId(String expressId) {
        this.expressId = expressId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOpCode(String opCode) {
        this.opCode = opCode;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
