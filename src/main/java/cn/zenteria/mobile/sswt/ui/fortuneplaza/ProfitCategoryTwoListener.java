/*
 * Mirrors the first category listener for the second box: it sets profitCategoryTwo to "2" or
 * empty and swaps the box's drawable. While either category is still selected, it clears the list
 * and reloads page 1 with 20 rows. If both are empty, it shows a toast instead.
 */
package cn.zenteria.mobile.sswt.ui.fortuneplaza;

import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.Toast;

import cn.zenteria.mobile.sswt.R;

class ProfitCategoryTwoListener implements CompoundButton.OnCheckedChangeListener {

	final ProfitDetailedActivtiy activity;

	ProfitCategoryTwoListener(ProfitDetailedActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// 选中状态改变时被触发
		activity.categoryTwoButton.setButtonDrawable(null);
		if (isChecked) {
			activity.profitCategoryTwo = "2";
			activity.categoryTwoButton.setButtonDrawable(R.drawable.checked_bg);
			// profitCategoryTwo was just set to "2", so checking the box never takes the toast
			// branch.
			if (TextUtils.isEmpty(activity.profitCategoryOne)&&TextUtils.isEmpty(activity.profitCategoryTwo)) {
				Toast.makeText(activity, "收益类型必须选择一项!", Toast.LENGTH_SHORT).show();
			} else {
				// The list is cleared first because the callback appends rather than replaces.
				activity.items.clear();
				activity.adapter.notifyDataSetChanged();
				// 类别切换时，清空原先list数据，重新加载
				activity.loadData(activity.dailyStart,activity.dailyEnd, activity.profitCategoryOne,activity.profitCategoryTwo, 1, 20);
			}
		} else {
			activity.profitCategoryTwo = "";
			activity.categoryTwoButton.setButtonDrawable(R.drawable.unchecked_bg);

			// Example: unchecking while profitCategoryOne is "1" reloads with ("1", ""). With both
			// empty, the old rows stay and only the toast shows.
			if (TextUtils.isEmpty(activity.profitCategoryOne)&&TextUtils.isEmpty(activity.profitCategoryTwo)) {
				Toast.makeText(activity, "收益类型必须选择一项!", Toast.LENGTH_SHORT).show();
			} else {
				activity.items.clear();
				activity.adapter.notifyDataSetChanged();
				// 类别切换时，清空原先list数据，重新加载
				activity.loadData(activity.dailyStart,activity.dailyEnd, activity.profitCategoryOne,activity.profitCategoryTwo, 1, 20);
			}
		}
	}

}
