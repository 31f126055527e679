/*
 * Lists the line items of a shopping sheet, one row per CrmShopDetail. Each row shows the item
 * name, the quantity sold, the sale amount and the item code. Rows are inflated once and their
 * four numbered text views are cached in a holder. Recycled rows only have their text rewritten.
 */
package cn.zenteria.mobile.sswt.ui.membercenter.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.CrmShopDetail;

import java.text.DecimalFormat;
import java.util.List;

public class ShoppingSheetDetailsAdapter extends BaseAdapter {

	private FragmentActivity activity;
	private List<CrmShopDetail> items;

	public ShoppingSheetDetailsAdapter(FragmentActivity activity,
			List<CrmShopDetail> list) {
		
		this.activity = activity;
		this.items = list;
		
		
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShoppingSheetDetailsViewHolder holder;
		// Without a recycled view, the row is inflated and textView1 to textView4 are mapped to
		// name, count, amount and code, in that order.
		if (convertView == null) {
			holder = new ShoppingSheetDetailsViewHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.shopping_sheet_details_list_item, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.shopping_sheet_details_textView1);
			holder.countView = (TextView) convertView
					.findViewById(R.id.shopping_sheet_details_textView2);
			holder.amountView = (TextView) convertView
					.findViewById(R.id.shopping_sheet_details_textView3);
			holder.codeView = (TextView) convertView
					.findViewById(R.id.shopping_sheet_details_textView4);
			convertView.setTag(holder);
		} else {
			holder = (ShoppingSheetDetailsViewHolder) convertView.getTag();
		}

		CrmShopDetail info = (CrmShopDetail) getItem(position);
		if (info != null) {
			holder.nameView.setText(info.getItemName());
			
			// String.valueOf turns the count into text, because setText with an int would be read
			// as a resource id.
			holder.countView.setText(String.valueOf(info.getSaleCount()));
			
			// This pattern has no thousands grouping but keeps two decimals, so 1234.5 becomes
			// "1234.50" and 0.456 becomes "0.46".
			DecimalFormat df = new DecimalFormat("####0.00");
			
			holder.amountView.setText(df.format(info.getSaleAmount()));
			
			// The item code is shown as the string the model returns.
			holder.codeView.setText(info.getItemCode());
		}
		return convertView;
	}

}
