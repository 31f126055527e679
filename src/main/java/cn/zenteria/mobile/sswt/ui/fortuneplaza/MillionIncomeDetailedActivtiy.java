/*
 * Pages through the profit list. initContent sets the title from the tag extra and the total from
 * totalPoint, takes the login token, shows a progress dialog and requests page 1 of 20. loadData
 * sends the token, page index and page size through HttpClient, parsing the response with
 * MillionProfitPageType and handing the result to MillionProfitCallback.
 * MillionIncomeLoadMoreListener is attached for the end of the list.
 */
package cn.zenteria.mobile.sswt.ui.fortuneplaza;

import android.view.View;
import android.widget.TextView;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.library.remote.response.PageEntity;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshBase.Mode;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshListView;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.MillionProfitInfo;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * 万份收益明细: the daily profit per ten thousand points, paged, more on reaching the end.
 */
public class MillionIncomeDetailedActivtiy extends SswtBaseActivity {
	PageEntity<MillionProfitInfo> page;
	String queryKey;
	PullToRefreshListView pullToRefreshView;
	/**
	 * Created empty here and passed to the adapter in initData.
	 */
	List<MillionProfitInfo> items = new ArrayList<MillionProfitInfo>();
	MillionProfitAdapter adapter;

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_fortune_plaza_profit_list);
	}

	@Override
	protected void initData() {
		super.initData();
		pullToRefreshView = (PullToRefreshListView) findViewById(R.id.profit_detailed_listview);
		pullToRefreshView.setMode(Mode.MANUAL_REFRESH_ONLY);
		adapter = new MillionProfitAdapter(this, this, items);
		pullToRefreshView.setAdapter(adapter);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		// Uses pullToRefreshView from initData, so initData must run first.
		pullToRefreshView.setOnLastItemVisibleListener(new MillionIncomeLoadMoreListener(this));
	}

	@Override
	protected void initContent() {
		super.initContent();
		leftLogoButton.setVisibility(View.GONE);
		leftButton.setVisibility(View.VISIBLE);
		rightButton.setVisibility(View.GONE);
		setTitleText(getIntent().getStringExtra("tag"));
		((TextView) findViewById(R.id.profit_total_point_tv)).setText(getIntent().getStringExtra("totalPoint"));
		// Kept in a field so the token stays available after initContent returns.
		queryKey = getIntent().getStringExtra("loginToken");
		showProgressDialog(false);
		loadData(queryKey, 1, 20);
	}

	void loadData(String queryKey, int pageIndex, int pageSize) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("loginToken", queryKey));
		// Pages count from 1 here, and numbers are sent as strings, e.g. 1 becomes "1".
		params.add(new BasicNameValuePair("pageIndex", pageIndex + ""));
		params.add(new BasicNameValuePair("pageSize", pageSize + ""));
		HttpClient.getInstance(this).request(this, "http://server.example/mserver/sswt_pageMillionProfitList.bdo",
				params, new MillionProfitPageType(this).getType(), new MillionProfitCallback(this));
	}
}
