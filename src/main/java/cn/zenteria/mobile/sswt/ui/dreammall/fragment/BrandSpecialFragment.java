/*
 * Shows a paged list of brand specials in a pull-to-refresh list, loading them from the server
 * twenty brands at a time. initData registers a broadcast receiver, builds the adapter over the
 * shared brands list and loads page 1. BrandPageCallback appends each reply through showBrands and
 * keeps the latest page in page. BrandSpecialLastItemListener requests the next page when the last
 * row shows, and the broadcast receiver swaps the category and reloads. The receiver is registered
 * on the activity in initData and unregistered from it in onDestroy.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.fragment;

import android.content.IntentFilter;
import android.util.DisplayMetrics;

import cn.zenteria.mobile.library.fragment.BaseFragment;
import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.library.remote.response.PageEntity;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshBase.Mode;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshListView;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.BrandInfo;
import cn.zenteria.mobile.sswt.ui.dreammall.adapter.BrandAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 品牌特卖列表
 * 
 */
public class BrandSpecialFragment extends BaseFragment {
	PullToRefreshListView listView;
	BrandAdapter adapter;
	List<BrandInfo> brands;
	/**
	 * Holds the last page received and stays null until the first reply arrives; the last-item
	 * listener treats null as nothing more to load.
	 */
	PageEntity<BrandInfo> page;
	/**
	 * Default category; the receiver replaces it with the code from each broadcast.
	 */
	String categoryCode = "all";
	int screenWidth = 0;
	int itemWidth = 0;

	BrandSpecialFragment$myBroadCast receiver;
	IntentFilter filter;

	@Override
	public void initContentLayout() {
		setContentLayout(R.layout.fragment_brand_special);
	}

	@Override
	protected void initViews() {
		super.initViews();
		listView = (PullToRefreshListView) getActivity().findViewById(
				R.id.commodity_brand_listView);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		listView.setOnLastItemVisibleListener(new BrandSpecialLastItemListener(
				this));
		listView.setOnItemClickListener(new BrandItemClickListener(this));
	}

	@Override
	protected void initData() {
		super.initData();
		receiver = new BrandSpecialFragment$myBroadCast(this);
		filter = new IntentFilter();
		filter.addAction("com.broadcast.brandSpecial");
		getActivity().registerReceiver(receiver, filter);
		brands = new ArrayList<BrandInfo>();
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		// Each item gets three fifths of the screen width, so a 1080-pixel-wide screen gives 1080
		// * 3 / 5 = 648 pixels.
		itemWidth = screenWidth * 3 / 5;
		adapter = new BrandAdapter(getActivity(), brands, screenWidth,
				itemWidth);
		listView.setAdapter(adapter);
		listView.setMode(Mode.MANUAL_REFRESH_ONLY);
		refresh();
	}

	/**
	 * Starts over at page 1, and empties the list before the request because showBrands only
	 * appends.
	 */
	private void refresh() {
		brands.clear();
		showLoading(false);
		loadBrands(categoryCode, 1, 20);
	}

	/**
	 * 加载品牌数据
	 * 
	 * @param categoryCode
	 * @param pageIndex
	 * @param pageSize
	 */
	final void loadBrands(String categoryCode, int pageIndex, int pageSize) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// "all" means no category filter
		if (categoryCode.equals("all"))
			categoryCode = null;
		params.add(new BasicNameValuePair("categoryCode", categoryCode));
		params.add(new BasicNameValuePair("pageIndex", pageIndex + ""));
		params.add(new BasicNameValuePair("pageSize", pageSize + ""));
		Type type = new BrandTypeToken(this).getType();
		HttpClient.getInstance(getActivity()).request(
				getActivity(),
				"http://api.example/mserver/pageSpecialBrandByParams.bdo", params,
				type, new BrandPageCallback(this));
	}

	/**
	 * 显示品牌数据
	 * 
	 * @param brands
	 */
	void showBrands(List<BrandInfo> brands) {
		// Appends rather than replaces, so callers must clear brands before loading page 1.
		if (this.brands != null && brands != null)
			this.brands.addAll(brands);
		if (adapter == null) {
			adapter = new BrandAdapter(getActivity(), this.brands, screenWidth,
					itemWidth);
			listView.setAdapter(adapter);
		}
		adapter.notifyDataSetChanged();
		listView.setMode(Mode.MANUAL_REFRESH_ONLY);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(receiver);
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
