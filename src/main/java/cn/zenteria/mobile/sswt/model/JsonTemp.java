/*
 * Holds two string values behind getters; nothing in this class sets them.
 */
package cn.zenteria.mobile.sswt.model;

/**
 * 通用的两值应答对象（如点赞：temp1 为 ADD/CANCEL，temp2 为点赞人数）
 */
public class JsonTemp {
	private String temp1;
	private String temp2;

	public String getTemp1() {
		return temp1;
	}

	public String getTemp2() {
		return temp2;
	}
}
