/*
 * Shows the member's game account: a points balance fetched with type "3" and a paged record list
 * for a date range picked by three buttons. Each button clears the shared records list, marks
 * itself pressed and reloads page 1 with 20 rows. showPage appends each page to that list, which
 * one adapter keeps displaying. Requests go through HttpClient and PointsByTypeRequester, with
 * callbacks built on this activity.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.library.remote.response.PageEntity;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshBase.Mode;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshListView;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.MemberCrmInfo;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.membercenter.adapter.GameAccountAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GameAccountActivtiy extends SswtBaseActivity {
	TextView balanceTextView;
	private Button weekButton;
	private Button monthButton;
	private Button threeMonthButton;
	private PullToRefreshListView listView;

	/**
	 * Assigned only in initContent and bound to the adapter on the first showPage call. It is
	 * cleared and refilled in place, so the adapter keeps showing current rows.
	 */
	private List<MemberCrmInfo> records;
	private MemberCrmInfo selectedInfo;
	private GameAccountAdapter adapter;

	PageEntity<MemberCrmInfo> page;
	String loginToken;
	/**
	 * Date range sent with each records request; the range buttons set it to "1", "2" or "3".
	 */
	String dateType = "1";

	/**
	 * Appends non-empty pages and sets selectedInfo to the first row of the accumulated list, not
	 * of this page. A null or empty page still refreshes the adapter, which is built on the first
	 * call.
	 */
	void showPage(PageEntity<MemberCrmInfo> page) {
		if (records != null && page != null) {
			if (page.getList() != null && page.getList().size() > 0) {
				records.addAll(page.getList());
				selectedInfo = records.get(0);
			}
		}
		if (adapter == null) {
			adapter = new GameAccountAdapter(this, records);
			listView.setAdapter(adapter);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Shows the progress dialog, then posts the token, page index, page size and date range as
	 * form pairs. The reply type comes from GameCrmPageType, and the result goes to
	 * GameCrmPageCallback.
	 */
	void loadRecords(String loginToken, int pageIndex, int pageSize, String dateType) {
		showProgressDialog(false);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("loginToken", loginToken));
		params.add(new BasicNameValuePair("pageIndex", pageIndex + ""));
		params.add(new BasicNameValuePair("pageSize", pageSize + ""));
		params.add(new BasicNameValuePair("dateType", dateType));

		Type type = new GameCrmPageType(this).getType();
		HttpClient.getInstance(this).request(this,
				"http://server.example/mserver/sswt_pageMemberGameAccountsLists.bdo",
				params, type,new GameCrmPageCallback(this));
	}

	private void loadBalance(String loginToken, String pointType) {
		showProgressDialog(false);
		PointsByTypeRequester.fetchPointsByType(this, loginToken, pointType, new GamePointsCallback(this));
	}

	/**
	 * Clears old rows before a new range loads so ranges do not mix, and resets all three buttons
	 * to unpressed; the caller then marks the chosen one.
	 */
	private void resetDateButtons() {
		records.clear();
		weekButton.setBackgroundResource(R.drawable.recently_up_bg);
		monthButton.setBackgroundResource(R.drawable.recently_up_bg);
		threeMonthButton.setBackgroundResource(R.drawable.recently_up_bg);
	}

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_game_account);
	}

	@Override
	protected void initData() {
		super.initData();
		balanceTextView = (TextView) findViewById(R.id.game_account_balance_textView);

		listView = (PullToRefreshListView) findViewById(R.id.game_account_listView);
		listView.setMode(Mode.MANUAL_REFRESH_ONLY);

		weekButton = (Button) findViewById(R.id.game_account_week_button);
		monthButton = (Button) findViewById(R.id.game_account_month_button);
		threeMonthButton = (Button) findViewById(R.id.game_account_three_month_button);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		weekButton.setOnClickListener(this);
		monthButton.setOnClickListener(this);
		threeMonthButton.setOnClickListener(this);
		leftButton.setOnClickListener(this);
		listView.setOnLastItemVisibleListener(new GameLoadMoreListener(this));
		listView.setOnItemClickListener(new GameItemClickListener(this));
	}

	@Override
	protected void initContent() {
		super.initContent();
		leftLogoButton.setVisibility(View.GONE);
		leftButton.setVisibility(View.VISIBLE);
		rightButton.setVisibility(View.GONE);
		setTitleText(getString(R.string.game_account_tv));

		// Created before the first requests, so showPage has a list to append to and the adapter
		// binds to it.
		records = new ArrayList<MemberCrmInfo>();

		loginToken = this.getIntent().getStringExtra("loginToken");
		// Balance and the first page of range "1", the value the week button also sets, are
		// requested together.
		loadBalance(loginToken, "3");
		loadRecords(loginToken, 1, 20, dateType);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.titlebar_left_button:
			finish();
			break;
		case R.id.game_account_week_button:
			resetDateButtons();
			weekButton.setBackgroundResource(R.drawable.recently_down_bg);
			dateType = "1";
			loadRecords(loginToken, 1, 20, dateType);
			break;
		case R.id.game_account_month_button:
			resetDateButtons();
			monthButton.setBackgroundResource(R.drawable.recently_down_bg);
			dateType = "2";
			loadRecords(loginToken, 1, 20, dateType);
			break;
		case R.id.game_account_three_month_button:
			resetDateButtons();
			threeMonthButton.setBackgroundResource(R.drawable.recently_down_bg);
			dateType = "3";
			loadRecords(loginToken, 1, 20, dateType);
			break;
		default:
			break;
		}
	}
}
