/*
 * Shows a member's points transfer-out records in a list, filtered by up to three transfer-out
 * types and a date range. initContent reads the login token from the launching intent and requests
 * page 1 of 20 rows with all three types and date type "1". The date buttons empty the list and
 * request page 1 again with their own date type. The type rows only toggle a filter code, which
 * takes effect on the next request. Each response reaches IntegralDetailsPageCallback, and
 * access$2400 hands the page to onRecordsLoaded, which appends it to dataList and refreshes the
 * adapter.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.library.remote.response.PageEntity;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshBase.Mode;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshListView;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.IntegralConversionInfo;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.membercenter.adapter.IntegralConversionAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 会员积分转出明细
 * 
 */
public class IntegralConversionDetailsActivtiy extends SswtBaseActivity {
	private Button weekButton, monthButton, threeMonthButton;
	private PullToRefreshListView listView;
	private LinearLayout type1Layout, type2Layout, type3Layout;
	private List<IntegralConversionInfo> dataList;
	private IntegralConversionInfo selectedItem;
	private IntegralConversionAdapter adapter;
	PageEntity<IntegralConversionInfo> pageEntity;
	String loginToken;
	/**
	 * Date range code sent as dateType. The week, month and three-month buttons set "1", "2" and
	 * "3", and it starts at "1".
	 */
	String dateType = "1";
	private ImageView type1Image, type2Image, type3Image;
	/**
	 * 1 means the type row is checked and 2 means unchecked. Each flag tracks whether the matching
	 * outScoreType string holds its code or is empty.
	 */
	private int type1Selected = 1, type2Selected = 1, type3Selected = 1;
	/**
	 * Type filters sent to the server. A checked type carries its code ("1", "2" or "3") and an
	 * unchecked one the empty string, so all three start checked.
	 */
	String outScoreType1 = "1";
	String outScoreType2 = "2";
	String outScoreType3 = "3";

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_integral_conversion_details);
	}

	@Override
	protected void initData() {
		super.initData();
		listView = (PullToRefreshListView) findViewById(R.id.integral_conversion_details_listview);
		listView.setMode(Mode.MANUAL_REFRESH_ONLY);// 禁止拉动刷新
		weekButton = (Button) findViewById(R.id.integral_conversion_details_week_button);
		monthButton = (Button) findViewById(R.id.integral_conversion_details_month_button);
		threeMonthButton = (Button) findViewById(R.id.integral_conversion_details_three_month_button);

		type1Layout = (LinearLayout) findViewById(R.id.integral_conversion_details_layout_type1);// 类型1
		type2Layout = (LinearLayout) findViewById(R.id.integral_conversion_details_layout_type2);// 类型2
		type3Layout = (LinearLayout) findViewById(R.id.integral_conversion_details_layout_type3);// 类型3

		type1Image = (ImageView) findViewById(R.id.integral_conversion_details_type1);
		type2Image = (ImageView) findViewById(R.id.integral_conversion_details_type2);
		type3Image = (ImageView) findViewById(R.id.integral_conversion_details_type3);

	}

	@Override
	protected void initListeners() {
		super.initListeners();
		weekButton.setOnClickListener(this);
		monthButton.setOnClickListener(this);
		threeMonthButton.setOnClickListener(this);
		type1Layout.setOnClickListener(this);
		type2Layout.setOnClickListener(this);
		type3Layout.setOnClickListener(this);
		listView.setOnLastItemVisibleListener(new IntegralDetailsLoadMoreListener(this));
		listView.setOnItemClickListener(new IntegralDetailsItemClickListener(this));
	}

	@Override
	protected void initContent() {
		super.initContent();
		leftLogoButton.setVisibility(View.GONE);
		leftButton.setVisibility(View.VISIBLE);
		rightButton.setVisibility(View.GONE);
		setTitleText(getString(R.string.integral_conversion_details));
		dataList = new ArrayList<IntegralConversionInfo>();
		loginToken = getIntent().getStringExtra("loginToken");
		// The first load uses page 1 and 20 rows per page, the same values every date button uses.
		requestRecords(loginToken, 1, 20, outScoreType1, outScoreType2, outScoreType3, dateType);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.integral_conversion_details_layout_type1:
			// Toggling only flips the flag, image and code; no request is sent until a date button
			// is tapped. For example, unchecking type 1 sets outScoreType1 to "", so the next
			// request sends outScoreTypeOne as an empty value.
			if (type1Selected == 1) {
				type1Image.setBackgroundResource(R.drawable.unchecked_bg);
				type1Selected = 2;
				outScoreType1 = "";
			} else {
				type1Image.setBackgroundResource(R.drawable.checked_bg);
				type1Selected = 1;
				outScoreType1 = "1";
			}
			// Runs after the toggle so it sees the new state. If this tap emptied all three codes,
			// the prompt is shown.
			warnNoTypeSelected(type1Image);
			break;
		case R.id.integral_conversion_details_layout_type2:
			if (type2Selected == 1) {
				type2Image.setBackgroundResource(R.drawable.unchecked_bg);
				type2Selected = 2;
				outScoreType2 = "";
			} else {
				type2Image.setBackgroundResource(R.drawable.checked_bg);
				type2Selected = 1;
				outScoreType2 = "2";
			}
			warnNoTypeSelected(type2Image);
			break;
		case R.id.integral_conversion_details_layout_type3:
			if (type3Selected == 1) {
				type3Image.setBackgroundResource(R.drawable.unchecked_bg);
				type3Selected = 2;
				outScoreType3 = "";
			} else {
				type3Image.setBackgroundResource(R.drawable.checked_bg);
				type3Selected = 1;
				outScoreType3 = "3";
			}
			warnNoTypeSelected(type3Image);
			break;
		case R.id.integral_conversion_details_week_button:
			// The list is emptied before the request so the new page 1 replaces the old rows
			// instead of being appended. With no type selected, no request is made and dateType
			// keeps its previous value.
			resetFilterButtons();
			dataList.clear();
			weekButton.setBackgroundResource(R.drawable.recently_down_bg);
			if (TextUtils.isEmpty(outScoreType1) && TextUtils.isEmpty(outScoreType2)
					&& TextUtils.isEmpty(outScoreType3)) {
				Toast.makeText(this, "选择转出类型", Toast.LENGTH_SHORT).show();
			} else {
				dateType = "1";
				requestRecords(loginToken, 1, 20, outScoreType1, outScoreType2, outScoreType3, dateType);
			}
			break;
		case R.id.integral_conversion_details_month_button:
			resetFilterButtons();
			dataList.clear();
			monthButton.setBackgroundResource(R.drawable.recently_down_bg);
			if (TextUtils.isEmpty(outScoreType1) && TextUtils.isEmpty(outScoreType2)
					&& TextUtils.isEmpty(outScoreType3)) {
				Toast.makeText(this, "选择转出类型", Toast.LENGTH_SHORT).show();
			} else {
				dateType = "2";
				requestRecords(loginToken, 1, 20, outScoreType1, outScoreType2, outScoreType3, dateType);
			}
			break;
		case R.id.integral_conversion_details_three_month_button:
			resetFilterButtons();
			dataList.clear();
			threeMonthButton.setBackgroundResource(R.drawable.recently_down_bg);
			if (TextUtils.isEmpty(outScoreType1) && TextUtils.isEmpty(outScoreType2)
					&& TextUtils.isEmpty(outScoreType3)) {
				Toast.makeText(this, "选择转出类型", Toast.LENGTH_SHORT).show();
			} else {
				dateType = "3";
				requestRecords(loginToken, 1, 20, outScoreType1, outScoreType2, outScoreType3, dateType);
			}
			break;
		}
	}

	/**
	 * When all three type codes are empty, it sets the tapped image to unchecked and shows a
	 * prompt to pick a type. The codes and flags are left as they are, so the all-empty state
	 * lasts until a type is checked again.
	 */
	private void warnNoTypeSelected(ImageView singleSelectionImage) {

		if (TextUtils.isEmpty(outScoreType1) && TextUtils.isEmpty(outScoreType2)
				&& TextUtils.isEmpty(outScoreType3)) {
			singleSelectionImage.setBackgroundResource(R.drawable.unchecked_bg);
			Toast.makeText(this, "选择转出类型", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Shows a progress dialog, then sends the token, paging, three type codes and date type as
	 * name-value pairs. The response is parsed as the type from IntegralDetailsPageType and handed
	 * to IntegralDetailsPageCallback.
	 */
	final void requestRecords(String loginToken, int pageIndex, int pageSize, String outScoreTypeOne,
			String outScoreTypeTwo, String outScoreTypeThree, String dateType) {
		showProgressDialog(false);

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("loginToken", loginToken));
		params.add(new BasicNameValuePair("pageIndex", String.valueOf(pageIndex)));
		params.add(new BasicNameValuePair("pageSize", String.valueOf(pageSize)));
		params.add(new BasicNameValuePair("outScoreTypeOne", outScoreTypeOne));
		params.add(new BasicNameValuePair("outScoreTypeTwo", outScoreTypeTwo));
		params.add(new BasicNameValuePair("outScoreTypeThree", outScoreTypeThree));
		params.add(new BasicNameValuePair("dateType", dateType));

		Type type = new IntegralDetailsPageType(this).getType();
		HttpClient.getInstance(this).request(this, "https://mall.example/mserver/sswt_transferVipPointList.bdo", params,
				type, new IntegralDetailsPageCallback(this));
	}

	/**
	 * The new page is appended to dataList and the adapter, built once, is notified. A null
	 * pageEntity leaves the list as it is but still notifies the adapter.
	 */
	private void onRecordsLoaded(PageEntity<IntegralConversionInfo> pageEntity) {
		// A page with no rows leaves dataList and selectedItem untouched. Otherwise selectedItem
		// becomes the first row of the whole list, not of the new page.
		if (dataList != null && pageEntity != null) {
			if (pageEntity.getList() != null && pageEntity.getList().size() > 0) {
				dataList.addAll(pageEntity.getList());
				selectedItem = dataList.get(0);
			}
		}
		onDataUpdated();

		// The adapter is created on the first response and wraps dataList itself, so later appends
		// and clears only need notifyDataSetChanged.
		if (adapter == null) {
			adapter = new IntegralConversionAdapter(this, dataList);
			listView.setAdapter(adapter);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Static entry point that lets the response callback deliver a page to the private
	 * onRecordsLoaded.
	 */
	static void access$2400(IntegralConversionDetailsActivtiy activity, PageEntity pageEntity) {
		activity.onRecordsLoaded(pageEntity);
	}

	private void onDataUpdated() {
	}

	/**
	 * Empties dataList and returns all three date buttons to the unselected background; the caller
	 * then highlights the tapped button.
	 */
	private void resetFilterButtons() {
		dataList.clear();
		weekButton.setBackgroundResource(R.drawable.recently_up_bg);
		monthButton.setBackgroundResource(R.drawable.recently_up_bg);
		threeMonthButton.setBackgroundResource(R.drawable.recently_up_bg);
	}

}
