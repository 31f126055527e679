/*
 * Cart list adapter that renders each OrderProduct, tracks which rows are checked and writes the
 * cart totals into two TextViews owned by the screen. Checked flags live in a SparseBooleanArray
 * keyed by row position and shared with the row listeners. CheckedChangeListener writes these
 * flags and notifies the SelectionListener. DeleteClickListener goes through confirmDelete to a
 * DeleteConfirmListener, which edits the list, the store and the totals. Because the flags follow
 * positions rather than products, any change to the list order must shift the flags as well.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.config.ServerConfig;
import cn.zenteria.mobile.sswt.model.OrderProduct;
import cn.zenteria.mobile.sswt.ui.callback.AccountApi;
import cn.zenteria.mobile.sswt.ui.dreammall.ShoppingCartActivity;
import cn.zenteria.mobile.sswt.ui.order2.OrderProductStore;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCartAdapter extends BaseAdapter {
	/**
	 * Package-private so the row listeners can read and edit the list directly; the constructor
	 * keeps the caller's list rather than a copy.
	 */
	List<OrderProduct> products;
	/**
	 * Missing keys read as false, so a position that was never stored counts as unchecked.
	 */
	SparseBooleanArray checkedStates;
	SelectionListener selectionListener;
	private ShoppingCartActivity activity;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;
	private TextView totalPriceView = null;
	private TextView totalCountView = null;
	private String memberLabel = "";
	public ShoppingCartAdapter(ShoppingCartActivity activity,
			List<OrderProduct> products, TextView totalView, TextView countView) {
		this.activity = activity;
		this.products = products;
		// Every row starts checked. products must be assigned first, because the loop bound comes
		// from getCount.
		checkedStates = new SparseBooleanArray();
		for (int i = 0; i < getCount(); i++) {
			checkedStates.put(i, true);
		}
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.loading_detail_bg)
				.showImageForEmptyUri(R.drawable.loading_detail_bg)
				.showImageOnFail(R.drawable.loading_detail_bg)
				.bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true)// 是否缓存到内存
				.cacheOnDisc(true)// 是否完全缓存到磁盘
				.build();// 创建配置过得DisplayImageOption对象
		this.totalCountView = countView;
		this.totalPriceView = totalView;

		// The member label is read only once here, so getView shows the same text for the life of
		// this adapter.
		loadMemberLabel();
		// The initial totals cover the whole list, which matches the all-checked state set above.
		updateTotals(products);
	}

	/**
	 * Only the positive button deletes; the negative button has no listener and just dismisses the
	 * dialog.
	 */
	void confirmDelete(OrderProduct orderProduct) {
		AlertDialog dialog = new AlertDialog.Builder(activity)
				.setPositiveButton(R.string.base_progress_dialog_ok,
						new DeleteConfirmListener(this, orderProduct))
				.setNegativeButton(R.string.base_progress_dialog_cancel, null)
				.create();
		dialog.setTitle(R.string.base_progress_dialog_title);
		dialog.setMessage(activity
				.getString(R.string.delete_from_shopping_cart));
		dialog.show();
	}

	/**
	 * Passes the row's _id as the single argument of the "_id=?" selection to
	 * OrderProductStore.saveOrderProducts.
	 */
	void deleteCartItem(String id) {

		String where = "_id=?";
		String args[] = { id };

		OrderProductStore.saveOrderProducts(activity, where, args);

	}

	/**
	 * Writes the price total and the item count of the given products into the two total views. A
	 * null or empty list shows the currency sign followed by "0", and a count of 0.
	 */
	void updateTotals(List<OrderProduct> products) {
		if(products!=null&&products.size()>0){
			double totalPrice = 0.0d;
			// Reset to 1.0 for each row; only a MEMBER channel gets the member rate.
			double discountRate=1.0D;
			double sskPrice=0.0D;
			int totalCount = 0;
			
			// The member rate is fetched once and applied only to rows whose channel is exactly
			// "MEMBER".
			double discount=AccountApi.getRule(activity);
			for (OrderProduct orderProduct : products) {
				String channel=orderProduct.getChannel();
				discountRate=1.0D;
				if(!TextUtils.isEmpty(channel)){//渠道不为空时重新取折扣
					if("MEMBER".equals(channel)){//会员折扣
						discountRate=discount;
					
					}else{
						discountRate=1.0D;
					}
				}
				
				// For example, a MEMBER row with count 2, sales price "10.5" and rate 0.9 adds 2 ×
				// 10.5 × 0.9 = 18.9, shown as "18.90". A non-numeric price string throws
				// NumberFormatException.
				totalPrice += orderProduct.getCount() * Double.valueOf(orderProduct.getSalesPrice())*discountRate;//最终现金金额
				sskPrice += orderProduct.getCount() * Double.valueOf(orderProduct.getStandardPrice());//不打折的价值
				
				// Counts units, not rows: rows with counts 2 and 3 show 5.
				totalCount += orderProduct.getCount();
			}
			// 合计
			DecimalFormat df = new DecimalFormat("###,###,##0.00");
			String format = df.format(totalPrice);
			
			String allFormat = activity.getString(R.string.rmb_sign_str)
					+ format;
				
			this.totalPriceView.setText(allFormat);
			this.totalCountView.setText(totalCount + "");
		}else{
			this.totalPriceView.setText(activity.getString(R.string.rmb_sign_str)+"0");
			this.totalCountView.setText("0");
		}
	}

	private void loadMemberLabel() {
		memberLabel = AccountApi.getRuleText(activity);

	}

	/**
	 * Walks the positions in list order and keeps those flagged true, so the result follows the
	 * list's order.
	 */
	public List<OrderProduct> getCheckedProducts() {
		List<OrderProduct> checkedProducts = new ArrayList<OrderProduct>();
		for (int i = 0; i < getCount(); i++) {
			if (checkedStates.get(i))
				checkedProducts.add((OrderProduct) getItem(i));
		}
		return checkedProducts;
	}

	public void setSelectionListener(SelectionListener selectionListener) {
		this.selectionListener = selectionListener;
		// Reports the full list at once, which matches the checked set only while every row is
		// still checked, as it is after construction.
		if (this.selectionListener != null) {
			this.selectionListener.onSelectionChanged(this.products);
		}
	}

	@Override
	public int getCount() {
		// A null list reads as empty, so the constructor loop and getCheckedProducts then do
		// nothing.
		return (products == null) ? 0 : products.size();
	}

	@Override
	public Object getItem(int position) {
		return (products == null) ? null : products.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CartItemHolder vh;
		if (convertView == null) {
			vh = new CartItemHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.shopping_cart_list_item, null);
			if (convertView != null) {
				vh.checkBox = (CheckBox) convertView
						.findViewById(R.id.shopping_cart_checkView);
				vh.stockView = (TextView) convertView
						.findViewById(R.id.commodity_stock_textView);
				vh.skuName1View = (TextView) convertView
						.findViewById(R.id.commodity_sku_prop_name1_textView);
				vh.skuName2View = (TextView) convertView
						.findViewById(R.id.commodity_sku_prop_name2_textView);
				vh.skuValue1View = (TextView) convertView
						.findViewById(R.id.commodity_sku_prop_value1_textView);
				vh.skuValue2View = (TextView) convertView
						.findViewById(R.id.commodity_sku_prop_value2_textView);
				vh.countView = (TextView) convertView
						.findViewById(R.id.commodity_count_textView);
				vh.logoView = (ImageView) convertView
						.findViewById(R.id.commodity_logo_imageView);
				vh.nameView = (TextView) convertView
						.findViewById(R.id.commodity_name_textView);
				vh.priceView = (TextView) convertView
						.findViewById(R.id.commodity_price_textView);
				vh.deleteButton = (Button) convertView
						.findViewById(R.id.shopping_cart_delete_commodity_button);
				vh.memberButton = (Button) convertView
						.findViewById(R.id.discount_member_btn);
				convertView.setTag(vh);
			}
		} else {
			vh = (CartItemHolder) convertView.getTag();
		}
		OrderProduct product = (OrderProduct) getItem(position);

		if (product != null) {

			String channel = product.getChannel();
			// The member button shows the label only for channel "MEMBER". Every other case hides
			// it, so a recycled row never keeps the button.
			if (channel != null && !TextUtils.isEmpty(channel)) {
				if ("MEMBER".equals(channel)) {

					vh.memberButton.setVisibility(View.VISIBLE);
					vh.memberButton.setText(memberLabel);
				} else {
					vh.memberButton.setVisibility(View.GONE);
				}
			} else {
				vh.memberButton.setVisibility(View.GONE);
			}

			String url = product.getProductLogo();

			url = ServerConfig.buildUrl(url);

			imageLoader.displayImage(url, vh.logoView, displayOptions);

			vh.nameView.setText(product.getProductName());
			// The row price is the undiscounted sales price per unit; the member rate only enters
			// the totals.
			DecimalFormat df = new DecimalFormat("###,###,##0.00");
			String format = df.format(Double
					.valueOf(product.getSalesPrice()));// 金额format
			String allFormat = activity.getString(R.string.rmb_sign_str)
					+ format;


			vh.priceView.setText(allFormat);
			vh.countView.setText(product.getCount() + "");

			if (!TextUtils.isEmpty(product.getPropName1())) {
				vh.skuName1View.setText(product.getPropName1() + "：");
			} else {
				vh.skuName1View.setText("");
			}
			if (!TextUtils.isEmpty(product.getPropName2())) {
				vh.skuName2View.setText(product.getPropName2() + "：");
			} else {
				vh.skuName2View.setText("");
			}
			vh.skuValue1View.setText(product.getPropValueName1());
			vh.skuValue2View.setText(product.getPropValueName2());
			// The cast truncates a fractional stock; for example, 12.7 shows as 12 followed by the
			// unit name.
			int stockCount=(int)product.getStock();
			vh.stockView.setText(stockCount + product.getUnitName());
		}

		// The new listener is attached before setChecked below, so restoring the state fires this
		// position's listener, not the one left from the recycled row's earlier position.
		vh.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(
				this, position));
		// Rebound on every call, since a recycled row may now show a different product.
		vh.deleteButton.setOnClickListener(new DeleteClickListener(this, product));

		if (checkedStates.get(position)) {
			vh.checkBox.setChecked(true);
		} else {
			vh.checkBox.setChecked(false);

		}

		return convertView;
	}

}
