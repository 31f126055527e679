/*
 * Shows a member's prepaid account: a balance fetched by type and a paged list of account records
 * filtered by date range. initContent reads the login token from the intent, then requests the
 * balance for type "1" and page 1 of 20 records. The week, month and three-month buttons empty the
 * list and request page 1 again with date type "1", "2" or "3". Record pages come back through
 * PrepaidCrmPageCallback and access$2600 to onRecordsLoaded, which appends them to records.
 * requestShopDetails fetches the shopping list for one record, and showShopDetailDialog displays
 * such a list in a sized dialog.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import android.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.library.remote.response.PageEntity;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshBase.Mode;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshListView;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.CrmShopDetail;
import cn.zenteria.mobile.sswt.model.MemberCrmInfo;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.membercenter.adapter.PrepaidAccountAdapter;
import cn.zenteria.mobile.sswt.ui.membercenter.adapter.ShoppingSheetDetailsAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 预存账户
 * 
 */
public class PrepaidAccountActivtiy extends SswtBaseActivity {
	TextView balanceText;
	private PullToRefreshListView listView;
	List<MemberCrmInfo> records;
	private MemberCrmInfo selectedRecord;
	private PrepaidAccountAdapter adapter;
	PageEntity<MemberCrmInfo> pageEntity;
	private Button weekButton, monthButton, threeMonthButton;
	/**
	 * Date range code sent with each record request, starting at "1" for the week range.
	 */
	String dateType = "1";
	String loginToken;
	List<CrmShopDetail> shopDetails;

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_prepaid_account);
	}

	@Override
	protected void initData() {
		super.initData();
		balanceText = (TextView) findViewById(R.id.prepaid_account_balance_textView);
		listView = (PullToRefreshListView) findViewById(R.id.prepaid_account_listView);
		listView.setMode(Mode.MANUAL_REFRESH_ONLY);// 禁止拉动刷新
		weekButton = (Button) findViewById(R.id.prepaid_account_week_button);
		monthButton = (Button) findViewById(R.id.prepaid_account_month_button);
		threeMonthButton = (Button) findViewById(R.id.prepaid_account_three_month_button);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		weekButton.setOnClickListener(this);
		monthButton.setOnClickListener(this);
		threeMonthButton.setOnClickListener(this);
		leftButton.setOnClickListener(this);
		listView.setOnLastItemVisibleListener(new PrepaidLoadMoreListener(this));
		listView.setOnItemClickListener(new PrepaidItemClickListener(this));
	}

	@Override
	protected void initContent() {
		super.initContent();
		leftLogoButton.setVisibility(View.GONE);
		leftButton.setVisibility(View.VISIBLE);
		rightButton.setVisibility(View.GONE);
		setTitleText(getString(R.string.prepaid_account_tv));

		records = new ArrayList<MemberCrmInfo>();
		loginToken = getIntent().getStringExtra("loginToken");
		// The balance and the first record page are requested back to back, and each call shows
		// the progress dialog.
		requestBalance(loginToken, "1");
		requestRecords(loginToken, 1, 20, dateType);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.titlebar_left_button:
			finish();
			break;
		case R.id.prepaid_account_week_button:
			// resetFilterButtons clears records before the request, so the new page 1 replaces the
			// old rows instead of being appended.
			resetFilterButtons();
			weekButton.setBackgroundResource(R.drawable.recently_down_bg);
			dateType = "1";
			requestRecords(loginToken, 1, 20, dateType);
			break;
		case R.id.prepaid_account_month_button:
			resetFilterButtons();
			monthButton.setBackgroundResource(R.drawable.recently_down_bg);
			dateType = "2";
			requestRecords(loginToken, 1, 20, dateType);
			break;
		case R.id.prepaid_account_three_month_button:
			resetFilterButtons();
			threeMonthButton.setBackgroundResource(R.drawable.recently_down_bg);
			dateType = "3";
			requestRecords(loginToken, 1, 20, dateType);
			break;
		}
	}

	/**
	 * 根据类型查询预存账户的余额
	 */
	private void requestBalance(String loginToken, String typeToken) {
		// Shows the progress dialog, then delegates the query to PointsByTypeRequester, whose
		// result goes to PrepaidPointsCallback.
		showProgressDialog(false);

		PointsByTypeRequester.fetchPointsByType(this, loginToken,
				typeToken, new PrepaidPointsCallback(this));
	}

	/**
	 * Sends the token, page index, page size and date type. The response is parsed as the type
	 * from PrepaidCrmPageType and handled by PrepaidCrmPageCallback.
	 */
	private void requestRecords(String loginToken, int pageIndex, int pageSize, String dateType) {
		showProgressDialog(false);

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("loginToken", loginToken));
		params.add(new BasicNameValuePair("pageIndex", String.valueOf(pageIndex)));
		params.add(new BasicNameValuePair("pageSize", String.valueOf(pageSize)));
		params.add(new BasicNameValuePair("dateType", dateType));

		Type type = new PrepaidCrmPageType(this).getType();
		HttpClient.getInstance(this).request(this,
				"https://mall.example/mserver/sswt_pageMemberPrepaidAccountsLists.bdo", params, type,
				new PrepaidCrmPageCallback(this));
	}

	/**
	 * Static entry point that gives other classes in the package access to the private
	 * requestRecords.
	 */
	static void access$2300(PrepaidAccountActivtiy activity, String loginToken, int pageIndex, int pageSize,
			String dateType) {
		activity.requestRecords(loginToken, pageIndex, pageSize, dateType);
	}

	/**
	 * The page is appended to records and the adapter, built once, is notified. selectedRecord is
	 * always the first row of the whole list.
	 */
	private void onRecordsLoaded(PageEntity<MemberCrmInfo> pageEntity) {

		// A null page, or one with no rows, leaves records and selectedRecord unchanged, but the
		// adapter is still created or notified below.
		if (records != null && pageEntity != null) {
			if (pageEntity.getList() != null && pageEntity.getList().size() > 0) {
				records.addAll(pageEntity.getList());
				selectedRecord = records.get(0);
			}
		}

		// The adapter wraps records itself, so both the clearing in resetFilterButtons and the
		// appends here appear after notifyDataSetChanged.
		if (adapter == null) {
			adapter = new PrepaidAccountAdapter(this, records);
			listView.setAdapter(adapter);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Static entry point for handing a loaded page to the private onRecordsLoaded.
	 */
	static void access$2600(PrepaidAccountActivtiy activity, PageEntity pageEntity) {
		activity.onRecordsLoaded(pageEntity);
	}

	/**
	 * 显示消费清单
	 */
	private void showShopDetailDialog(List<CrmShopDetail> shopDetails) {

		AlertDialog dialog = new AlertDialog.Builder(this).create();
		// The window is sized and given its content only after show().
		dialog.show();
		// 控制Dialog的大小
		Display display = getWindowManager().getDefaultDisplay();
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);
		// The dialog takes 80% of the screen height and 95% of the width. On a 1280x720 display
		// that is 1024 by 684 pixels, truncated by the int cast.
		lp.height = (int) (display.getHeight() * 0.8);
		lp.width = (int) (display.getWidth() * 0.95);
		dialogWindow.setAttributes(lp);
		Window window = dialog.getWindow();
		window.setContentView(R.layout.shoppingsheet_detail_dialog);
		ListView shopDetailsLV = (ListView) window.findViewById(R.id.shopping_sheet_details_list);
		// This local adapter shadows the activity's adapter field and serves only the dialog's
		// list.
		ShoppingSheetDetailsAdapter adapter = new ShoppingSheetDetailsAdapter(this, shopDetails);
		shopDetailsLV.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Static entry point for delivering fetched shop details to the private showShopDetailDialog.
	 */
	static void access$2700(PrepaidAccountActivtiy activity, List shopDetails) {
		activity.showShopDetailDialog(shopDetails);
	}

	/**
	 * 查寻消费清单的数据
	 */
	final void requestShopDetails(String shopListId) {

		// Sends only the shopping list id, with no login token and no progress dialog. The parsed
		// list goes to PrepaidShopListCallback.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("shopListId", shopListId));

		Type type = new PrepaidShopListType(this).getType();
		HttpClient.getInstance(this).request(this,
				"https://mall.example/mserver/findCrmShopDetailByShopListId.bdo", params, type,
				new PrepaidShopListCallback(this));
	}

	/**
	 * Empties records and returns all three date buttons to the unselected background; the caller
	 * then highlights the tapped one.
	 */
	private void resetFilterButtons() {
		records.clear();
		weekButton.setBackgroundResource(R.drawable.recently_up_bg);
		monthButton.setBackgroundResource(R.drawable.recently_up_bg);
		threeMonthButton.setBackgroundResource(R.drawable.recently_up_bg);
	}

}
