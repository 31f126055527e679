/*
 * Holds one member's profile: login token, current card number and type, contact, identity and
 * address fields, score total, card name, a rule number, a mobile number and a payment-password
 * flag. Most fields are strings starting as null. rule is a double starting at 0.0, and
 * payPwdStatus is a boolean starting false. Setters store their argument unchecked and getters
 * return it unchanged, so the object reflects only the last value set for each field.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.database.annotation.Table;
import cn.zenteria.mobile.library.remote.response.Entity;

/**
 * @ClassName: MemberInfo
 * @Description: 会员信息
 */
@Table(a = "t_member")
public class MemberInfo extends Entity {

	/**
	 * Java serialization checks this value when reading back an instance, so changing it breaks
	 * earlier serialized data.
	 */
	private static final long serialVersionUID = 3200040925962890530L;

	/**
	 * The token is stored as plain text in the object and stays until setLoginToken replaces it,
	 * for example with null.
	 */
	private String loginToken = null;

	// 当前会员卡号
	private String currentCardNo = null;

	// 当前会员卡类型
	private String currentCardType = null;

	// 别名
	private String nickname = null;

	// 地址
	private String address = null;

	// 证件号
	private String idNumber = null;

	// 证件类型
	private String idType = null;

	// 邮箱
	private String email = null;

	// 联系电话
	private String contactNumber = null;

	// 出生日期
	private String birthday = null;

	// 邮编
	private String zipCode = null;

	// 性别
	private String sex = null;

	// 会员总积分
	private String sumScore = null;

	// 会员卡名称
	private String cardName = null;

	/**
	 * rule is a bare double defaulting to 0.0, and nothing in this class combines it with any
	 * other field.
	 */
	private double rule;

	/**
	 * mobileNumber and contactNumber are separate; setting one leaves the other untouched.
	 * mobileNumber has no initializer but still starts null.
	 */
	private String mobileNumber;

	// 是否设置支付密码
	private boolean payPwdStatus = false;

	public String getAddress() {
		return address;
	}

	/**
	 * The birthday is returned as text, so age or date checks need parsing by the caller.
	 */
	public String getBirthday() {
		return birthday;
	}

	public String getCardName() {
		return cardName;
	}

	public String getContactNumber() {
		return contactNumber;
	}

	public String getCurrentCardNo() {
		return currentCardNo;
	}

	public String getCurrentCardType() {
		return currentCardType;
	}

	public String getEmail() {
		return email;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public String getIdType() {
		return idType;
	}

	public String getLoginToken() {
		return loginToken;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public String getNickname() {
		return nickname;
	}

	public double getRule() {
		return rule;
	}

	public String getSex() {
		return sex;
	}

	/**
	 * sumScore is a String, so totals must be parsed before any arithmetic.
	 */
	public String getSumScore() {
		return sumScore;
	}

	public String getZipCode() {
		return zipCode;
	}

	/**
	 * Reports false until setPayPwdStatus(true) has been called on this object.
	 */
	public boolean isPayPwdStatus() {
		return payPwdStatus;
	}

	public void setAddress(final String address) {
		this.address = address;
	}

	public void setBirthday(final String birthday) {
		this.birthday = birthday;
	}

	public void setCardName(final String cardName) {
		this.cardName = cardName;
	}

	public void setContactNumber(final String contactNumber) {
		this.contactNumber = contactNumber;
	}

	public void setCurrentCardNo(final String currentCardNo) {
		this.currentCardNo = currentCardNo;
	}

	public void setCurrentCardType(final String currentCardType) {
		this.currentCardType = currentCardType;
	}

	public void setEmail(final String email) {
		this.email = email;
	}

	public void setIdNumber(final String idNumber) {
		this.idNumber = idNumber;
	}

	public void setIdType(final String idType) {
		this.idType = idType;
	}

	public void setLoginToken(final String loginToken) {
		this.loginToken = loginToken;
	}

	public void setMobileNumber(final String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setNickname(final String nickname) {
		this.nickname = nickname;
	}

	/**
	 * Unlike the other setters, this parameter is not final, which makes no difference to callers.
	 */
	public void setPayPwdStatus(boolean payPwdStatus) {
		this.payPwdStatus = payPwdStatus;
	}

	public void setRule(final double rule) {
		this.rule = rule;
	}

	public void setSex(final String sex) {
		this.sex = sex;
	}

	public void setSumScore(final String sumScore) {
		this.sumScore = sumScore;
	}

	public void setZipCode(final String zipCode) {
		this.zipCode = zipCode;
	}

}
