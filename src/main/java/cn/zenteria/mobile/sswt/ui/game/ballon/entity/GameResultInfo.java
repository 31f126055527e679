/*
 * Carries the outcome of one game round: round id, win value, remaining darts, unfinished task
 * count, the main prize and a list of extra prizes. Counts stay as strings, and the prize objects
 * are GamePrizeInfo instances held by reference.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon.entity;

import cn.zenteria.mobile.library.remote.response.Entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏结果信息
 */
public class GameResultInfo extends Entity {

	private static final long serialVersionUID = 8789179074051048592L;

	/** 本次游戏过程的ID */
	private String rid = null;
	
	/** 中奖的字符串的值 */
	private String v = null;

	/** 剩余的飞镖数 */
	private String pc = null;

	/** 未完成的任务数量 */
	private String tc = null;

	/** 中奖的奖品 */
	private GamePrizeInfo wp = null;

	/** 附加中奖奖品列表 */
	private List<GamePrizeInfo> fspl = new ArrayList<GamePrizeInfo>();

	/**
	 * Starts as an empty ArrayList, so it is never null unless setAttachedPrizeList is given null.
	 * The list itself is returned, so a caller's changes to it also show up in this object.
	 */
	public List<GamePrizeInfo> getAttachedPrizeList() {
		return fspl;
	}

	public String getCoins() {
		return v;
	}

	public String getDartsCount() {
		return pc;
	}

	public String getRoundId() {
		return rid;
	}

	public String getTaskCount() {
		return tc;
	}

	public GamePrizeInfo getWinPrize() {
		return wp;
	}

	/**
	 * Replaces the list reference instead of copying entries. Only an ArrayList is accepted,
	 * although the field is typed as List.
	 */
	public void setAttachedPrizeList(ArrayList<GamePrizeInfo> prizeList) {
		this.fspl = prizeList;
	}

	public void setCoins(String coins) {
		this.v = coins;
	}

	public void setDartsCount(String dartsCount) {
		this.pc = dartsCount;
	}

	/**
	 * Stores the value that getRoundId later returns.
	 */
	public void setRound(String roundId) {
		this.rid = roundId;
	}

	public void setTaskCount(String taskCount) {
		this.tc = taskCount;
	}

	public void setWinPrize(GamePrizeInfo winPrize) {
		this.wp = winPrize;
	}

}
