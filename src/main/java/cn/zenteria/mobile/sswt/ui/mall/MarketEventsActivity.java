/*
 * Lists mall promotions in a pull-to-refresh list fed page by page from the campaign endpoint.
 * initContent shows a progress dialog and requests page 1 of 20 with no category, then attaches an
 * adapter over the promotions list. Replies are parsed with the PromotionPageResponseType token
 * and handed to PromotionPageCallback, while initListeners attaches a last-item-visible listener
 * and an item click listener to the list.
 */
package cn.zenteria.mobile.sswt.ui.mall;

import android.view.View;
import android.widget.ListView;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.library.remote.response.PageEntity;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshBase;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshListView;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.PromotionInfo;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.promotions.adapter.PromotionListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MarketEventsActivity extends SswtBaseActivity {
	private String categoryCode = null;
	private String keyword = null;
	
	PullToRefreshListView listView = null;
	PromotionListAdapter adapter;
	List<PromotionInfo> promotions = new ArrayList<PromotionInfo>();
	PageEntity<PromotionInfo> pageData = null;
	
	/**
	 * pageIndex and pageSize are sent as decimal strings, e.g. page 2 of 20 becomes "2" and "20";
	 * categoryCode goes into its pair as given, null included.
	 */
	void loadEvents(String categoryCode, int pageIndex, int pageSize ){
		HttpClient client = HttpClient.getInstance(this);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("categoryCode", categoryCode));
		params.add(new BasicNameValuePair("pageIndex", pageIndex + ""));
		params.add(new BasicNameValuePair("pageSize", pageSize + ""));
		
		// The reply is parsed with the Gson type from PromotionPageResponseType and delivered to
		// PromotionPageCallback.
		client.request(MarketEventsActivity.this, 
				"http://server.example/mserver/pageCampaignsByParams.bdo", 
				params, new PromotionPageResponseType(this).getType(), new PromotionPageCallback(this));
	}
	
	@Override
	protected void initViews() {
		setContentView(R.layout.activity_market_events);
	}

	@Override
	protected void initData() {
		super.initData();
		listView = (PullToRefreshListView)findViewById(R.id.market_events_listview);
		listView.requestFocus();
		// MANUAL_REFRESH_ONLY turns off pull gestures, so the refresh state can only be changed
		// from code.
		listView.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		listView.setOnLastItemVisibleListener(new MarketEventsLastItemListener(MarketEventsActivity.this));
		listView.setOnItemClickListener(new MarketEventsItemClickListener(MarketEventsActivity.this));
	}

	@Override
	protected void initContent() {
		super.initContent();
		leftLogoButton.setVisibility(View.GONE);
		leftButton.setVisibility(View.VISIBLE);
		rightButton.setVisibility(View.GONE);
		titleTextView.setText("商场活动");
		
		this.showProgressDialog(false);
		// Pages are numbered from 1; the request is sent before the adapter is attached below.
		loadEvents(null,1,20);
		
		// promotions is created with the activity, so the adapter never receives a null list.
		adapter = new PromotionListAdapter(this, promotions);
		ListView lv = listView.getRefreshableView();
		lv.setAdapter(adapter);
	}

}
