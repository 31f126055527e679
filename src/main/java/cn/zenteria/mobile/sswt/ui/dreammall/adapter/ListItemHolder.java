package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 商品显示视图单元容器.
 * 
 */
class ListItemHolder {
	// logo图片
	ImageView logoView;
	// 商品名称
	TextView titleView;
	// 市场价
	TextView nameView;
	// 售价
	TextView detailView;
	// 享受会员
	LinearLayout detailLayout;
	// 会员
	Button firstButton;
	// 关注
	Button secondButton;
	// 关注
	LinearLayout buttonLayout;
	// 关注人数
	TextView statusView;
}
