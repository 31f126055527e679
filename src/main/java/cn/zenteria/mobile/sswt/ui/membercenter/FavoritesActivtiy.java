/*
 * Shows the member's favorite products in a grid and reloads page 1 with 30 items each time the
 * screen resumes. showPage appends each page to the products list and rebinds the adapter when a
 * first page arrives. On resume, the screen also registers a receiver for the logout action that
 * finishes it, and onDestroy unregisters that receiver.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import android.content.IntentFilter;
import android.view.View;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.library.remote.response.PageEntity;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshBase.Mode;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshGridView;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.Product;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.membercenter.adapter.ProductImageAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class FavoritesActivtiy extends SswtBaseActivity {

	FavoritesActivtiy$myBroadCast receiver;
	IntentFilter filter;

	PullToRefreshGridView gridView;
	List<Product> products;
	PageEntity<Product> page;
	private boolean autoRefresh = true;
	private ProductImageAdapter adapter;

	/**
	 * products is replaced with a new list on every resume, so the adapter is rebuilt on a first
	 * or null page to bind to the current list. Later pages only append and refresh. Example:
	 * after a resume, page 1 with 30 items creates a fresh adapter over those 30, and page 2 adds
	 * to that same list.
	 */
	void showPage(PageEntity<Product> page) {
		if (products != null && page != null && page.getList() != null) {
			products.addAll(page.getList());
		}
		if (adapter == null || page == null || page.isFirstPage()) {
			adapter = new ProductImageAdapter(this, products);
			gridView.setAdapter(adapter);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Read from the launching Intent in initContent and sent with every request.
	 */
	String loginToken;

	/**
	 * Posts the token, page index and page size as form pairs; the reply goes to
	 * FavoritesProductPageCallback, built with this activity. Unlike the account screens, the
	 * caller shows the progress dialog.
	 */
	void loadFavorites(String loginToken, int pageIndex, int pageSize) {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("loginToken", loginToken));
		params.add(new BasicNameValuePair("pageIndex", pageIndex + ""));
		params.add(new BasicNameValuePair("pageSize", pageSize + ""));

		Type type = new FavoritesProductPageType(this).getType();
		HttpClient.getInstance(this).request(this,
				"http://server.example/mserver/pageFavoriteProductsByParams.bdo",
				params, type, new FavoritesProductPageCallback(this));
	}

	@Override
	protected void initViews() {
		setContentView(R.layout.fragment_favorites);
	}

	@Override
	protected void initData() {
		super.initData();
		gridView = (PullToRefreshGridView) findViewById(R.id.member_favorites_gridView);
		gridView.setMode(Mode.MANUAL_REFRESH_ONLY);
	}

	@Override
	protected void initListeners() {
		super.initListeners();

		gridView.setOnLastItemVisibleListener(new FavoritesLoadMoreListener(this));
		gridView.setOnItemClickListener(new FavoritesItemClickListener(this));
	}

	@Override
	protected void initContent() {
		super.initContent();
		loginToken = this.getIntent().getStringExtra("loginToken");
		leftLogoButton.setVisibility(View.GONE);
		leftButton.setVisibility(View.VISIBLE);
		rightButton.setVisibility(View.GONE);
		setTitleText(getString(R.string.my_self_favorites));
		receiver = new FavoritesActivtiy$myBroadCast(this);
		filter = new IntentFilter();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A fresh list on each resume drops what the last visit loaded, so returning to the screen
		// shows only the reloaded first page.
		products = new ArrayList<Product>();
		showProgressDialog(false);
		loadFavorites(loginToken, 1, 30);
		// close this screen when the user logs out
		filter.addAction("com.broadcast.logout");
		registerReceiver(receiver, filter);
	}

}
