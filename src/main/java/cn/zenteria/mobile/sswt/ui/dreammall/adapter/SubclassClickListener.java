/*
 * Handles a tap on a subclass cell: it finishes the hosting activity, then broadcasts the
 * subclass's name and category code on the action chosen by broadcastMode.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.zenteria.mobile.sswt.model.CommoditySubclassCategoryInfo;

/**
 * 子分类单击事件,关闭当前activity,发送Broadcast.
 * 
 */
class SubclassClickListener implements View.OnClickListener {

	final SubclassAdapter owner;
	private final CommoditySubclassCategoryInfo subclass;

	SubclassClickListener(SubclassAdapter owner, CommoditySubclassCategoryInfo subclass) {
		super();
		this.owner = owner;
		this.subclass = subclass;
	}

	@Override
	public void onClick(View v) {
		owner.activity.finish();

		Intent intent = null;
		// For example, broadcastMode "1" sends com.broadcast.membersBenet; of the shown senders,
		// only this one adds the name extra next to categoryCode.
		if (!TextUtils.isEmpty(owner.broadcastMode)) {// 广播界面分发
			if ("0".equals(owner.broadcastMode)) {
				intent = new Intent("com.broadcast.selectedCommodity");
			} else if ("1".equals(owner.broadcastMode)) {
				intent = new Intent("com.broadcast.membersBenet");
			}
		}
		intent.putExtra("name", subclass.getName());
		intent.putExtra("categoryCode", subclass.getCategoryCode());
		owner.activity.sendBroadcast(intent);
	}
}
