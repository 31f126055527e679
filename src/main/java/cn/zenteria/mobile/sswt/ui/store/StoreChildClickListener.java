/*
 * Opens the detail screen for a store tapped in StoreActivity's expandable category list.
 */
package cn.zenteria.mobile.sswt.ui.store;

import android.view.View;
import android.widget.ExpandableListView;

import cn.zenteria.mobile.sswt.model.StoreInfo;

/**
 * 
 * 点击店铺子项的默认事件
 *
 */
public class StoreChildClickListener implements ExpandableListView.OnChildClickListener {
	final StoreActivity activity;
	protected StoreChildClickListener(StoreActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// 店铺数据的子数据
		Object object = parent.getExpandableListAdapter().getChild(groupPosition, childPosition);
		StoreInfo storeInfo = (StoreInfo) object;
		// 选择当前的店铺之后，进入店铺详情界面
		activity.openStoreDetail(storeInfo);
		// Returning false reports the click as unhandled, which leaves the list free to apply its
		// default handling.
		return false;
	}
}
