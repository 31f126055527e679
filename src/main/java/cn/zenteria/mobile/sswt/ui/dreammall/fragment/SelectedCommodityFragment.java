/*
 * Shows chosen products in a pull-to-refresh grid, twenty per page, with or without a member
 * login. Two broadcast receivers are registered in initData and removed in onDestroy: one changes
 * the category, the other simply reloads. loadProducts sends each request with a
 * SelectedProductPageCallback, and showProducts appends a received page to the grid. The sort,
 * last-item and item-click listeners are built with this fragment and share its products, page,
 * categoryCode, sortCondition and member fields.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.fragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.zenteria.mobile.library.activity.BaseActivity;
import cn.zenteria.mobile.library.fragment.BaseFragment;
import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.library.remote.response.PageEntity;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshBase.Mode;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshGridView;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.MemberInfo;
import cn.zenteria.mobile.sswt.model.Product;
import cn.zenteria.mobile.sswt.ui.callback.AccountApi;
import cn.zenteria.mobile.sswt.ui.dreammall.adapter.ProductAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 精选商品列表
 * 
 */
public class SelectedCommodityFragment extends BaseFragment {
	PullToRefreshGridView gridView;
	ProductAdapter adapter;
	List<Product> products;
	PageEntity<Product> page;
	private RadioGroup sortGroup;
	
	String sortCondition = "DEFAULT";
	String categoryCode = null;
	/**
	 * Set by refresh from AccountApi and read by the category receiver.
	 */
	MemberInfo member = null;
	private String brandId;

	SelectedCommodityFragment$myBroadCast receiver;
	IntentFilter filter;
	
	/**
	 * The second receiver handles attention commodity broadcasts and reloads without changing the
	 * category.
	 */
	SelectedCommodityFragment$myBroadCast1 attentionReceiver;
	IntentFilter attentionFilter;

	@Override
	public void initContentLayout() {
		setContentLayout(R.layout.fragment_select_commodity);
	}

	@Override
	protected void initViews() {
		super.initViews();
		gridView = (PullToRefreshGridView) getActivity().findViewById(
				R.id.commodity_gridView1);
		sortGroup = (RadioGroup) getActivity().findViewById(R.id.commodity_sort_radioGroup1);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		sortGroup.setOnCheckedChangeListener(new SelectedSortChangeListener(this));
		gridView.setOnLastItemVisibleListener(new SelectedLastItemListener(
				this));
		gridView.setOnItemClickListener(new SelectedItemClickListener(this));
	}

	@Override
	protected void initData() {
		super.initData();
		receiver = new SelectedCommodityFragment$myBroadCast(this);
		filter = new IntentFilter();
		filter.addAction("com.broadcast.selectedCommodity");
		getActivity().registerReceiver(receiver, filter);
		
		attentionReceiver = new SelectedCommodityFragment$myBroadCast1(this);
		attentionFilter = new IntentFilter();
		attentionFilter.addAction("com.broadcast.attentionCommodity");
		getActivity().registerReceiver(attentionReceiver, attentionFilter);
		// Taken from the hosting activity's intent, and null when that intent has no brand_id
		// extra.
		brandId = getActivity().getIntent().getStringExtra("brand_id");
		products = new ArrayList<Product>();
		// The adapter gets the tag "0", where the member benefit grid uses "1".
		adapter = new ProductAdapter((BaseActivity) getActivity(), products,
				"0");
		gridView.setAdapter(adapter);
		gridView.setMode(Mode.MANUAL_REFRESH_ONLY);
		// initData sends no request itself. Checking the default sort button raises the group's
		// check-changed callback when the state changes.
		RadioButton btn = (RadioButton) getActivity().findViewById(R.id.commodity_sort_default_radioButton1);
		if(btn != null){
			btn.setChecked(true);
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * 刷新商品
	 */
	final void refresh() {
		// The member is re-read on every refresh, so a login since the last load takes effect.
		member = AccountApi.getMemberInfo(getActivity());
		// Requests go out even without a login, with an empty token, unlike the member benefit
		// list, which skips the request.
		if (!TextUtils.isEmpty(member.getLoginToken())) {
			loadProducts(member.getLoginToken(), categoryCode, sortCondition,
					"", 1, 20);
		}else{
			loadProducts("", categoryCode, sortCondition,
					"", 1, 20);
		}
	}

	/**
	 * 加载精选商品数据
	 * 
	 * @param loginToken
	 * @param categoryCode
	 * @param selectCondition
	 * @param keyword
	 * @param p
	 * @param pageSize
	 */
	final void loadProducts(String loginToken, String categoryCode,
			String selectCondition,String keyword, int p, int pageSize) {
		// Each call shows the loading indicator before the request is sent.
		showLoading(false);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("loginToken", loginToken));
		params.add(new BasicNameValuePair("categoryCode", categoryCode));
		params.add(new BasicNameValuePair("keyword", keyword));
		params.add(new BasicNameValuePair("selectCondition", selectCondition));
		params.add(new BasicNameValuePair("pageIndex", p + ""));
		params.add(new BasicNameValuePair("pageSize", pageSize + ""));
		Type type = new SelectedProductTypeToken(this).getType();
		HttpClient.getInstance(getActivity()).request(
				getActivity(),
				"http://api.example/mserver/sswt_pageProductsByChosen.bdo",
				params,
				type,
				new SelectedProductPageCallback(this));
	}

	/**
	 * 显示商品
	 * 
	 * @param page
	 */
	void showProducts(PageEntity<Product> page) {
		// Rows are appended, so callers clear products before loading page 1.
		if (products != null && page != null)
			products.addAll(page.getList());
		// On page 1, or with no page, a new adapter is built over the same products list. Later
		// pages only notify the existing adapter.
		if (adapter == null || page == null || page.isFirstPage()) {
			adapter = new ProductAdapter((BaseActivity) getActivity(), products,
					"0");
			gridView.setAdapter(adapter);
		}
		gridView.setMode(Mode.MANUAL_REFRESH_ONLY);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Both receivers registered in initData are removed here. They were registered on the
		// activity, so they are unregistered from the activity as well.
		getActivity().unregisterReceiver(receiver);
		getActivity().unregisterReceiver(attentionReceiver);
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
