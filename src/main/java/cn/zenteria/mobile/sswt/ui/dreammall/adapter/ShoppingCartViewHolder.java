/*
 * Caches the views of one cart row; the count listeners read and write countText and toggle
 * addButton and subButton through it.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class ShoppingCartViewHolder {

	Button deleteButton = null;			// 删除按钮
	ImageView logoImage = null;		// 商品图片
	TextView nameText = null;			// 商品名称
	TextView priceText = null;			// 商品价格
	
	Button addButton = null;			// 增加按钮
	TextView countText = null;		// 商品数量
	Button subButton = null;			// 减少按钮
}
