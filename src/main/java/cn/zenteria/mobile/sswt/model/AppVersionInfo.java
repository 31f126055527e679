/*
 * Describes an available update for both the app and its configuration file. The app and the
 * configuration file each have their own upgrade flag, and the constants below give the flag
 * values. The app also has a description and a download URL. The class only stores values;
 * deciding what to do with a flag is left to the caller.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.remote.response.Entity;

/**
 * Entity - 版本更新数据
 *
 */
public class AppVersionInfo extends Entity {
	/**
	 * These three values match the flag meanings noted on upgradeSign and configFileUpgradeSign.
	 * The setters accept any int, so a reader should handle values other than 0, 1 and 2.
	 */
	public static final int CAN_UPGRADE = 1;// 提示升级
	public static final int MUST_UPGRADE = 2;// 强制升级
	public static final int NOT_UPGRADE = 0;// 不用升级
	/**
	 * The configuration file's version is free text, while the app's versionNum is a float, so the
	 * two cannot be compared in the same way.
	 */
	private String configFileVersionNum = null;// 配置文件版本号
	private String description = null;// APP版本更新描述
	private String downloadUrl = null;// APP下载路径

	private int configFileUpgradeSign = 0;// 更新配置文件升级标记，0：不升级，1：提示升级，2：强制升级
	/**
	 * Stored as a float, so "1.10" and "1.1" become the same value and "1.2" is greater than
	 * "1.10"; compare versions as numbers, not as text.
	 */
	private float versionNum = 0;// APP版本号

	private int upgradeSign = 0;// APP更新升级标记，0：不升级，1：提示升级，2：强制升级

	public int getConfigFileUpgradeSign() {
		return this.configFileUpgradeSign;
	}

	public String getConfigFileVersionNum() {
		return this.configFileVersionNum;
	}

	public String getDescription() {
		return this.description;
	}

	public String getDownloadUrl() {
		return this.downloadUrl;
	}

	public int getUpgradeSign() {
		return this.upgradeSign;
	}

	public float getVersionNum() {
		return this.versionNum;
	}

	public void setConfigFileUpgradeSign(int configFileUpgradeSign) {
		this.configFileUpgradeSign = configFileUpgradeSign;
	}

	public void setConfigFileVersionNum(String configFileVersionNum) {
		this.configFileVersionNum = configFileVersionNum;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public void setUpgradeSign(int upgradeSign) {
		this.upgradeSign = upgradeSign;
	}

	public void setVersionNum(float versionNum) {
		this.versionNum = versionNum;
	}
}
