/*
 * Shows the shopping cart stored in the local database as a checkable list, with a settlement bar
 * for the checked total and item count. onResume reloads every stored OrderProduct and builds a
 * fresh ShoppingCartAdapter that shares the products list and both total views. The edit button
 * opens ShoppingCartEditActivity for result, and a RESULT_OK reply refills that shared list in
 * place. Settlement sends only the adapter's checked products to OrderConfirmActivity, and back
 * navigation follows the "flag" extra kept in entryFlag.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zenteria.mobile.library.database.DBHelper;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.OrderProduct;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.callback.AccountApi;
import cn.zenteria.mobile.sswt.ui.dreammall.adapter.ShoppingCartAdapter;
import cn.zenteria.mobile.sswt.ui.home.NewHomeActivity;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/** 
 * @ClassName: ShoppingCartActivity
 * @Description:购物车显示
 * 
 */
public class ShoppingCartActivity extends SswtBaseActivity {

	/**购物车列表*/
	private ListView listView;
	/**商品总数量*/
	private TextView oldPriceView;
	/**折后价（大额，享受零售会员折扣后价格）*/
	private TextView realPriceView;
	/**结算*/
	private LinearLayout settlementLayout;
	/**购物车适配器*/
	private ShoppingCartAdapter cartAdapter;
	/**商品列表 */
	private List<OrderProduct> products;
	/**选择的商品列表 */
	private List<OrderProduct> selectedProducts;
	/** 入口标记 */
	private String entryFlag = "";
	
	@Override
	protected void initViews() {
		setContentView(R.layout.activity_shopping_cart);
	}

	@Override
	protected void initData() {
		super.initData();
		listView = (ListView) findViewById(R.id.shopping_cart_listView);
		oldPriceView = (TextView) findViewById(R.id.shopping_cart_discount_price_textView);
		realPriceView = (TextView) findViewById(R.id.order_real_price_textView);
		settlementLayout = (LinearLayout) findViewById(R.id.shopping_cart_settlement_layout);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		findViewById(R.id.shopping_cart_settlement_button).setOnClickListener(this);
		// listview 选择监听
		listView.setOnItemClickListener(new ShoppingCartItemClickListener(this));
	}

