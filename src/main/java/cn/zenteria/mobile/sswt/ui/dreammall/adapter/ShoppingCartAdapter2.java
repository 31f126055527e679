/*
 * Backs the editable shopping cart list and owns the state its row listeners share: the products
 * list, the hosting activity and the canCheckout flag. Each bind attaches fresh delete, plus and
 * minus listeners for its row and re-attaches a checkout listener to the external checkout button.
 * Delete goes through a confirmation dialog and then deleteFromCart. Checkout replaces all stored
 * OrderProduct records with the in-memory list inside one database transaction and finishes the
 * activity with RESULT_OK.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zenteria.mobile.library.database.DBHelper;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.config.ServerConfig;
import cn.zenteria.mobile.sswt.model.OrderProduct;
import cn.zenteria.mobile.sswt.ui.order2.OrderProductStore;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class ShoppingCartAdapter2 extends BaseAdapter {

	private ImageLoader imageLoader = ImageLoader.getInstance();	
	
	private DisplayImageOptions displayOptions = null;
	/**
	 * Package-visible so listeners can change counts and remove entries in place; this same list
	 * object is what checkout persists.
	 */
	List<OrderProduct> products = null;	
	Activity activity = null;
	DBHelper dbHelper = null;
	private Button checkoutButton = null;
	/**
	 * Written by CheckoutListener just before it decides whether to call checkout.
	 */
	boolean canCheckout = true;
	
	public ShoppingCartAdapter2(Activity aActivity, List<OrderProduct> aProducts, Button aCheckoutButton) {
		activity = aActivity;
		products = aProducts;
		checkoutButton = aCheckoutButton;
        
		displayOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.loading_detail_bg) // 设置图片在下载期间显示的图片
			.showImageForEmptyUri(R.drawable.loading_detail_bg)// 设置图片Uri为空或是错误的时候显示的图片
			.showImageOnFail(R.drawable.loading_detail_bg)	// 设置图片加载/解码过程中错误时候显示的图片
			.bitmapConfig(Bitmap.Config.RGB_565)
			.cacheInMemory(true)// 设置下载的图片是否缓存在内存中
			.cacheOnDisc(true)// 设置下载的图片是否缓存在SD卡中
			.build();							// 构建完成
		
		dbHelper = DBHelper.getInstance();
	}
	
	/**
	 * The positive button runs DeleteConfirmListener2 for this product; the negative button has no
	 * listener and only dismisses the dialog.
	 */
	void showDeleteDialog(OrderProduct aProduct)
	{
		//创建Builder  
        AlertDialog alertDialog = new AlertDialog.Builder(activity)  
			.setPositiveButton(R.string.base_progress_dialog_ok, new DeleteConfirmListener2(this, aProduct))
			.setNegativeButton(R.string.base_progress_dialog_cancel, null)  
					.create();
		alertDialog.setTitle(R.string.base_progress_dialog_title);
		alertDialog.setMessage(activity.getString(R.string.delete_from_shopping_cart));
        alertDialog.show();
	}
	
	/**
	 * aProductId is the row's _id, bound to the placeholder of the _id=? clause.
	 */
	void deleteFromCart(String aProductId)
	{
		String[] args = new String[] { aProductId };
		
		OrderProductStore.saveOrderProducts(activity, "_id=?", args);
	}
	
	/**
	 * The stored cart is cleared and then refilled from the current list. setTransactionSuccessful
	 * is reached only if the delete and every insert ran without an exception, and endTransaction
	 * runs in any case. The result and finish below run whether or not saving threw.
	 */
	final void checkout()
	{
		List<OrderProduct> productList = getProducts();
		
		try {
			DBHelper.getInstance().beginTransaction();
			DBHelper.getInstance().deleteAll(OrderProduct.class);
			
			for(OrderProduct op : productList){
				DBHelper.getInstance().insert(op);
			}
			
			DBHelper.getInstance().setTransactionSuccessful();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally{
			DBHelper.getInstance().endTransaction();
		}
		
		activity.setResult(Activity.RESULT_OK, null);
		activity.finish();
    }

	public List<OrderProduct> getProducts() {
		return products;
	}

	@Override
	public int getCount() {
		// A null list gives an empty cart instead of an exception.
		return (products == null ? 0 : products.size());
	}

	@Override
	public Object getItem(int position) {
		return (products == null ? null : products.get(position));
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShoppingCartViewHolder viewHolder = null;
		
		// A new row inflates and caches its views in the tag, while a recycled row reuses the
		// cached holder.
		if (convertView == null) {
			viewHolder = new ShoppingCartViewHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.shopping_cart_edit_list_item, null);
			
			if (convertView != null) {
				viewHolder.deleteButton = (Button)convertView.findViewById(R.id.shopping_cart_delete_commodity_button);
				viewHolder.countText = (TextView)convertView.findViewById(R.id.commodity_count_textView);
				viewHolder.logoImage = (ImageView)convertView.findViewById(R.id.commodity_logo_imageView);
				viewHolder.nameText = (TextView)convertView.findViewById(R.id.commodity_name_textView);
				viewHolder.priceText = (TextView)convertView.findViewById(R.id.commodity_price_textView);
				viewHolder.addButton = (Button)convertView.findViewById(R.id.commodity_add_count_button);
				viewHolder.countText = (TextView)convertView.findViewById(R.id.commodity_count_textView);
				viewHolder.subButton = (Button)convertView.findViewById(R.id.commodity_sub_count_button);
				
				convertView.setTag(viewHolder);	
			}
		}
		else {
			viewHolder = (ShoppingCartViewHolder)convertView.getTag();
		}
		
		OrderProduct orderProduct = (OrderProduct)getItem(position);
		if (orderProduct != null) {
			
			String logoUrl = ServerConfig.buildUrl(orderProduct.getProductLogo());
			imageLoader.displayImage(logoUrl, viewHolder.logoImage, displayOptions);
			
			viewHolder.nameText.setText(orderProduct.getProductName());
			// The pattern groups thousands and forces two decimals, so a sales price of 1234.5
			// shows as 1,234.50 after the currency sign.
			DecimalFormat df=new DecimalFormat("###,###,##0.00");
			
			String salesPrice = activity.getString(R.string.rmb_sign_str);
			salesPrice = salesPrice + df.format(Double.valueOf(orderProduct.getSalesPrice()));
			viewHolder.priceText.setText(salesPrice);
			// This text is what AddCountListener and SubCountListener parse on the next tap.
			viewHolder.countText.setText(orderProduct.getCount()+"");
		}
		
		// Listeners are recreated on each bind because a recycled view may now show another
		// position. The plus and minus listeners receive the holder so they update this row's
		// views.
		viewHolder.deleteButton.setOnClickListener(new DeleteClickListener2(this, orderProduct));
		viewHolder.addButton.setOnClickListener(new AddCountListener(this, viewHolder, orderProduct, position));
		viewHolder.subButton.setOnClickListener(new SubCountListener(this, viewHolder, orderProduct, position));
		
		// The checkout button sits outside the rows, so its listener is replaced on every bind;
		// each replacement captures the same products list.
		checkoutButton.setOnClickListener(new CheckoutListener(this, products));
		
		return convertView;
	}
}
