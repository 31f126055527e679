/*
 * Shows a paged list of profit records for the member whose token comes in the intent, over a date
 * range chosen by the intent's dateType. initData finds the list and the two category checkboxes
 * and binds the adapter to items. initListeners then attaches load-more and checkbox listeners to
 * those views, so it needs initData to have run first. initContent fills the header from intent
 * extras, computes dailyStart and dailyEnd, and requests page 1. loadData is where the query is
 * posted, and ProfitDetailedCallback receives the answer.
 */
package cn.zenteria.mobile.sswt.ui.fortuneplaza;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.library.remote.response.PageEntity;
import cn.zenteria.mobile.library.tools.DateUtil;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshBase.Mode;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshListView;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.ProfitDetailed;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 收益明细: the profit records from a week or a month ago, or of all time (extra dateType 1, 2, 3),
 * until today, paged, filtered by the two profit categories.
 */
public class ProfitDetailedActivtiy extends SswtBaseActivity {
	PageEntity<ProfitDetailed> page;
	/**
	 * Package-private like the other fields, so the helper classes built with this activity can
	 * reach the range that initContent computes.
	 */
	String dailyStart;
	String dailyEnd;
	/**
	 * Sent as the categoryOne and categoryTwo form fields; the first load asks for both
	 * categories.
	 */
	String profitCategoryOne = "1";
	String profitCategoryTwo = "2";
	CompoundButton categoryOneButton;
	CompoundButton categoryTwoButton;
	/**
	 * The row list given to the adapter in initData.
	 */
	List<ProfitDetailed> items = new ArrayList<ProfitDetailed>();
	ProfitDetailedAdapter adapter;
	PullToRefreshListView pullToRefreshView;
	private String loginToken;

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_fortune_plaza_profit_list);
	}

	@Override
	protected void initData() {
		super.initData();
		pullToRefreshView = (PullToRefreshListView) findViewById(R.id.profit_detailed_listview);
		// In this mode the list's pull gesture does not start a refresh; further pages come
		// through the last-item-visible listener set in initListeners.
		pullToRefreshView.setMode(Mode.MANUAL_REFRESH_ONLY);
		categoryOneButton = (CompoundButton) findViewById(R.id.profit_category_one_cb);
		categoryTwoButton = (CompoundButton) findViewById(R.id.profit_category_two_cb);
		adapter = new ProfitDetailedAdapter(this, this, items);
		pullToRefreshView.setAdapter(adapter);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		pullToRefreshView.setOnLastItemVisibleListener(new ProfitDetailedLoadMoreListener(this));
		categoryOneButton.setOnCheckedChangeListener(new ProfitCategoryOneListener(this));
		categoryTwoButton.setOnCheckedChangeListener(new ProfitCategoryTwoListener(this));
	}

	@Override
	protected void initContent() {
		super.initContent();
		leftLogoButton.setVisibility(View.GONE);
		leftButton.setVisibility(View.VISIBLE);
		rightButton.setVisibility(View.GONE);
		setTitleText(getIntent().getStringExtra("title"));
		((TextView) findViewById(R.id.profit_total_point_tv)).setText(getIntent().getStringExtra("totalPoint"));
		findViewById(R.id.profit_category_layout).setVisibility(View.VISIBLE);
		loginToken = getIntent().getStringExtra("loginToken");
		String dateType = getIntent().getStringExtra("dateType");
		Calendar calendar = Calendar.getInstance();
		// The end date is taken before the calendar is moved back, so it is today.
		dailyEnd = DateUtil.getFormatDate(calendar.getTime());
		if ("1".equals(dateType)) {
			calendar.add(Calendar.DAY_OF_MONTH, -7);
		} else if ("2".equals(dateType)) {
			// Calendar clamps the day to the shorter month, so day 31 goes back to the last day of
			// the previous month when that month is shorter.
			calendar.add(Calendar.MONTH, -1);
		} else {
			// Any other dateType, "3" or a missing extra alike, starts at the epoch and so covers
			// all time.
			calendar.setTimeInMillis(0);
		}
		dailyStart = DateUtil.getFormatDate(calendar.getTime());
		showProgressDialog(false);
		// First request: page 1, 20 rows per page, both categories.
		loadData(dailyStart, dailyEnd, profitCategoryOne, profitCategoryTwo, 1, 20);
	}

	/**
	 * Builds the form fields in the order shown and posts them. ProfitDetailedPageType supplies
	 * the type the answer is parsed into, and ProfitDetailedCallback receives the result. As the
	 * first call shows, pageIndex starts at 1.
	 */
	void loadData(String start, String end, String categoryOne, String categoryTwo, int pageIndex, int pageSize) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("loginToken", loginToken));
		params.add(new BasicNameValuePair("dailyStart", start));
		params.add(new BasicNameValuePair("dailyEnd", end));
		params.add(new BasicNameValuePair("categoryOne", categoryOne));
		params.add(new BasicNameValuePair("categoryTwo", categoryTwo));
		params.add(new BasicNameValuePair("pageIndex", pageIndex + ""));
		params.add(new BasicNameValuePair("pageSize", pageSize + ""));
		HttpClient.getInstance(this).request(this, "http://server.example/mserver/sswt_pageProfitDetailedList.bdo",
				params, new ProfitDetailedPageType(this).getType(), new ProfitDetailedCallback(this));
	}
}
