/*
 * Holds one line of a sales record: item code and name, quantity and amount, shop list id,
 * terminal and receiver numbers, score figures, discounts, a sequence number and two timestamps.
 * No field has an initializer, so numbers start at 0 and strings at null. Accessors pass values
 * straight through without checks or derived totals.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.remote.response.Entity;

public class CrmShopDetail extends Entity {

	private static final long serialVersionUID = 65909686869408295L;
	private String itemCode;
	
	private String itemName;
	/**
	 * A double, so fractional quantities such as 2.5 can be held.
	 */
	private double saleCount;
	/**
	 * Stored independently of saleCount and the discounts; no price per unit or net amount is
	 * computed here.
	 */
	private double saleAmount;
	private String shopListId;
	private String terminalNumber;
	private String receiverNo; 
	/**
	 * score, totalScore and scoreBase are three separate doubles; nothing in this class derives
	 * one from another.
	 */
	private double score;
	
	private double totalScore;
	private double discountAmount;
	/**
	 * Kept apart from discountAmount, with no combined discount figure produced.
	 */
	private double memberDiscountAmount;
	private double scoreBase;
	private String seqNo;
	/**
	 * A raw long with no unit enforced, starting at 0 like tradeTime.
	 */
	private long currentDate;
    private long tradeTime;
	public String getItemCode() {
		return itemCode;
	}
	public String getItemName() {
		return itemName;
	}
	public double getSaleCount() {
		return saleCount;
	}
	public double getSaleAmount() {
		return saleAmount;
	}
	public String getShopListId() {
		return shopListId;
	}
	public String getTerminalNumber() {
		return terminalNumber;
	}
	public String getReceiverNo() {
		return receiverNo;
	}
	public double getScore() {
		return score;
	}
	public double getTotalScore() {
		return totalScore;
	}
	
	public double getDiscountAmount() {
		return discountAmount;
	}
	public double getMemberDiscountAmount() {
		return memberDiscountAmount;
	}
	public double getScoreBase() {
		return scoreBase;
	}
	public String getSeqNo() {
		return seqNo;
	}
	public long getCurrentDate() {
		return currentDate;
	}
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public void setSaleCount(double saleCount) {
		this.saleCount = saleCount;
	}
	public void setSaleAmount(double saleAmount) {
		this.saleAmount = saleAmount;
	}
	public void setShopListId(String shopListId) {
		this.shopListId = shopListId;
	}
	public void setTerminalNumber(String terminalNumber) {
		this.terminalNumber = terminalNumber;
	}
	public void setReceiverNo(String receiverNo) {
		this.receiverNo = receiverNo;
	}
	public void setScore(double score) {
		this.score = score;
	}
	public void setTotalScore(double totalScore) {
		this.totalScore = totalScore;
	}
	
	public void setDiscountAmount(double discountAmount) {
		this.discountAmount = discountAmount;
	}
	public void setMemberDiscountAmount(double memberDiscountAmount) {
		this.memberDiscountAmount = memberDiscountAmount;
	}
	public void setScoreBase(double scoreBase) {
		this.scoreBase = scoreBase;
	}
	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}
	public void setCurrentDate(long currentDate) {
		this.currentDate = currentDate;
	}
	/**
	 * Plain accessor pair for tradeTime, placed after the others but working the same way.
	 */
	public long getTradeTime() {
		return tradeTime;
	}
	public void setTradeTime(long tradeTime) {
		this.tradeTime = tradeTime;
	}
    
}
