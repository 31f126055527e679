/*
 * Holds the reply to a dart purchase: the coin balance, the number of unfinished tasks and the
 * remaining darts. Each is kept as the raw string from the response, with plain getters and
 * setters and no parsing or checks.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon.entity;

import cn.zenteria.mobile.library.remote.response.Entity;

/**
 * 购买飞镖成功后返回的数据信息
 */
public class BuyDartsResultInfo extends Entity {

	private static final long serialVersionUID = -7150003746867660628L;
	/** 用户帐号中的金币数量 */
	private String v = null;
	/** 未完成的任务数量 */
	private String tc = null;
	/** 剩余的飞镖数量 */
	private String pc = null;

	/**
	 * Returns the remaining dart count as a string, or null until it is set, so callers must parse
	 * it and handle null themselves.
	 */
	public String getPc() {
		return this.pc;
	}

	public String getTc() {
		return this.tc;
	}

	public String getV() {
		return this.v;
	}

	public void setPc(String count) {
		this.pc = count;
	}

	public void setTc(String count) {
		this.tc = count;
	}

	public void setV(String coins) {
		this.v = coins;
	}

}
