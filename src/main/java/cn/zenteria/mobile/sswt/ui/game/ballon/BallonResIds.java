/*
 * Three fixed tables of literal int resource IDs, nine per table, one table per balloon set; they
 * are plain constants and are not read from the generated R class.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon;

public class BallonResIds {
	/**
	 * 关于系列1的所有资源ID
	 */
	public static final int[] setOneIds = { 2130837753, 2130837754, 2130837755, 2130837756,
			2130837757, 2130837758, 2130837759, 2130837760, 2130837761 };
	/**
	 * 关于系列2的所有资源ID
	 */
	public static final int[] setTwoIds = { 2130837762, 2130837763, 2130837764, 2130837765,
			2130837766, 2130837767, 2130837768, 2130837769, 2130837770 };
	/**
	 * 关于系列3的所有资源ID
	 */
	public static final int[] setThreeIds = { 2130837772, 2130837773, 2130837774, 2130837775,
			2130837776, 2130837777, 2130837778, 2130837779, 2130837780 };
}
