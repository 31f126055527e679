package cn.zenteria.mobile.sswt.ui.game.ballon.entity;

import java.util.List;

/**
 * 游戏配置: parsed from the config string that GV1 returns; itemList holds the darts for sale.
 */
public class ConfigInfo {
	private List<ConfigItem> itemList;

	public List<ConfigItem> getItemList() {
		return itemList;
	}

	/**
	 * One item for sale: v1 is its prop code, v2 its price in coins.
	 */
	public static class ConfigItem {
		private String v1;
		private String v2;

		public String getV1() {
			return v1;
		}

		public String getV2() {
			return v2;
		}
	}
}
