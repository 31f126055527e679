/*
 * Holds one member record combining a card number, mall name, ticket number, flow number, amounts,
 * scores, two long time values and two type strings. Numeric types are mixed: totalAmount,
 * discountAmount, memberDiscountAmount and score are doubles, while sumAmount and totalScore are
 * strings, so values that look alike need different handling. No field has an initializer, so
 * strings read null and numbers 0 until set. Unlike most of its neighbours the class carries no
 * Table annotation.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.remote.response.Entity;

public class MemberCrmInfo extends Entity {

	/**
	 * Java serialization compares this value when reading back an instance, so changing it
	 * invalidates earlier streams.
	 */
	private static final long serialVersionUID = 3600051121924600302L;
	private String cardNo;
	/**
	 * currentDate and timeAt are bare longs that stay 0 when never set; this class fixes no unit
	 * for them.
	 */
	private long currentDate;
	/**
	 * Discount and total amounts are binary doubles, so exact decimal cents are not guaranteed.
	 */
	private double discountAmount;
	private String flowNum;
	private String mallName;
	private double memberDiscountAmount;
	private double score;
	/**
	 * sumAmount is a String although totalAmount is a double, so summing them needs a parse first.
	 */
	private String sumAmount;
	private String ticketNo;
	private long timeAt;
	private double totalAmount;
	private String totalScore;
	private String type;
	private String useFor;

	public String getCardNo() {
		return cardNo;
	}

	/**
	 * A result of 0 may mean either never set or a real zero value; this class cannot tell them
	 * apart.
	 */
	public long getCurrentDate() {
		return currentDate;
	}

	public double getDiscountAmount() {
		return discountAmount;
	}

	public String getFlowNum() {
		return flowNum;
	}

	public String getMallName() {
		return mallName;
	}

	public double getMemberDiscountAmount() {
		return memberDiscountAmount;
	}

	public double getScore() {
		return score;
	}

	public String getSumAmount() {
		return sumAmount;
	}

	public String getTicketNo() {
		return ticketNo;
	}

	public long getTimeAt() {
		return timeAt;
	}

	/**
	 * Double arithmetic is inexact, for example 0.1 + 0.2 gives 0.30000000000000004, so round
	 * before display or equality checks.
	 */
	public double getTotalAmount() {
		return totalAmount;
	}

	public String getTotalScore() {
		return totalScore;
	}

	public String getType() {
		return type;
	}

	public String getUseFor() {
		return useFor;
	}

	public void setCardNo(final String cardNo) {
		this.cardNo = cardNo;
	}

	public void setCurrentDate(final long currentDate) {
		this.currentDate = currentDate;
	}

	public void setDiscountAmount(final double discountAmount) {
		this.discountAmount = discountAmount;
	}

	public void setFlowNum(final String flowNum) {
		this.flowNum = flowNum;
	}

	public void setMallName(final String mallName) {
		this.mallName = mallName;
	}

	public void setMemberDiscountAmount(final double memberDiscountAmount) {
		this.memberDiscountAmount = memberDiscountAmount;
	}

	public void setScore(final double score) {
		this.score = score;
	}

	public void setSumAmount(final String sumAmount) {
		this.sumAmount = sumAmount;
	}

	public void setTicketNo(final String ticketNo) {
		this.ticketNo = ticketNo;
	}

	public void setTimeAt(final long timeAt) {
		this.timeAt = timeAt;
	}

	public void setTotalAmount(final double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public void setTotalScore(final String totalScore) {
		this.totalScore = totalScore;
	}

	public void setType(final String type) {
		this.type = type;
	}

	public void setUseFor(final String useFor) {
		this.useFor = useFor;
	}

}
