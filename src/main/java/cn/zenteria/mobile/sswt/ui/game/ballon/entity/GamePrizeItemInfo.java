/*
 * Pairs three placeholder image resource ids with a prize and an int state that drives how the
 * result is shown. The state moves between the STATE_ constants only through setState.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon.entity;

import cn.zenteria.mobile.library.remote.response.Entity;

/**
 * 游戏框里面不同图片组合中所包含的内容
 */
public class GamePrizeItemInfo extends Entity {

	private static final long serialVersionUID = -6915152674199259164L;
	
	/** 初始化状态 */
	public static final int STATE_READY = 0;
	/** 选中状态 */
	public static final int STATE_SELECT = 1;
	/** 显示结果状态 */
	public static final int STATE_SHOW = 2;
	
	/** 占位图像资源ID，用于在前台进行飞镖命中显示 */
	private int mBallonImgA = 0;
	/**
	 * The second and third placeholder images are stored and returned the same way as mBallonImgA;
	 * all three stay 0 until their setters run.
	 */
	private int mBallonImgB = 0;
	private int mBallonImgC = 0;
	
	/** 奖品内容 */
	private GamePrizeInfo mResult = null;
	
	/** 状态值，控制弹窗在前台的显示效果 */
	private int mState = 0;

	public int getBallonImgA() {
		return mBallonImgA;
	}

	public int getBallonImgB() {
		return mBallonImgB;
	}

	public int getBallonImgC() {
		return mBallonImgC;
	}
	
	/**
	 * mState starts at 0, which equals STATE_READY. setState accepts any int, so only the three
	 * STATE_ values carry meaning.
	 */
	public int getState() {
		return mState;
	}

	/**
	 * Returns null until setResult is called.
	 */
	public GamePrizeInfo getResult() {
		return mResult;
	}

	public void setBallonImgA(int ballonImgA) {
		this.mBallonImgA = ballonImgA;
	}

	public void setBallonImgB(int ballonImgB) {
		this.mBallonImgB = ballonImgB;
	}

	public void setBallonImgC(int ballonImgC) {
		this.mBallonImgC = ballonImgC;
	}

	public void setState(int state) {
		this.mState = state;
	}

	public void setResult(GamePrizeInfo mResult) {
		this.mResult = mResult;
	}

}
