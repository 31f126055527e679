/*
 * Holds one card's number, card type and total score as a mutable bean with no logic; each value
 * is read and written only through its own getter and setter, and sumScore reads 0.0 until set.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.remote.response.Entity;

public class AccountPointInfo extends Entity {
	private static final long serialVersionUID = 3180965650L;
	private String cardNo;
	private String cardType;
	private double sumScore;

	public String getCardNo() {
		return this.cardNo;
	}

	public String getCardType() {
		return this.cardType;
	}

	public double getSumScore() {
		return this.sumScore;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public void setSumScore(double sumScore) {
		this.sumScore = sumScore;
	}
}
