/*
 * Holds an app version record: an id, version text, a download link, release notes and three flag
 * strings about enabling and upgrading. Each value is kept exactly as its setter received it.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.remote.response.Entity;

public class VersionInfo extends Entity{
	private static final long serialVersionUID = 5549059870748562278L;

	private String id;
	private String version;                
	private String downloadUrl;                
	private String content;                
	/**
	 * The three flags are Strings, not booleans, so a caller must compare their text and treat
	 * null as unset.
	 */
	private String appEnable;            
	private String mustUpgrade;                
	private String haveUpgrade;			

	/**
	 * getId and setId override the Entity accessors and use this class's own id field. Any code
	 * calling them through an Entity reference therefore reads and writes this field.
	 */
	@Override
	public String getId() {
		return id;
	}
	public String getVersion() {
		return version;
	}
	public String getDownloadUrl() {
		return downloadUrl;
	}
	public String getContent() {
		return content;
	}
	public String getAppEnable() {
		return appEnable;
	}
	public String getMustUpgrade() {
		return mustUpgrade;
	}
	public String getHaveUpgrade() {
		return haveUpgrade;
	}
	@Override
	public void setId(String id) {
		this.id = id;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setAppEnable(String appEnable) {
		this.appEnable = appEnable;
	}
	public void setMustUpgrade(String mustUpgrade) {
		this.mustUpgrade = mustUpgrade;
	}
	public void setHaveUpgrade(String haveUpgrade) {
		this.haveUpgrade = haveUpgrade;
	}

}
