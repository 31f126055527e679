/*
 * Reads commodity subcategory rows directly from the local database on the calling thread. Rows
 * are filtered by a where clause and its arguments, and the list is returned exactly as the
 * database helper gives it.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import android.content.Context;

import cn.zenteria.mobile.library.database.DBHelper;
import cn.zenteria.mobile.sswt.model.CommoditySubclassCategoryInfo;

import java.util.List;

/**
 * 商品子分类的同步查询，直接从数据库读取
 */
public class CommoditySubclassQuery {

	public static List<CommoditySubclassCategoryInfo> queryCommoditySubclasses(
			Context context, String where, String[] args) {
		List<CommoditySubclassCategoryInfo> subclasses = null;
		subclasses = DBHelper.getInstance()
				.query(CommoditySubclassCategoryInfo.class,
						where, args);
		if (subclasses != null && subclasses.size() > 0) {
		}
		return subclasses;
	}

	
}
