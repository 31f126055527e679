/*
 * Opens the detail screen for a tapped list row, passing that row's promotion id as the
 * promotion_id extra. List positions count the header as 0, so row position 3 maps to adapter item
 * 2.
 */
package cn.zenteria.mobile.sswt.ui.promotions;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zenteria.mobile.sswt.model.PromotionInfo;

/**
 * 点击促销活动列表跳转到促销详细界面
 */
class PromotionItemClickListener implements AdapterView.OnItemClickListener {

	private final PromotionsActivity activity;

	PromotionItemClickListener(PromotionsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 列表头部占用第一个位置
		PromotionInfo pi = (PromotionInfo) activity.adapter.getItem(position - 1);

		Intent i = new Intent();
		// The key must match the one PromotionDetailActivity.initContent reads, or the detail
		// screen receives a null id.
		i.putExtra("promotion_id", pi.getId());
		i.setClass(activity, PromotionDetailActivity.class);
		activity.startActivity(i);
	}
}
