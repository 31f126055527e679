/*
 * Holds the balloon game's shared session data in one process-wide instance: member id, login
 * token, coin and dart counts, the prize just won, the mission list and the config parsed from
 * JSON. getInstance creates the instance on its first call, and the constructor fills nine prize
 * slots with balloon images and state 0. initGame must run before any screen reads getConfig,
 * because config stays null until a parse succeeds. Screens then read and write the other fields
 * through plain getters and setters.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon;

import android.content.Context;

import cn.zenteria.mobile.sswt.ui.game.ballon.entity.ConfigInfo;
import cn.zenteria.mobile.sswt.ui.game.ballon.entity.GamePrizeItemInfo;
import cn.zenteria.mobile.sswt.ui.game.ballon.entity.MissionItemInfo;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 游戏数据模型
 */
public class BallonGame {
	
	/**
	 * State starts at NONE and changes only through setState.
	 */
	public enum GAME_STATE {

		/**未初始*/
		NONE,
		/**准备好*/
		READY,
		/**显示结果*/
		SHOW_RESULT,
		/**错误*/
		ERROR;
	}
	
	/**
	 * Created once and kept for the life of the process, so it holds whatever context was passed
	 * on the first call.
	 */
	private static BallonGame instance = null;
	
	private String coinNum = null;//会员游戏币
	private String roundId = null;//轮次
	private String dartsCount = null;//飞镖数量
	private String taskCount = null;//任务数量
	
	private String prizeCode = null;//本次领到的礼物码值
	private String prizeName = null;
	private String prizeImage = null;
	
	private String loginToken = null;
	private String memberId = null;
	
	private List<GamePrizeItemInfo> prizeItems = null;//气球Item
	private List<MissionItemInfo> missions = null;//任务列表
	
	private ConfigInfo config = null;//数据配置信息
	
	private Context context = null;
	
	private GAME_STATE state = GAME_STATE.NONE;
	
	/**
	 * Synchronized so two threads cannot each create an instance; the context of every later call
	 * is ignored.
	 */
	public synchronized static BallonGame getInstance(Context context){
		if(instance == null){
			instance = new BallonGame(context);
		}
		return instance;
	}
	
	private BallonGame(Context context){
		this.context = context; 
		prizeItems = new ArrayList<GamePrizeItemInfo>(9);
		
		// Slot i takes the i-th entry of each of the three BallonResources arrays, so those arrays
		// need at least nine entries or this throws ArrayIndexOutOfBoundsException.
		for(int i = 0;i < 9;i++){
			GamePrizeItemInfo prize = new GamePrizeItemInfo();
			prize.setBallonImgA(BallonResources.setAResIds[i]);
			prize.setBallonImgB(BallonResources.setBResIds[i]);
			prize.setBallonImgC(BallonResources.setCResIds[i]);
			prize.setState(0);
			prizeItems.add(prize);
		}
	}
	
	public String getLoginToken() {
		return loginToken;
	}
	
	public void setState(GAME_STATE state){
		this.state = state;
	}

	public void setLoginToken(String loginToken) {
		this.loginToken = loginToken;
	}
	
	public void initGame(String memberId,String loginToken,String configDataJson){
		
		setMemberId(memberId);
		setLoginToken(loginToken);
		
		Gson gson = new Gson();
		
		// Gson needs the full generic Type from this token to build a ConfigInfo from the JSON.
		ConfigInfoToken typeToken = new ConfigInfoToken(this);
		Type configInfoType = typeToken.getType();
		
		// If parsing throws, the stack trace is printed and config keeps its previous value, which
		// is null on the first call.
		try{
			config = gson.fromJson(configDataJson, configInfoType);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Stored by reference; MissionDetailActivity and GameCaptureActivity index into this list by
	 * the "position" extra.
	 */
	public void setMissions(List<MissionItemInfo> missions){
		this.missions = missions;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	
	public List<GamePrizeItemInfo> getPrizeItems() {
		return prizeItems;
	}
	
	public void setCoinNum(String coinNum) {
		this.coinNum = coinNum;
	}

	public ConfigInfo getConfig() {
		return config;
	}
	
	public void setPrizeCode(String prizeCode) {
		this.prizeCode = prizeCode;
	}
	
	public GAME_STATE getState(){
		return this.state;
	}
	
	public void setPrizeName(String prizeName) {
		this.prizeName = prizeName;
	}

	public void setRoundId(String roundId) {
		this.roundId = roundId;
	}

	public void setDartsCount(String dartsCount) {
		this.dartsCount = dartsCount;
	}

	public String getDartsCount() {
		return dartsCount;
	}

	public void setTaskCount(String taskCount) {
		this.taskCount = taskCount;
	}

	public String getCoinNum() {
		return this.coinNum;
	}
	
	public void setPrizeImage(String prizeImage) {
		this.prizeImage = prizeImage;
	}

	public String getPrizeCode() {
		return prizeCode;
	}
	
	public String getPrizeName() {
		return prizeName;
	}

	public String getPrizeImage() {
		return prizeImage;
	}

	public List<MissionItemInfo> getMissions() {
		return missions;
	}
	
}
