/*
 * Shows the member's consumption account: a points balance fetched with type "2" and a paged list
 * of records for a date range picked by three buttons. Each button clears the shared record list,
 * marks itself pressed and reloads page 1 with 20 rows. showPage appends each page to that same
 * list, which a single adapter keeps displaying. loadShopDetails fetches the items of one
 * purchase, and showShopDetailDialog renders them in a centered dialog together with the amount
 * passed along. Requests go through HttpClient and PointsByTypeRequester, with callbacks built on
 * this activity.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import android.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.library.remote.response.PageEntity;
import cn.zenteria.mobile.library.tools.DateUtil;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshBase.Mode;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshListView;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.CrmShopDetail;
import cn.zenteria.mobile.sswt.model.MemberCrmInfo;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.membercenter.adapter.ConsumeAccountAdapter;
import cn.zenteria.mobile.sswt.ui.membercenter.adapter.ShoppingSheetDetailsAdapter;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ConsumeAccountActivtiy extends SswtBaseActivity {
	TextView balanceTextView;
	TextView cardTextView;
	private Button weekButton;
	private Button monthButton;
	private Button threeMonthButton;
	private PullToRefreshListView listView;

	/**
	 * The one list the adapter is bound to. It is assigned only in initContent and then cleared
	 * and refilled in place, so the adapter always points at current rows.
	 */
	List<MemberCrmInfo> memberCrmInfos;
	List<CrmShopDetail> shopDetails;
	private MemberCrmInfo selectedInfo;
	private ConsumeAccountAdapter adapter;

	PageEntity<MemberCrmInfo> page;
	String loginToken;
	/**
	 * Date range sent with each records request; each range button writes "1", "2" or "3" here.
	 * Package-private, so other classes in this package can read or set it.
	 */
	String dateType = "1";

	/**
	 * Appends the page's rows, if any, and points selectedInfo at the first row of the whole
	 * accumulated list, not of this page. A null or empty page leaves the list unchanged but still
	 * refreshes the adapter, which is created on the first call and reused afterwards.
	 */
	void showPage(PageEntity<MemberCrmInfo> page) {
		if (memberCrmInfos != null && page != null) {
			if (page.getList() != null && page.getList().size() > 0) {
				memberCrmInfos.addAll(page.getList());
				selectedInfo = memberCrmInfos.get(0);
			}
		}
		if (adapter == null) {
			adapter = new ConsumeAccountAdapter(this, memberCrmInfos);
			listView.setAdapter(adapter);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Shows the progress dialog, then posts the token, page index, page size and date range as
	 * form pairs. The expected reply type comes from ConsumeCrmPageType, and the result goes to
	 * ConsumeCrmPageCallback.
	 */
	void loadRecords(String loginToken, int pageIndex, int pageSize, String dateType) {
		showProgressDialog(false);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("loginToken", loginToken));
		params.add(new BasicNameValuePair("pageIndex", pageIndex + ""));
		params.add(new BasicNameValuePair("pageSize", pageSize + ""));
		params.add(new BasicNameValuePair("dateType", dateType));
		Type type = new ConsumeCrmPageType(this).getType();
		HttpClient.getInstance(this).request(this,
				"http://server.example/mserver/sswt_pageMemberCrmShopLists.bdo",
				params, type,new ConsumeCrmPageCallback(this));
	}

	/**
	 * amount is not sent to the server; it travels in the callback so the dialog can show the
	 * total next to the item rows.
	 */
	void loadShopDetails(String shopListId, String amount) {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("shopListId", shopListId));
		Type type = new ConsumeShopListType(this).getType();
		HttpClient.getInstance(this).request(this,
				"http://server.example/mserver/findCrmShopDetailByShopListId.bdo",
				params, type,new ConsumeShopListCallback(this,amount));
	}

	void showShopDetailDialog(List<CrmShopDetail> shopDetails, String amount) {
		// The dialog is shown before its window is sized and filled, so the window already exists.
		// The layout set on it afterwards replaces the default alert content.
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		Display d = this.getWindowManager().getDefaultDisplay();
		Window window = dialog.getWindow();
		// 获取对话框当前的参数值
		WindowManager.LayoutParams p = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		// The dialog takes 80% of the display height and 95% of its width. On a 1280 by 720
		// display that is 1024 by 684 pixels, with fractions dropped by the int cast.
		p.height = (int) (d.getHeight() * 0.8);
		p.width = (int) (d.getWidth() * 0.95);
		window.setAttributes(p);

		Window dialogWindow = dialog.getWindow();
		dialogWindow.setContentView(R.layout.shoppingsheet_detail_dialog);

		ListView detailsListView = (ListView) dialogWindow.findViewById(R.id.shopping_sheet_details_list);
		ImageView cancelImageView = (ImageView) dialogWindow.findViewById(R.id.image_close);
		TextView amountTextView = (TextView) dialogWindow.findViewById(R.id.shoppingsheet_payment_total_tv);
		TextView timeTextView = (TextView) dialogWindow.findViewById(R.id.shoppingsheet_details_trading_hour_tv);
		TextView managerTextView = (TextView) dialogWindow.findViewById(R.id.shoppingsheet_details_operator_number_tv);
		TextView posTextView = (TextView) dialogWindow.findViewById(R.id.shoppingsheet_details_pos_number_tv);

		cancelImageView.setOnClickListener(new ConsumeDialogCancelListener(this, dialog));

		// Header fields come from the first detail row only. With no rows, the dialog stays open
		// with blank fields and an empty list.
		if (shopDetails != null && shopDetails.size() > 0) {
			CrmShopDetail d2 = shopDetails.get(0);
			timeTextView.setText(DateUtil.getFormatDateTime(d2.getTradeTime(), "yyyy-MM-dd"));
			managerTextView.setText(d2.getReceiverNo());
			// amount must parse as a double, or Double.valueOf throws. "12.5" shows as "12.50" and
			// "1234" as "1234.00", with no grouping separators.
			DecimalFormat decimalFormat = new DecimalFormat("####0.00");
			amountTextView.setText(decimalFormat.format(Double.valueOf(amount)) + "");
			posTextView.setText(d2.getTerminalNumber());
			ShoppingSheetDetailsAdapter detailsAdapter = new ShoppingSheetDetailsAdapter(ConsumeAccountActivtiy.this, shopDetails);
			detailsListView.setAdapter(detailsAdapter);
			detailsAdapter.notifyDataSetChanged();
		}
	}

	private void loadBalance(String loginToken, String pointType) {
		showProgressDialog(false);
		PointsByTypeRequester.fetchPointsByType(this, loginToken, pointType, new ConsumePointsCallback(this));
	}

	/**
	 * Clears the shared list before a new range loads so old rows are not mixed in, and returns
	 * all three buttons to the unpressed background; the caller then marks the chosen one.
	 */
	private void resetDateButtons() {
		memberCrmInfos.clear();
		weekButton.setBackgroundResource(R.drawable.recently_up_bg);
		monthButton.setBackgroundResource(R.drawable.recently_up_bg);
		threeMonthButton.setBackgroundResource(R.drawable.recently_up_bg);
	}

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_consume_account);
	}

	@Override
	protected void initData() {
		super.initData();
		balanceTextView = (TextView) findViewById(R.id.consume_account_balance_textView);
		cardTextView = (TextView) findViewById(R.id.consume_account_card_textView);

		listView = (PullToRefreshListView) findViewById(R.id.consume_account_listView);
		listView.setMode(Mode.MANUAL_REFRESH_ONLY);

		weekButton = (Button) findViewById(R.id.consume_account_week_button);
		monthButton = (Button) findViewById(R.id.consume_account_month_button);
		threeMonthButton = (Button) findViewById(R.id.consume_account_three_month_button);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		weekButton.setOnClickListener(this);
		monthButton.setOnClickListener(this);
		threeMonthButton.setOnClickListener(this);
		leftButton.setOnClickListener(this);
		listView.setOnLastItemVisibleListener(new ConsumeAccountLoadMoreListener(this));
		listView.setOnItemClickListener(new ConsumeItemClickListener(this));
	}

	@Override
	protected void initContent() {
		super.initContent();
		leftLogoButton.setVisibility(View.GONE);
		leftButton.setVisibility(View.VISIBLE);
		rightButton.setVisibility(View.GONE);
		setTitleText(getString(R.string.consume_account_tv));

		// Created before the requests below, so showPage has a list to append to and the adapter
		// binds to it.
		memberCrmInfos = new ArrayList<MemberCrmInfo>();

		loginToken = this.getIntent().getStringExtra("loginToken");
		// Balance and the first page of range "1" are requested back to back; both call
		// showProgressDialog(false) first.
		loadBalance(loginToken, "2");
		loadRecords(loginToken, 1, 20, dateType);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.titlebar_left_button:
			finish();
			break;
		case R.id.consume_account_week_button:
			resetDateButtons();
			weekButton.setBackgroundResource(R.drawable.recently_down_bg);
			dateType = "1";
			loadRecords(loginToken, 1, 20, dateType);
			break;
		case R.id.consume_account_month_button:
			resetDateButtons();
			monthButton.setBackgroundResource(R.drawable.recently_down_bg);
			dateType = "2";
			loadRecords(loginToken, 1, 20, dateType);
			break;
		case R.id.consume_account_three_month_button:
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
