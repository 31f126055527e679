/*
 * Lists the signed-in user's orders in a pull-to-refresh list, one page at a time. initContent
 * reads the login token and the back-button style from the intent, starts with an empty orders
 * list and requests page 1 of 20 NORMAL orders. Replies go to OrderListCallback, and showOrders
 * appends each page to the same list the adapter wraps. A result for request code 102 carrying
 * flag=true clears the list and reloads page 1; the order detail screen sends such a flag on its
 * way back.
 */
package cn.zenteria.mobile.sswt.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.library.remote.response.PageEntity;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshBase;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshListView;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.OrderListItemInfo;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.order.adapter.OrderListAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * <p>个人订单页面显示的订单列表类</p>
 * */
public class OrderActivity extends SswtBaseActivity {

	// 显示订单的显示列表
	PullToRefreshListView listView;
	// 订单列表数据
	List<OrderListItemInfo> orders;
	// 订单列表适配器
	OrderListAdapter adapter;
	// 保存订单的页式对象
	PageEntity<OrderListItemInfo> orderPage;
	// 保存登录标识
	String loginToken;

	/**
	 * <p>发送请求，加载订单列表</p>
	 * @param loginToken 登录标识
	 * @param pageIndex 分页号
	 * @param pageSize 分页大小
	 * */
	void loadOrders(String loginToken, int pageIndex, int pageSize) {
		// Both callers here pass page 1 with size 20. The numbers are sent to the server as
		// decimal strings.
		this.showProgressDialog(false);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("loginToken", loginToken));
		params.add(new BasicNameValuePair("type", "NORMAL"));
		params.add(new BasicNameValuePair("pageIndex", new StringBuilder().append(pageIndex).toString()));
		params.add(new BasicNameValuePair("pageSize", new StringBuilder().append(pageSize).toString()));
		Type resultType = new OrderListPageType(this).getType();
		HttpClient.getInstance(this).request(this, "https://shop.example/mserver/pageOrdersByParams.bdo", params, resultType,
				new OrderListCallback(this));
	}

	/**
	 * <p>完成对订单列表页面的显示</p>
	 * @param list 订单实体列表
	 * */
	void showOrders(List<OrderListItemInfo> list) {
		// Appends to the rows already held, so a fresh load must start from an empty list. A null
		// list appends nothing but still notifies the adapter.
		if (this.orders != null && list != null) {
			orders.addAll(list);
		}
		// The adapter is built once, around the orders list itself, so later pages need only
		// addAll plus a notify rather than a new adapter.
		if (adapter == null) {
			adapter = new OrderListAdapter(this, this.orders);
			this.listView.setAdapter(adapter);
		}
		adapter.notifyDataSetChanged();
	}

	// 完成对所有控件的加载与声明
	@Override
	public void initViews() {
		this.setContentView(R.layout.fragment_orders);
	}

	// 完成对所有控件赋值
	@Override
	protected void initData() {
		super.initData();
		this.listView = (PullToRefreshListView) this.findViewById(R.id.member_order_listView);
		// MANUAL_REFRESH_ONLY keeps pull gestures from starting a refresh. Further pages are tied
		// to the last-item-visible listener instead.
		this.listView.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);
	}

	// 完成对所有控件事件注册
	@Override
	protected void initListeners() {
		super.initListeners();
		this.listView.setOnItemClickListener(new OrderItemClickListener(this));
		this.listView.setOnLastItemVisibleListener(new OrderLoadMoreListener(this));
	}

	// 完成对所有数据加载
	@Override
	protected void initContent() {
		super.initContent();
		this.setTitleText(this.getString(R.string.my_self_ordering));
		this.loginToken = this.getIntent().getStringExtra("loginToken");	
		String login = this.getIntent().getStringExtra("login");	
		this.leftLogoButton.setVisibility(View.GONE);
		// Only a non-empty "login" extra changes the back button's background. "home" picks the
		// home-style image, any other value picks the plain back image, and a missing extra keeps
		// the layout's default.
		if(!TextUtils.isEmpty(login)){
			if(login.equals("home")){
				this.leftButton.setBackgroundResource(R.drawable.titlebar_home_back);
			}else{
				this.leftButton.setBackgroundResource(R.drawable.titlebar_back);
			}
		}
			
		this.leftButton.setVisibility(View.VISIBLE);
		// The list must exist before loadOrders runs, because showOrders only appends into an
		// existing list.
		this.orders = new ArrayList<OrderListItemInfo>();
		loadOrders(this.loginToken, 1, 20);
	}

	/**
	 * <p>接收返回结果，标识为true时重新加载订单列表</p>
	 * */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 102:
			if (Activity.RESULT_OK == resultCode) {
				// data is read only on RESULT_OK. A missing flag extra counts as false and leaves
				// the list as it is.
				if (data.getBooleanExtra("flag", false)) {
					// Clearing the list the adapter shows drops the old rows, so the reloaded
					// first page is not appended after them.
					this.orders.clear();
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}
					loadOrders(this.loginToken, 1, 20);
				}
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

	}
}
