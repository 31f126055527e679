/*
 * Shows the shipping route of one order. initContent reads the "id" extra, which the order detail
 * screen fills with the order id, and posts it to the route endpoint. The reply goes to
 * OrderStatusCallback, and showRoute puts a list of OrderStatusInfo into the list view through a
 * new OrderStatusAdapter.
 */
package cn.zenteria.mobile.sswt.ui.order;

import android.view.View;
import android.widget.ListView;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.OrderStatusInfo;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.order.adapter.OrderStatusAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * <p>展示订单物流列表信息的Activity</p>
 * */
public class OrderStatusActivity extends SswtBaseActivity {

	private String orderId = ""; // 订单流水号
	private ListView routeList; // 物流列表

	/**
	 * <p>显示物流列表</p>
	 * @param route 物流列表信息
	 * */
	void showRoute(List<OrderStatusInfo> route) {
		// Each call builds a fresh adapter, so a later route list replaces the one shown rather
		// than adding to it.
		OrderStatusAdapter orderStatusAdapter = new OrderStatusAdapter(this, route);
		this.routeList.setAdapter(orderStatusAdapter);
	}

	/**
	 * <p>加载物流列表</p>
	 * @param orderId 订单流水号
	 * */
	private void loadRoute(String orderId) {
		showProgressDialog(false);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("orderId", orderId));
		Type resultType = new OrderStatusListType(this).getType();
		HttpClient.getInstance(this).request(this, "https://shop.example/mserver/findRouteMessage.bdo", params, resultType,
				new OrderStatusCallback(this));
	}

	@Override
	public void initViews() {
		this.setContentView(R.layout.activity_order_status);
	}

	@Override
	protected void initData() {
		super.initData();
		this.routeList = (ListView) this.findViewById(R.id.order_status_item_listview);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
	}

	@Override
	protected void initContent() {
		super.initContent();
		this.leftLogoButton.setVisibility(View.GONE);
		this.leftButton.setVisibility(View.VISIBLE);
		this.setTitleText(this.getString(R.string.order_status_str));
		// A missing "id" extra leaves orderId null, and the request is still sent with that value.
		this.orderId = getIntent().getStringExtra("id");
		loadRoute(this.orderId);
	}

}
