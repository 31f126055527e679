/*
 * Shows the stored cart products in an editable list through ShoppingCartAdapter2, which is also
 * handed the title bar's save button. The products are read from the database once, in
 * initContent, which relies on the list view that initData looks up.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import android.view.View;
import android.widget.ListView;

import cn.zenteria.mobile.library.database.DBHelper;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.OrderProduct;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.dreammall.adapter.ShoppingCartAdapter2;

import java.util.List;

/** 
 * @ClassName: ShoppingCartEditActivity
 * @Description: 购物车编辑
 * 
 */
public class ShoppingCartEditActivity extends SswtBaseActivity {

	/** 购物车编辑列表 */
	private ListView listView;
	/** 购物车编辑适配器 */
	private ShoppingCartAdapter2 editAdapter;
	
	@Override
	protected void initViews() {
		setContentView(R.layout.activity_shopping_cart_edit);
	}

	@Override
	protected void initData() {
		super.initData();
		listView = (ListView) findViewById(R.id.shopping_cart_listView);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
	}

	@Override
	protected void initContent() {
		super.initContent();
		setTitleText(getString(R.string.edit_shopping_cart));
		leftLogoButton.setVisibility(View.GONE);
		leftButton.setVisibility(View.VISIBLE);
		rightButton1.setBackgroundResource(R.drawable.save_button_selector);
		rightButton1.setVisibility(View.VISIBLE);
		rightButton1.setOnClickListener(this);
		// Besides the list loaded from the database, the adapter receives rightButton1, the button
		// this screen styles as save.
		editAdapter = new ShoppingCartAdapter2(this, loadProducts(), rightButton1);
		listView.setAdapter(editAdapter);
	}

	/** 
	 * 加载商品列表
	 */
	private List<OrderProduct> loadProducts() {
		List<OrderProduct> products = DBHelper.getInstance().queryAll(OrderProduct.class);
		return products;
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Both title bar branches are empty, so only super.onClick acts on these clicks here.
		switch (v.getId()) {
		case R.id.titlebar_left_button:

			break;
		case R.id.titlebar_right_button1:

			break;

		default:
			break;
		}

	}

}
