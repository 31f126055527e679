/*
 * Describes one game prize: image, prize code, prize type and value, all held as strings. The
 * PRIZE_TYPE_ constants name the type codes that the pt field is compared against; the meaning of
 * the value depends on that type.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon.entity;

import cn.zenteria.mobile.library.remote.response.Entity;

/**
 * 游戏奖品信息
 */
public class GamePrizeInfo extends Entity {

	/**
	 * 数据序列化ID
	 */
	private static final long serialVersionUID = 2875847221905309795L;

	/**
	 * 奖品类型：只生成任务
	 */
	public static final String PRIZE_TYPE_MISSION = "RW";
	/**
	 * 奖品类型：只生成金币
	 */
	public static final String PRIZE_TYPE_COINS = "YRB";
	/**
	 * 奖品类型：什么都不生成
	 */
	public static final String PRIZE_TYPE_NONE = "MY";

	/** 图像URL */
	private String i = null;

	/** 奖品号 */
	private String c = null;

	/** 奖品类型 */
	private String pt = null;

	/** 奖品值(如：金币数或任务号) */
	private String v = null;
	
	

	/**
	 * Reads field i, which setImageUid fills from its imageUrl argument.
	 */
	public String getImageUid() {
		return i;
	}

	public String getPrizeCode() {
		return c;
	}

	/**
	 * Compare the result with the PRIZE_TYPE_ constants using equals. It may be null, and this
	 * class rejects no other codes.
	 */
	public String getPrizeType() {
		return pt;
	}

	public String getPrizeValue() {
		return v;
	}

	public void setImageUid(String imageUrl) {
		this.i = imageUrl;
	}

	public void setPrizeCode(String prizeCode) {
		this.c = prizeCode;
	}

	public void setPrizeType(String prizeType) {
		this.pt = prizeType;
	}

	public void setPrizeValue(String prizeValue) {
		this.v = prizeValue;
	}

}
