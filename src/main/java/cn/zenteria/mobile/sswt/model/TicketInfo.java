/*
 * Holds one electronic ticket as the client sees it: name, number, type and status, QR code text,
 * discount amounts, sale prices, mall names, image link and several time points. Times are long
 * values and amounts are doubles, while prices, status and the remaining-time label are strings.
 * Every accessor reads or writes one field directly, and nothing derives one field from another.
 * So isWillExpired and remainTimeString hold whatever was set and are not recomputed from the end
 * time.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.remote.response.Entity;

/**
 * 电子券对象
 * 
 * 
 */
public class TicketInfo extends Entity {
	private static final long serialVersionUID = 77073189212639301L;
	private String description; // 途径
	private String ticketQrCodeString; // 二维码
	/**
	 * The primitive time fields start at 0 when never set, so 0 cannot be told apart from a real
	 * value. This class does not fix the time unit.
	 */
	private long allowUseEndTime; // 可使用截止时间
	private long allowUseStartTime; // 可使用起始时间
	/**
	 * Amounts are doubles, so arithmetic can pick up binary rounding; for example, 0.1 + 0.2 gives
	 * 0.30000000000000004, so round before showing.
	 */
	private double discountAccount; // 优惠额度
	private String ticketName; // 优惠券名字
	private String ticketNo; // 优惠券号码
	/**
	 * ticketStatus and ticketStatusName are set separately, and changing one leaves the other as
	 * it was, so both must be updated together.
	 */
	private String ticketStatus; // 优惠券状态
	private String ticketStatusName; // 优惠券状态名字
	private String ticketType; // 优惠券类型
	private String useMallNames; // 可以使用的商场
	private long useTime; // 使用时间
	private long receiveTime; // 收到时间
	private double discountSongAccount; //满送优惠金额
	private double discountManAccount; //满减优惠金额
	private String imageUrl; //图片路径
	/**
	 * The show window from showStartTime to showEndTime is separate from the use window in the
	 * allowUse fields, and no check here keeps either start before its end.
	 */
	private long showStartTime; //可以显示开始时间
	private long showEndTime; //可以显示截止时间
	/**
	 * Both special-buy prices are text, unlike the double discount fields, so comparing or
	 * subtracting them needs parsing first, and either may be null.
	 */
	private String specialBuySelling; //原售价
	private String specialBuyPricing; //特卖价
	private boolean isWillExpired; //即将过期
	private String remainTimeString; //剩余有效期
	
	
	
	
	
	public String getRemainTimeString() {
		return remainTimeString;
	}

	public void setRemainTimeString(String remainTimeString) {
		this.remainTimeString = remainTimeString;
	}

	public String getSpecialBuySelling() {
		return specialBuySelling;
	}

	public void setSpecialBuySelling(String specialBuySelling) {
		this.specialBuySelling = specialBuySelling;
	}

	public String getSpecialBuyPricing() {
		return specialBuyPricing;
	}

	public void setSpecialBuyPricing(String specialBuyPricing) {
		this.specialBuyPricing = specialBuyPricing;
	}

	/**
	 * isWillExpired and setWillExpired form a bean property named willExpired rather than
	 * isWillExpired, so tools that go by bean accessors see that name. The value is false until
	 * set.
	 */
	public boolean isWillExpired() {
		return isWillExpired;
	}

	public void setWillExpired(boolean isWillExpired) {
		this.isWillExpired = isWillExpired;
	}

	public long getShowStartTime() {
		return showStartTime;
	}

	public void setShowStartTime(long showStartTime) {
		this.showStartTime = showStartTime;
	}

	public long getShowEndTime() {
		return showEndTime;
	}

	public void setShowEndTime(long showEndTime) {
		this.showEndTime = showEndTime;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public double getDiscountSongAccount() {
		return discountSongAccount;
	}

	public void setDiscountSongAccount(double discountSongAccount) {
		this.discountSongAccount = discountSongAccount;
	}

	public double getDiscountManAccount() {
		return discountManAccount;
	}

	public void setDiscountManAccount(double discountManAccount) {
		this.discountManAccount = discountManAccount;
	}

	public long getReceiveTime() {
		return receiveTime;
	}

	public void setReceiveTime(long receiveTime) {
		this.receiveTime = receiveTime;
	}

	public long getUseTime() {
		return useTime;
	}

	public void setUseTime(long useTime) {
		this.useTime = useTime;
	}

	public String getUseMallNames() {
		return useMallNames;
	}

	public void setUseMallNames(String useMallNames) {
		this.useMallNames = useMallNames;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getTicketQrCodeString() {
		return ticketQrCodeString;
	}

	public void setTicketQrCodeString(String ticketQrCodeString) {
		this.ticketQrCodeString = ticketQrCodeString;
	}

	public long getAllowUseEndTime() {
		return allowUseEndTime;
	}

	public void setAllowUseEndTime(long allowUseEndTime) {
		this.allowUseEndTime = allowUseEndTime;
	}

	public long getAllowUseStartTime() {
		return allowUseStartTime;
	}

	public void setAllowUseStartTime(long allowUseStartTime) {
		this.allowUseStartTime = allowUseStartTime;
	}

	public double getDiscountAccount() {
		return discountAccount;
	}

	public void setDiscountAccount(double discountAccount) {
		this.discountAccount = discountAccount;
	}

	public String getTicketName() {
		return ticketName;
	}

	public void setTicketName(String ticketName) {
		this.ticketName = ticketName;
	}

	public String getTicketNo() {
		return ticketNo;
	}

	public void setTicketNo(String ticketNo) {
		this.ticketNo = ticketNo;
	}

	public String getTicketStatus() {
		return ticketStatus;
	}

	public void setTicketStatus(String ticketStatus) {
		this.ticketStatus = ticketStatus;
	}

	public String getTicketStatusName() {
		return ticketStatusName;
	}

	public void setTicketStatusName(String ticketStatusName) {
		this.ticketStatusName = ticketStatusName;
	}

	public String getTicketType() {
		return ticketType;
	}

	public void setTicketType(String ticketType) {
		this.ticketType = ticketType;
	}

}
