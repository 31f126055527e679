/*
 * Holds one order: status code and name, money and points figures as doubles, receiver address and
 * contact strings, invoice text, several time strings, a boxed payment time and a list of
 * OrderLineInfo lines. Public string constants name the status values that callers compare with
 * statusCode; the class itself never sets or checks status. The lines list is stored and returned
 * by reference, so edits made through getOrderLines show in the order. No field has an
 * initializer, so objects read null and numbers 0 until set.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.remote.response.Entity;

import java.util.List;

public class OrderInfo extends Entity {

	/**
	 * Java serialization compares this value when reading an instance back, so changing it makes
	 * earlier streams unreadable.
	 */
	private static final long serialVersionUID = -7854692123433629197L;

	// 未付款
	public static final String NOT_PAY_STATUS = "STATUS_NOT_PAY";

	// 付款成功
	public static final String PAY_SUCCESS_STATUS = "STATUS_PAYMENTED";

	// 无效订单
	public static final String STATUS_CANCELED = "STATUS_CANCELED";

	// 交易完成
	public static final String PAY_FINISH_STATUS = "STATUS_FINISHED";

	// 订单过期
	public static final String OVERUE_STATUS = "STATUS_OVERDUE";

	/**
	 * With CONFIRMED_STATUS and SENDED_STATUS there are seven status constants. Most constant
	 * names differ from their strings, for example OVERUE_STATUS holds "STATUS_OVERDUE", so
	 * compare against the constant, never text built from its name.
	 */
	public static final String CONFIRMED_STATUS = "STATUS_CONFIRMED";

	/**
	 * statusCode may be null, so write SENDED_STATUS.equals(statusCode) rather than the reverse to
	 * avoid a NullPointerException.
	 */
	public static final String SENDED_STATUS = "STATUS_SENDED";

	// 调整费用
	private double adjustFee;

	// 充值可得积分
	private double chargePoint;

	// 抵用积分
	private double consumePoint;

	// 订单创建时间
	private String created;

	// 备注描述
	private String description;

	// 折扣费用
	private double discountFee;

	// 收货人地址 区县名字
	private String districtName;

	// 交易完成时间
	private String finishedTime;

	// 游戏积分
	private double gamePoint;

	// 是否需要收运费
	private String hasPostFee;

	// 发票内容
	private String invoiceContent;

	// 发票名字
	private String invoiceName;

	// 主要支付方式
	private String mainPayType;

	// 用户标识
	private String memberId;

	// 留言
	private String memo;

	// 订单更新时间
	private String modified;

	// 订单产品集合
	private List<OrderLineInfo> orderLines;

	// 订单号
	private String orderNo;

	// 实际支付费用
	private double paymentFee;

	// 实际付款时间
	private Long paymentTime;

	// 已付款
	private double receivedPayment;

	// 收货人地址
	private String receiverAddress;

	// 市
	private String receiverCity;

	// 手机号码
	private String receiverMobile;

	// 收货人名字
	private String receiverName;

	// 收货人固定电话
	private String receiverPhone;

	// 省份
	private String receiverProvince;

	// 邮编
	private String receiverZipcode;

	// 积分
	private double score;

	/**
	 * statusName is set independently of statusCode, so the two can disagree if only one is
	 * updated.
	 */
	private String statusCode; // 交易状态

	private String statusName;

	// 优惠卷金额
	private double ticketAmount;

	// 优惠卷结算码
	private String ticketNo;

	// 超时时间
	private String timeoutTime;

	// 订单总金额
	private double totalFee;

	/**
	 * type is free text with no constants defined here.
	 */
	private String type;

	public double getAdjustFee() {
		return adjustFee;
	}

	public double getChargePoint() {
		return chargePoint;
	}

	public double getConsumePoint() {
		return consumePoint;
	}

	public String getCreated() {
		return created;
	}

	public String getDescription() {
		return description;
	}

	public double getDiscountFee() {
		return discountFee;
	}

	public String getDistrictName() {
		return districtName;
	}

	/**
	 * finishedTime, created, modified and timeoutTime are strings, while paymentTime is a Long, so
	 * time comparisons need different handling per field.
	 */
	public String getFinishedTime() {
		return finishedTime;
	}

	public double getGamePoint() {
		return gamePoint;
	}

	/**
	 * hasPostFee is a String, not a boolean, so checks must compare its text.
	 */
	public String getHasPostFee() {
		return hasPostFee;
	}

	public String getInvoiceContent() {
		return invoiceContent;
	}

	public String getInvoiceName() {
		return invoiceName;
	}

	public String getMainPayType() {
		return mainPayType;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getMemo() {
		return memo;
	}

	public String getModified() {
		return modified;
	}

	/**
	 * Returns the stored list itself, or null if never set. Check for null before iterating, and
	 * note that adding to the returned list changes this order's lines.
	 */
	public List<OrderLineInfo> getOrderLines() {
		return orderLines;
	}

	public String getOrderNo() {
		return orderNo;
	}

	/**
	 * paymentFee is stored as given and is never computed from totalFee, discountFee, adjustFee or
	 * ticketAmount. A caller changing one figure must update any related one itself.
	 */
	public double getPaymentFee() {
		return paymentFee;
	}

	/**
	 * paymentTime is a boxed Long that stays null until set, so long t = getPaymentTime() throws
	 * NullPointerException in that case.
	 */
	public Long getPaymentTime() {
		return paymentTime;
	}

	public double getReceivedPayment() {
		return receivedPayment;
	}

	public String getReceiverAddress() {
		return receiverAddress;
	}

	public String getReceiverCity() {
		return receiverCity;
	}

	public String getReceiverMobile() {
		return receiverMobile;
	}

	public String getReceiverName() {
		return receiverName;
	}

	public String getReceiverPhone() {
		return receiverPhone;
	}

	public String getReceiverProvince() {
		return receiverProvince;
	}

	public String getReceiverZipcode() {
		return receiverZipcode;
	}

	public double getScore() {
		return score;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public String getStatusName() {
		return statusName;
	}

	public double getTicketAmount() {
		return ticketAmount;
	}

	public String getTicketNo() {
		return ticketNo;
	}

	public String getTimeoutTime() {
		return timeoutTime;
	}

	/**
	 * Doubles are inexact, for example 0.1 + 0.2 gives 0.30000000000000004, so round money before
	 * showing or comparing it.
	 */
	public double getTotalFee() {
		return totalFee;
	}

	public String getType() {
		return type;
	}

	public void setAdjustFee(final double adjustFee) {
		this.adjustFee = adjustFee;
	}

	public void setChargePoint(final double chargePoint) {
		this.chargePoint = chargePoint;
	}

	public void setConsumePoint(final double consumePoint) {
		this.consumePoint = consumePoint;
	}

	public void setCreated(final String created) {
		this.created = created;
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	public void setDiscountFee(final double discountFee) {
		this.discountFee = discountFee;
	}

	public void setDistrictName(final String districtName) {
		this.districtName = districtName;
	}

	public void setFinishedTime(final String finishedTime) {
		this.finishedTime = finishedTime;
	}

	public void setGamePoint(final double gamePoint) {
		this.gamePoint = gamePoint;
	}

	public void setHasPostFee(final String hasPostFee) {
		this.hasPostFee = hasPostFee;
	}

	public void setInvoiceContent(final String invoiceContent) {
		this.invoiceContent = invoiceContent;
	}

	public void setInvoiceName(final String invoiceName) {
		this.invoiceName = invoiceName;
	}

	public void setMainPayType(final String mainPayType) {
		this.mainPayType = mainPayType;
	}

	public void setMemberId(final String memberId) {
		this.memberId = memberId;
	}

	public void setMemo(final String memo) {
		this.memo = memo;
	}

	public void setModified(final String modified) {
		this.modified = modified;
	}

	/**
	 * The list reference is kept, not copied, so later changes to the caller's list also appear in
	 * this order.
	 */
	public void setOrderLines(final List<OrderLineInfo> orderLines) {
		this.orderLines = orderLines;
	}

	public void setOrderNo(final String orderNo) {
		this.orderNo = orderNo;
	}

	public void setPaymentFee(final double paymentFee) {
		this.paymentFee = paymentFee;
	}

	/**
	 * null is accepted and read back as null by getPaymentTime.
	 */
	public void setPaymentTime(final Long paymentTime) {
		this.paymentTime = paymentTime;
	}

	public void setReceivedPayment(final double receivedPayment) {
		this.receivedPayment = receivedPayment;
	}

	public void setReceiverAddress(final String receiverAddress) {
		this.receiverAddress = receiverAddress;
	}

	public void setReceiverCity(final String receiverCity) {
		this.receiverCity = receiverCity;
	}

	public void setReceiverMobile(final String receiverMobile) {
		this.receiverMobile = receiverMobile;
	}

	public void setReceiverName(final String receiverName) {
		this.receiverName = receiverName;
	}

	public void setReceiverPhone(final String receiverPhone) {
		this.receiverPhone = receiverPhone;
	}

	public void setReceiverProvince(final String receiverProvince) {
		this.receiverProvince = receiverProvince;
	}

	public void setReceiverZipcode(final String receiverZipcode) {
		this.receiverZipcode = receiverZipcode;
	}

	public void setScore(final double score) {
		this.score = score;
	}

	/**
	 * Any string is accepted, including values that match none of the status constants.
	 */
	public void setStatusCode(final String statusCode) {
		this.statusCode = statusCode;
	}

	public void setStatusName(final String statusName) {
		this.statusName = statusName;
	}

	public void setTicketAmount(final double ticketAmount) {
		this.ticketAmount = ticketAmount;
	}

	public void setTicketNo(final String ticketNo) {
		this.ticketNo = ticketNo;
	}

	public void setTimeoutTime(final String timeoutTime) {
		this.timeoutTime = timeoutTime;
	}

	public void setTotalFee(final double totalFee) {
		this.totalFee = totalFee;
	}

	public void setType(final String type) {
		this.type = type;
	}

}
