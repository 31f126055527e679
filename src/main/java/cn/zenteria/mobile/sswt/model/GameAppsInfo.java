/*
 * Describes one game application for the client: name, version, separate iOS and Android links,
 * description, status strings and a zip link. It is marked with the table name t_game_info through
 * the project's database annotation. Every field is a String without an initializer, so each
 * starts null. The accessors store and return values unchanged with no checks.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.database.annotation.Table;
import cn.zenteria.mobile.library.remote.response.Entity;

/**游戏应用信息实体类(客户端)
 * */
@Table(name="t_game_info")
public class GameAppsInfo extends Entity {

	private static final long serialVersionUID = -4862285597508049631L;

	private  String name;
	/**
	 * Stored separately from iosDownloadURL; nothing here derives one link from the other.
	 */
	private  String iosURL;
	private  String iosDownloadURL;
	private  String version;
	/**
	 * The Android link fields below use the spelling andriod in their names, and their accessors
	 * follow that spelling exactly.
	 */
	private  String androidDownloadURL;
	private  String andriodPackageURL;
	private  String andriodClassURL;
	private  String description;
	private  String recordStatus;
	/**
	 * Held as a String rather than a boolean, so any text is accepted and callers must compare the
	 * text themselves.
	 */
	private  String deleted;
	/**
	 * gameStatus, recordStatus and gameType are free strings; no set of allowed values is enforced
	 * here.
	 */
	private  String gameStatus;
	private  String gameType;
	/**
	 * Null until setZipUrl runs, like every other field in this class.
	 */
	private  String zipUrl;
	
	public String getName() {
		return name;
	}

	public String getIosURL() {
		return iosURL;
	}
	
	public String getIosDownloadURL() {
		return iosDownloadURL;
	}
	
	public String getVersion() {
		return version;
	}
	
	public String getAndroidDownloadURL() {
		return androidDownloadURL;
	}

	public String getAndriodPackageURL() {
		return andriodPackageURL;
	}

	public String getAndriodClassURL() {
		return andriodClassURL;
	}
	public String getDescription() {
		return description;
	}
	
	public String getRecordStatus() {
		return recordStatus;
	}
	
	public String getDeleted() {
		return deleted;
	}
	
	public String getGameStatus() {
		return gameStatus;
	}
	
	public String getGameType() {
		return gameType;
	}
	
	public String getZipUrl() {
		return zipUrl;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setIosURL(String iosURL) {
		this.iosURL = iosURL;
	}
	
	public void setIosDownloadURL(String iosDownloadURL) {
		this.iosDownloadURL = iosDownloadURL;
	}
	
	public void setVersion(String version) {
		this.version = version;
	}
	
	public void setAndroidDownloadURL(String androidDownloadURL) {
		this.androidDownloadURL = androidDownloadURL;
	}

	public void setAndriodPackageURL(String andriodPackageURL) {
		this.andriodPackageURL = andriodPackageURL;
	}

	public void setAndriodClassURL(String andriodClassURL) {
		this.andriodClassURL = andriodClassURL;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	
	public void setRecordStatus(String recordStatus) {
		this.recordStatus = recordStatus;
	}
	
	public void setDeleted(String deleted) {
		this.deleted = deleted;
	}
	
	public void setGameStatus(String gameStatus) {
		this.gameStatus = gameStatus;
	}
	
	public void setGameType(String gameType) {
		this.gameType = gameType;
	}
	
	public void setZipUrl(String zipUrl) {
		this.zipUrl = zipUrl;
	}
	
}
