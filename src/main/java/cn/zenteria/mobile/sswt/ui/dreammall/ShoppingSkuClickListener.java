/*
 * Lets a tap on an already chosen SKU radio button unselect it, across two linked radio groups. It
 * tracks the chosen button in each group and updates which options of the other group are enabled.
 * It then refreshes the display for the resulting SKU key.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.zenteria.mobile.sswt.R;

/**
 * 覆盖按钮实现取消选择功能的点击实现
 */
class ShoppingSkuClickListener implements View.OnClickListener {

	ShoppingSkuClickListener(ShoppingConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 取得按钮所在的单选组
		RadioGroup rg = (RadioGroup) v.getParent();

		// A view with no parent is ignored.
		if (rg == null) {
			return;
		}
		switch (rg.getId()) {
		case R.id.commodity_sku1_value_radioGroup:
			if (activity.sku1Selected == null) {
				activity.sku1Selected = (RadioButton) v;
			} else if (activity.sku1Selected.getId() == v.getId()) {
				rg.clearCheck();
				activity.sku1Selected = null;
			} else {
				activity.sku1Selected = (RadioButton) v;
			}
			activity.updateSku2Enabled((String)v.getTag(),((RadioButton)v).isChecked());
			break;

		case R.id.commodity_sku2_value_radioGroup:
			if (activity.sku2Selected == null) {
				activity.sku2Selected = (RadioButton) v;
			} else if (activity.sku2Selected.getId() == v.getId()) {
				rg.clearCheck();
				activity.sku2Selected = null;
			} else {
				activity.sku2Selected = (RadioButton) v;
			}
			activity.updateSku1Enabled((String)v.getTag(),((RadioButton)v).isChecked());
			break;
		}

		String currentDetailId=activity.getSelectedSkuKey();
		activity.updateDisplay(currentDetailId);
		
	}

	final ShoppingConfirmActivity activity;

}