	@Override
	protected void initContent() {
		super.initContent();
		setTitleText(getString(R.string.shopping_cart));
		selectedProducts = new ArrayList<OrderProduct>();
		leftLogoButton.setVisibility(View.GONE);
		// flag 获取来源标记 other ：来自非主界面 home:主页
		String tag = getIntent().getStringExtra("flag");
		// Holds the raw extra, which is null when the caller sent no flag; goBack copes with that
		// through TextUtils.isEmpty.
		entryFlag = getIntent().getStringExtra("flag");
		// With no flag, the left button keeps the background the base activity gave it; "home"
		// shows a home-style back icon and any other value shows the plain back icon.
		if (!TextUtils.isEmpty(tag)) {
			if ("home".equals(tag)) {
				leftButton.setBackgroundResource(R.drawable.titlebar_home_back);
			}else {
				leftButton.setBackgroundResource(R.drawable.titlebar_back);
			}
		}
		leftButton.setVisibility(View.VISIBLE);
		rightButton1.setBackgroundResource(R.drawable.edit_button_selector);
		rightButton1.setVisibility(View.VISIBLE);
		rightButton1.setOnClickListener(this);
		leftButton.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any RESULT_OK reply reloads the cart, and the request code is not checked; clearing and
		// refilling the same list object keeps the adapter, which was built on that list, in step.
		if (resultCode == Activity.RESULT_OK) {
			products.clear();
			products.addAll(loadCartProducts());
			// 计算价格
			refreshTotals(products);
			cartAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.titlebar_left_button:
			goBack();
			break;
		case R.id.shopping_cart_settlement_button:
			// An empty cart asks the user to go shopping, and a cart with nothing checked asks
			// them to select goods; only checked items are passed on, as a Serializable extra
			// under "product_list".
			if (products != null && products.size() > 0) {
				Intent intent = new Intent();
				intent.setClass(this, OrderConfirmActivity.class);
				selectedProducts = cartAdapter.getCheckedProducts();
				if (selectedProducts != null && selectedProducts.size() > 0) {
					intent.putExtra("product_list", (Serializable)selectedProducts);
					startActivity(intent);
				}else {
					Toast.makeText(this, getString(R.string.no_remaining_please_select_commodity), Toast.LENGTH_SHORT).show();
				}
			}else {
				Toast.makeText(this, getString(R.string.no_remaining_please_goshopping), Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.titlebar_right_button1:
			if (products != null && products.size() > 0) {
				Intent intent = new Intent();
				intent.setClass(this, ShoppingCartEditActivity.class);
				startActivityForResult(intent, 100);
			}else {
				Toast.makeText(this, getString(R.string.no_remaining_please_goshopping), Toast.LENGTH_SHORT).show();
			}
		default:
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key uses the same entry-flag routing as the title bar back button and
		// is consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloaded on every resume, so a new adapter is built each time; an empty cart hides the
		// settlement bar and shows a go-shopping toast.
		products = loadCartProducts();
		if (products != null && products.size()<1) {
			Toast.makeText(this, getString(R.string.no_remaining_please_goshopping), Toast.LENGTH_SHORT).show();
			settlementLayout.setVisibility(View.GONE);
		}else {
			settlementLayout.setVisibility(View.VISIBLE);
		}
		cartAdapter = new ShoppingCartAdapter(this, products, realPriceView, oldPriceView);
		cartAdapter.setSelectionListener(new ShoppingCartOrderListener(this));
		listView.setAdapter(cartAdapter);
	}
	
	/**
	 * 根据入口标记返回：来自主页时回到主页
	 */
	private void goBack() {
		// A missing flag or "other" just closes the screen; "home" also brings NewHomeActivity
		// forward with FLAG_ACTIVITY_CLEAR_TOP; any other non-empty value leaves the screen open.
		if (!TextUtils.isEmpty(entryFlag)) {
			if ("other".equals(entryFlag)) {
				finish();
			}else if ("home".equals(entryFlag)) {
				finish();
				Intent intent = new Intent();
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.setClass(ShoppingCartActivity.this, NewHomeActivity.class);
				startActivity(intent);
			}
		}else {
			finish();
		}
	}
	

	/** 
	 * 加载购物车商品
	 */
	private List<OrderProduct> loadCartProducts() {
		List<OrderProduct> productsList = DBHelper.getInstance().queryAll(OrderProduct.class);
		return productsList;
	}
	
	/** 
	 * 更新结算合计加总
	 */
	void refreshTotals(List<OrderProduct> products) {
		// 计算价格
		if (products != null && products.size() > 0) {
			double total=0.0;
			double discountePrice = 1.00;
			double originalPrice = 0.0;
			int productcount = 0;
			// The member discount factor is read once per refresh and applied only to items whose
			// channel is "MEMBER"; items with any other or an empty channel pay the full sales
			// price.
			double rule = AccountApi.getRule(ShoppingCartActivity.this);
			for (OrderProduct product : products) {
				discountePrice = 1.00;
				if (!TextUtils.isEmpty(product.getChannel())) {
					if ("MEMBER".equals(product.getChannel())) {
						discountePrice = rule;
					}else {
						discountePrice = 1.00;
					}
				}
				// Example: a MEMBER item with count 2 and sales price "50" under rule 0.9 adds 90,
				// and a non-member item with count 1 at "30" adds 30, giving a total of 120 and a
				// productcount of 3. A non-numeric price string makes Double.valueOf throw
				// NumberFormatException.
				total+=product.getCount()*Double.valueOf(product.getSalesPrice())*discountePrice;
				originalPrice += product.getCount()*Double.valueOf(product.getStandardPrice());
				productcount+=product.getCount();
			}
			// Two decimals with digit grouping, so 120 shows as 120.00 and 1234.5 as 1,234.50
			// under an English locale, after the currency sign string.
			DecimalFormat df = new DecimalFormat("###,###,##0.00");
			StringBuffer priceBuf = new StringBuffer(getString(R.string.rmb_sign_str));
			priceBuf.append(df.format(total));
			realPriceView.setText(priceBuf.toString());
			// This view shows the summed item count, not a price.
			oldPriceView.setText(new StringBuilder().append(productcount).toString());
		}else {
			// A null or empty list shows the sign followed by a bare "0", with no decimals, and a
			// count of 0.
			StringBuffer priceBuf = new StringBuffer(getString(R.string.rmb_sign_str));
			priceBuf.append("0");
			realPriceView.setText(priceBuf.toString());
			oldPriceView.setText("0");
		}
	}

}
