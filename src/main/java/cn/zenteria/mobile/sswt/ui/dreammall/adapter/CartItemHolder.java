/*
 * Holder that caches the views of one shopping cart row; ShoppingCartAdapter.getView fills it once
 * when the row is inflated and keeps it as the row's tag.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class CartItemHolder {
	CheckBox checkBox;
	ImageView logoView;
	TextView nameView;
	TextView priceView;
	Button deleteButton;
	Button memberButton;
	TextView skuName1View;
	TextView skuName2View;
	TextView skuValue1View;
	TextView skuValue2View;
	TextView countView;
	TextView stockView;// 库存
}
