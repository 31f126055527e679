package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one card row; as CardProductAdapter fills them, the fields ending in 1 get
 * values and those ending in 2 get labels.
 */
class CardViewHolder {

	ImageView logoImage = null;		// 商品图片
	TextView priceText = null;			// 卡券价格
	TextView typeText1 = null;			// 卡券类型
	TextView requireText1 = null;			// 购买要求
	TextView typeText2 = null;			// 卡券类型
	TextView requireText2 = null;			// 购买要求
}
