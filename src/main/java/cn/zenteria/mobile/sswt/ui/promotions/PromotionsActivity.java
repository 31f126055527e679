/*
 * Shows a paged list of promotions and loads further pages as the user reaches the bottom.
 * initContent requests page 1 with 20 items and attaches the adapter to the shared promotions
 * list. PromotionsPageCallback appends each returned page to that list and stores the page in
 * page. PromotionsLastItemListener reads page to decide whether to request the next one. The
 * fields are package-visible so these helper classes can read and update them.
 */
package cn.zenteria.mobile.sswt.ui.promotions;

import android.view.View;
import android.widget.ListView;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.library.remote.response.PageEntity;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshBase.Mode;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshListView;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.PromotionInfo;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.promotions.adapter.PromotionListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 促销列表信息
 */
public class PromotionsActivity extends SswtBaseActivity {

	PullToRefreshListView listView = null;
	PromotionListAdapter adapter;
	/**
	 * Backing list shared with the adapter; it only grows, with each page's items appended in
	 * arrival order.
	 */
	List<PromotionInfo> promotions = new ArrayList<PromotionInfo>();
	/**
	 * Null until a response carries a page; while it is null, PromotionsLastItemListener ignores
	 * the last row becoming visible.
	 */
	PageEntity<PromotionInfo> page = null;

	/**
	 * @{# 按分类获取促销列表
	 * @Description: 获取促销列表
	 */
	void loadPromotions(String code, int pageIndex, int pageSize) {
		
		// Sends categoryCode, pageIndex and pageSize as form parameters; the shown callers pass a
		// null code, and page numbering starts at 1. PromotionsPageCallback handles the result.
		HttpClient httpClient = HttpClient.getInstance(this);

		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();

		params.add(new BasicNameValuePair("categoryCode", code));

		params.add(new BasicNameValuePair("pageIndex", pageIndex + ""));
		params.add(new BasicNameValuePair("pageSize", pageSize + ""));

		httpClient.request(this, "http://api.example/mserver/pageSalesByParams.bdo", params,
				new PromotionsPageTypeToken(this).getType(),
				new PromotionsPageCallback(this));
	}

	@Override
	protected void initViews() {

		setContentView(R.layout.activity_promotion);
	}

	@Override
	protected void initData() {
		super.initData();

		listView = (PullToRefreshListView) findViewById(R.id.promotion_listview);
		listView.requestFocus();
		listView.setMode(Mode.MANUAL_REFRESH_ONLY);
	}

	/**
	 * @{# 初始化监听器
	 */
	@Override
	protected void initListeners() {
		super.initListeners();

		// Both listeners read and update this activity's fields: page, listView and the adapter.
		listView.setOnLastItemVisibleListener(new PromotionsLastItemListener(this));
		listView.setOnItemClickListener(new PromotionItemClickListener(this));
	}

	/**
	 * @{# 初始化界面内容
	 */
	@Override
	protected void initContent() {
		super.initContent();

		titleTextView.setText("促销活动");

		leftLogoButton.setVisibility(View.GONE);
		leftButton.setVisibility(View.VISIBLE);

		rightButton.setVisibility(View.GONE);

		showProgressDialog(false);
		// PromotionsPageCallback calls adapter.notifyDataSetChanged, so the adapter assigned just
		// below must exist before that callback runs.
		loadPromotions(null, 1, 20);

		adapter = new PromotionListAdapter(this, promotions);
		((ListView) listView.getRefreshableView()).setAdapter(adapter);
	}

}
