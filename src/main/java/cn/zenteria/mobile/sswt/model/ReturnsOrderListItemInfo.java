/*
 * Holds one after-sales return entry for a list: process and order numbers, item, member and
 * phone, return type, reason, status with its name, refund amount, bought amount and quantity,
 * title, skuProps, unit, image and return waybill code. Each field is stored and returned
 * unchanged through a getter and setter pair, with no validation or conversion.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.remote.response.Entity;

public class ReturnsOrderListItemInfo extends Entity {
    private static final long serialVersionUID = 8030094408652319774L;
    //流程号
    private String applyNo;
    //售后申请时间
    private Long applyTime;
    //购买数量
    private Long buyAmount;
    //申请原因描述
    private String description;
    //处理时间
    private String handleTime;
    //图片地址
    private String imageUrl;
    //商品ID
    private String itemId;
    //用户ID
    private String memberId;
    //订单ID
    private String orderId;
    //订单号
    private String orderNo;
    //电话号码
    private String phone;
    //商品数量
    private String qty;
    //退款金额
    private double returnAmount;
    //售后类型
    private String returnType;
    //商品规格属性
    private String skuProps;
    //售后单状态
    private String status;
    //售后状态名称
    private String statusName;
    //商品标题
    private String title;
    //单位name
    private String unitName;
    //退货物流单号
    private String wayBillCode;

    public String getApplyNo() {
        return this.applyNo;
    }

    /**
     * applyTime is a boxed Long and may be null, and assigning the result to a long throws
     * NullPointerException in that case.
     */
    public Long getApplyTime() {
        return this.applyTime;
    }

    /**
     * buyAmount follows the same null rule as applyTime. It is kept apart from the qty String, and
     * nothing here compares the two.
     */
    public Long getBuyAmount() {
        return this.buyAmount;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * handleTime is a String while applyTime is a Long, so the two times need different handling
     * and nothing here converts either one.
     */
    public String getHandleTime() {
        return this.handleTime;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getItemId() {
        return this.itemId;
    }

    public String getMemberId() {
        return this.memberId;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public String getPhone() {
        return this.phone;
    }

    /**
     * Returns the text as stored, so a caller that needs a number must parse it and handle null or
     * non-numeric text itself.
     */
    public String getQty() {
        return this.qty;
    }

    /**
     * This is a double that reads 0.0 when unset. Adding several refunds can carry binary
     * rounding, for example 0.1 + 0.2 gives 0.30000000000000004.
     */
    public double getReturnAmount() {
        return this.returnAmount;
    }

    public String getReturnType() {
        return returnType;
    }

    public String getSkuProps() {
        return skuProps;
    }

    /**
     * status and statusName are set by separate setters and can disagree if only one of them is
     * updated.
     */
    public String getStatus() {
        return this.status;
    }

    public String getStatusName() {
        return this.statusName;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUnitName() {
        return this.unitName;
    }

    public String getWayBillCode() {
        return this.wayBillCode;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    /**
     * Accepts null, which getApplyTime then returns.
     */
    public void setApplyTime(Long applyTime) {
        this.applyTime = applyTime;
    }

    public void setBuyAmount(Long buyAmount) {
        this.buyAmount = buyAmount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setReturnAmount(double returnAmount) {
        this.returnAmount = returnAmount;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    public void setSkuProps(String skuProps) {
        this.skuProps = skuProps;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setWayBillCode(String wayBillCode) {
        this.wayBillCode = wayBillCode;
    }
}
