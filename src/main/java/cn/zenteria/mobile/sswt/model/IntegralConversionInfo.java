/*
 * Holds one points transfer record: a member id, point amounts, a long overDate, a flow number, in
 * and out score types, and transfer types. It also carries totalCount and firstResult strings. The
 * types are mixed: two point amounts are doubles while inRestPoint and point are strings.
 * Accessors store and return values unchanged, with no parsing or checks.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.remote.response.Entity;

/**
 * 积分调换信息类
 **/
public class IntegralConversionInfo extends Entity{

	
	private static final long serialVersionUID = 6579908986544125L;
	
	private  String vipId;

	/**
	 * A double, whereas inRestPoint and point are strings; comparing them needs parsing first,
	 * turning "30" into 30.0.
	 */
	private  double returnPoint;
	
	/**
	 * A raw long with no unit enforced; it reads 0 until set.
	 */
	private  long overDate;

	/**
	 * Stored as given, with no relation to returnPoint computed here.
	 */
	private  double bxRestPoint;

	private  String inRestPoint;

	private  String point;

	private  String flowNum;
	/**
	 * inScoreType and outScoreType are independent strings; nothing requires them to differ or
	 * match.
	 */
	private  String inScoreType;

	
	private  String outScoreType;
	private  String transferType;

	
	/**
	 * Set separately from transferType, with no pairing enforced between the two.
	 */
	private  String reTransferType;
	/**
	 * Held as text, so numeric use needs parsing, such as "15" to 15, and a guard against null.
	 */
	private  String totalCount;

	/**
	 * A String like totalCount, and it starts null until set.
	 */
	private  String firstResult;
	
	public String getVipId() {
		return vipId;
	}
	public double getReturnPoint() {
		return returnPoint;
	}
	public long getOverDate() {
		return overDate;
	}
	public double getBxRestPoint() {
		return bxRestPoint;
	}
	public String getInRestPoint() {
		return inRestPoint;
	}
	public String getPoint() {
		return point;
	}
	public String getFlowNum() {
		return flowNum;
	}
	public String getInScoreType() {
		return inScoreType;
	}
	
	public String getOutScoreType() {
		return outScoreType;
	}
	public String getTransferType() {
		return transferType;
	}
	
	public String getReTransferType() {
		return reTransferType;
	}
	public String getTotalCount() {
		return totalCount;
	}
	
	public String getFirstResult() {
		return firstResult;
	}
	public void setVipId(String vipId) {
		this.vipId = vipId;
	}
	public void setReturnPoint(double returnPoint) {
		this.returnPoint = returnPoint;
	}
	public void setOverDate(long overDate) {
		this.overDate = overDate;
	}
	public void setBxRestPoint(double bxRestPoint) {
		this.bxRestPoint = bxRestPoint;
	}
	public void setInRestPoint(String inRestPoint) {
		this.inRestPoint = inRestPoint;
	}
	public void setPoint(String point) {
		this.point = point;
	}
	public void setFlowNum(String flowNum) {
		this.flowNum = flowNum;
	}
	public void setInScoreType(String inScoreType) {
		this.inScoreType = inScoreType;
	}
	
	public void setOutScoreType(String outScoreType) {
		this.outScoreType = outScoreType;
	}
	public void setTransferType(String transferType) {
		this.transferType = transferType;
	}
	
	public void setReTransferType(String reTransferType) {
		this.reTransferType = reTransferType;
	}
	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}
	
	public void setFirstResult(String firstResult) {
		this.firstResult = firstResult;
	}

}
