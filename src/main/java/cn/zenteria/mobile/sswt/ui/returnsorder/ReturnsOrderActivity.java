/*
 * Lists the user's returns orders page by page, using the login token from the launching intent.
 * initContent creates the empty item list and requests page 1. ReturnsOrderPageCallback then
 * stores the page and calls showOrders, which appends the rows and creates the adapter on first
 * use. LoadMoreListener and ReturnsOrderItemClickListener read these package-visible fields.
 */
package cn.zenteria.mobile.sswt.ui.returnsorder;

import android.content.Intent;
import android.view.View;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.library.remote.response.PageEntity;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshBase.Mode;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshListView;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.ReturnsOrderListItemInfo;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.returnsorder.adapter.ReturnsOrderListAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ReturnsOrderActivity extends SswtBaseActivity {
	PullToRefreshListView listView;
	PageEntity<ReturnsOrderListItemInfo> page;
	List<ReturnsOrderListItemInfo> items;
	ReturnsOrderListAdapter adapter;
	
	/**
	 * 用户令牌
	 */
	String loginToken;
	
	/**
	 * Shows a progress dialog and posts the token and paging values as form pairs.
	 * ReturnsOrderPageCallback dismisses the dialog and ends the refresh state whether or not the
	 * call fails.
	 */
	void loadOrders(String loginToken, int pageIndex, int pageSize) {
		this.showProgressDialog(false);

		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("loginToken", loginToken));
		nvps.add(new BasicNameValuePair("pageIndex", String.valueOf(pageIndex)));
		nvps.add(new BasicNameValuePair("pageSize", String.valueOf(pageSize)));
		
		//创建返回对象的类型
		Type typeToken = new ReturnsOrderPageType(ReturnsOrderActivity.this).getType();

		HttpClient.getInstance(ReturnsOrderActivity.this).request(
				ReturnsOrderActivity.this, 
				"http://server.example/mserver/getReturnOrderList.bdo", 
				nvps, 
				typeToken, 
				new ReturnsOrderPageCallback(ReturnsOrderActivity.this));
	}
	
	/**
	 * Appends rather than replaces, so rows accumulate across pages. The adapter wraps this.items,
	 * which initContent creates before the first load.
	 */
	void showOrders(List<ReturnsOrderListItemInfo> items) {
		if (this.items != null && items != null) {
			this.items.addAll(items);
		}
		
		if (adapter == null) {
			adapter = new ReturnsOrderListAdapter(this, this.items);
			listView.setAdapter(adapter);
		}
		
		// 更新列表
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void initViews() {
		setContentView(R.layout.activity_returns_orders);
	}
	

	@Override
	protected void initData() {
		super.initData();
		
		listView = (PullToRefreshListView)this.findViewById(R.id.member_order_listView);
		// Pull gestures start no refresh; loads come only from initContent and LoadMoreListener.
		listView.setMode(Mode.MANUAL_REFRESH_ONLY);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		
		listView.setOnItemClickListener(new ReturnsOrderItemClickListener(this));
		listView.setOnLastItemVisibleListener(new LoadMoreListener(this));
	}


	@Override
	protected void initContent() {
		super.initContent();
		
		setTitleText(getString(R.string.my_sales_return_order_str));
		
		//读取loginToken
		Intent intent = getIntent();
		this.loginToken = intent.getStringExtra("loginToken");
		
		this.leftLogoButton.setVisibility(View.GONE);
		this.leftButton.setBackgroundResource(R.drawable.titlebar_back);
		this.leftButton.setVisibility(View.VISIBLE);
		
		this.items = new ArrayList<ReturnsOrderListItemInfo>();
		// Starts at page index 1 with 20 rows; later pages reuse the page size reported back by
		// the server.
		loadOrders(loginToken, 1, 20);
	}
}
