/*
 * Shows one mall category's stores in a pull-to-refresh grid, 40 per request. initContent reads
 * mallId and category from the intent, binds an adapter over the stores list and, when online,
 * loads page 1. StorePageCallback appends each page to stores and saves its page info in
 * pageEntity. LoadMoreListener reads that page info to request the next page when the last cell
 * becomes visible.
 */
package cn.zenteria.mobile.sswt.ui.store;

import android.content.Intent;
import android.widget.Toast;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.library.remote.response.PageEntity;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshBase.Mode;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshGridView;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.StoreInfo;
import cn.zenteria.mobile.sswt.ui.SampleBaseActivity;
import cn.zenteria.mobile.sswt.ui.store.adapter.StoreListAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class StoreListActivity extends SampleBaseActivity {

	/**
	 * Page info of the last non-empty reply; it stays null until one arrives.
	 */
	PageEntity<StoreInfo> pageEntity;
	String mallId = null;
	String category = null;
	PullToRefreshGridView gridView = null;
	StoreListAdapter adapter = null;
	/**
	 * Shared with the adapter, and pages are appended to it in place, so replacing it after
	 * initContent would leave the grid showing the old list.
	 */
	List<StoreInfo> stores = null;

	@Override
	protected void initViews() {
		setContentView(R.layout.store_list_activity);
	}

	private int pageIndex = 1;
	private int pageSize = 12;
	private Boolean refreshEnabled = true;

	/**
	 * All four values go to the server as string parameters, and the reply is delivered to
	 * StorePageCallback as PageResponse<StoreInfo>.
	 */
	void loadStorePage(String mallId, String categoryCode, String pageIndex, String pageSize) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("mallId", mallId));
		nvps.add(new BasicNameValuePair("categoryCode", categoryCode));
		// The parameters are already strings, so StringBuilder copies them unchanged; a null
		// becomes "null".
		nvps.add(new BasicNameValuePair("pageIndex", new StringBuilder().append(pageIndex).toString()));
		nvps.add(new BasicNameValuePair("pageSize", new StringBuilder().append(pageSize).toString()));
		Type type = new StorePageTypeToken(this).getType();
		HttpClient.getInstance(this).request(this, "http://api.example/mserver/pageStoresByMallAndCategory.bdo", nvps, type, new StorePageCallback(this));
	}

	@Override
	protected void initData() {
		super.initData();
		gridView = (PullToRefreshGridView) findViewById(R.id.store_grid_view);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		gridView.setOnItemClickListener(new StoreItemClickListener(this));
		gridView.setOnLastItemVisibleListener(new LoadMoreListener(this));
	}

	@Override
	protected void initContent() {
		super.initContent();
		midImageView.setImageResource(R.drawable.titlebar_store_img);
		setTitleText(getString(R.string.store_list_title));
		final Intent intent = this.getIntent();
		mallId = intent.getStringExtra("mallId");
		category = intent.getStringExtra("category");

		stores = new ArrayList<StoreInfo>();
		adapter = new StoreListAdapter(this, stores);
		gridView.setAdapter(adapter);

		// 设置刷新功能
		gridView.setMode(Mode.MANUAL_REFRESH_ONLY);

		if (isNetworkAvailable()) {
			showProgressDialog(false);
			// Loading starts at page 1. Later pages come from LoadMoreListener using pageEntity's
			// next page.
			loadStorePage(mallId, category, "1", "40");
		} else {
			Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
		}
	}

}
