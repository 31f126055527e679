/*
 * Holds one member card's state: owner id, card number, name and type, QR code text, activation
 * and expiry times, several score figures, card-face image URL and status. Every field is a String
 * that starts as null, scores and times included, so callers must allow for null and parse any
 * number or date themselves. VIRTUAL_CARD is a public constant for callers to compare against.
 * Getters and setters pass values straight through.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.database.annotation.Table;
import cn.zenteria.mobile.library.remote.response.Entity;

/**
 * @ClassName: MemberCardInfo
 * @Description: 会员卡信息
 */
@Table(a = "t_member_card")
public class MemberCardInfo extends Entity {

	/**
	 * Java serialization checks this value when reading an instance back, so changing it breaks
	 * previously written streams.
	 */
	private static final long serialVersionUID = 3648047395789744715L;

	/**
	 * Compare with equals, not ==. A card field filled from elsewhere is usually a different
	 * String object even when its text is also "00".
	 */
	public static final String VIRTUAL_CARD = "00";

	// 会员主键
	private String memberId = null;

	// 卡号
	private String cardNo = null;

	// 卡名称
	private String cardName = null;

	// 卡类型
	private String cardType = null;

	// 二维码数据
	private String qrCodeString = null;

	// 激活时间
	private String activateTime = null;

	// 失效时间
	private String disableTime = null;

	// 当前积分
	private String score = null;

	// 当前返利
	private String backScore = null;

	// 累计积分
	private String totalScore = null;

	// 去年积分
	private String lastYearScore = null;

	// 本季积分
	private String thisSeasonScore = null;

	/**
	 * 卡面Url
	 */
	private String imageUrl = null;

	/**
	 * status is free text, and this class defines no constants for it.
	 */
	private String status = null;

	public String getActivateTime() {
		return activateTime;
	}

	public String getBackScore() {
		return backScore;
	}

	public String getCardName() {
		return cardName;
	}

	public String getCardNo() {
		return cardNo;
	}

	/**
	 * cardType is returned as stored; match it with equals against a constant such as
	 * VIRTUAL_CARD.
	 */
	public String getCardType() {
		return cardType;
	}

	/**
	 * Times are plain strings, so nothing checks that activateTime comes before disableTime.
	 */
	public String getDisableTime() {
		return disableTime;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getLastYearScore() {
		return lastYearScore;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getQrCodeString() {
		return qrCodeString;
	}

	/**
	 * Scores are strings, so arithmetic needs parsing first. For example, "120" + "30" gives
	 * "12030", not 150.
	 */
	public String getScore() {
		return score;
	}

	public String getStatus() {
		return status;
	}

	public String getThisSeasonScore() {
		return thisSeasonScore;
	}

	public String getTotalScore() {
		return totalScore;
	}

	public void setActivateTime(final String activateTime) {
		this.activateTime = activateTime;
	}

	public void setBackScore(final String backScore) {
		this.backScore = backScore;
	}

	public void setCardName(final String cardName) {
		this.cardName = cardName;
	}

	public void setCardNo(final String cardNo) {
		this.cardNo = cardNo;
	}

	public void setCardType(final String cardType) {
		this.cardType = cardType;
	}

	public void setDisableTime(final String disableTime) {
		this.disableTime = disableTime;
	}

	public void setImageUrl(final String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setLastYearScore(final String lastYearScore) {
		this.lastYearScore = lastYearScore;
	}

	public void setMemberId(final String memberId) {
		this.memberId = memberId;
	}

	public void setQrCodeString(final String qrCodeString) {
		this.qrCodeString = qrCodeString;
	}

	public void setScore(final String score) {
		this.score = score;
	}

	/**
	 * Any string or null is accepted as status.
	 */
	public void setStatus(final String status) {
		this.status = status;
	}

	public void setThisSeasonScore(final String thisSeasonScore) {
		this.thisSeasonScore = thisSeasonScore;
	}

	public void setTotalScore(final String totalScore) {
		this.totalScore = totalScore;
	}

}
