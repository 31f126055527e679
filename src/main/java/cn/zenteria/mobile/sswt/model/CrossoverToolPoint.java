/*
 * Carries a card number, card type and summed score, all as strings that start null, with plain
 * accessors.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.remote.response.Entity;

public class CrossoverToolPoint extends Entity {

	private static final long serialVersionUID = 5912240958766037443L;
	private String cardNo = null;
	private String cardType = null;
	/**
	 * Stored as text, so callers must parse it, turning "120" into 120, and handle null or
	 * non-numeric values.
	 */
	private String sumScore = null;

	public String getCardNo() {
		return cardNo;
	}

	public String getCardType() {
		return cardType;
	}

	public String getSumScore() {
		return sumScore;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public void setSumScore(String sumScore) {
		this.sumScore = sumScore;
	}

}
