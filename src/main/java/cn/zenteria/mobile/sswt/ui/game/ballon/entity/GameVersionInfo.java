/*
 * Holds the version data for a game type: whether an upgrade exists, where its resource zip can be
 * fetched, a generated config string and the version string. These are plain fields with getters
 * and setters.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon.entity;

import cn.zenteria.mobile.library.remote.response.Entity;

/**
 * 当前的游戏版本信息
 */
public class GameVersionInfo extends Entity {

	/**
	 * 序列ID
	 */
	private static final long serialVersionUID = -2200088511111658318L;

	/** 是否有升级 */
	private boolean haveUpgrade = false;

	/** 游戏资源文件下载地址 */
	private String zipUrl = null;

	/** 游戏自动生成的版本生成配置信息字符串 */
	private String configString = null;

	/** 游戏类别 */
	private String gameType = null;

	/** 版本号 */
	private String version = null;

	public String getConfigString() {
		return configString;
	}

	public String getGameType() {
		return gameType;
	}

	public String getVersion() {
		return version;
	}

	public String getZipUrl() {
		return zipUrl;
	}

	/**
	 * Defaults to false, so an object that never received setHaveUpgrade reports no upgrade.
	 */
	public boolean isHaveUpgrade() {
		return haveUpgrade;
	}

	public void setConfigString(String configString) {
		this.configString = configString;
	}

	public void setGameType(String gameType) {
		this.gameType = gameType;
	}

	public void setHaveUpgrade(boolean haveUpgrade) {
		this.haveUpgrade = haveUpgrade;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * Stores the argument in zipUrl, which getZipUrl reads back.
	 */
	public void setZipUrl(String zipName) {
		this.zipUrl = zipName;
	}

}
