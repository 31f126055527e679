/*
 * Shows a member's shopping lists as a paged pull-to-refresh list, with a header built from the
 * first list. initData requests page 1 with loginToken from the arguments. MemberCrmPageCallback
 * stores the page and calls showCrmPage, which appends to crmInfos. ShoppingSheetLoadMoreListener
 * fetches later pages from crmInfoPage, and ShoppingSheetItemClickListener calls loadShopDetails,
 * whose callback opens the detail dialog. These helpers read and write the package-visible fields
 * directly, so the fields are shared state.
 */
package cn.zenteria.mobile.sswt.ui.membercenter.fragment;

import android.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import cn.zenteria.mobile.library.fragment.BaseFragment;
import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.library.remote.response.PageEntity;
import cn.zenteria.mobile.library.tools.DateUtil;
import cn.zenteria.mobile.library.widgets.BaseProgressDialog;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshBase;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshListView;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.CrmShopDetail;
import cn.zenteria.mobile.sswt.model.MemberCrmInfo;
import cn.zenteria.mobile.sswt.ui.membercenter.adapter.ShoppingSheetAdapter;
import cn.zenteria.mobile.sswt.ui.membercenter.adapter.ShoppingSheetDetailsAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 购物清单
 */
public class ShoppingSheetFragment extends BaseFragment {

	/** 购物清单最晚时间 */
	private TextView deadlineView;

	/** 会员积分 */
	private TextView pointsView;

	/** 会员卡号 */
	private TextView cardNoView;

	/** 清单列表 */
	private PullToRefreshListView listView;

	/** 购物清单列表数据 */
	List<MemberCrmInfo> crmInfos;

	/** 购物清单头部显示的项 */
	private MemberCrmInfo selectedCrmInfo;

	/** 购物清单详情列表数据 */
	List<CrmShopDetail> shopDetails;

	/** 调用http接口的token */
	String loginToken;

	/** 购物清单分页数据 */
	PageEntity<MemberCrmInfo> crmInfoPage;

	/** 是否初次载入页面 */
	private boolean initialLoad = true;

	/** 进度条 */
	private BaseProgressDialog progressDialog = null;

	@Override
	public void initContentLayout() {
		setContentView(R.layout.fragment_shopping_sheet);
	}

	@Override
	protected void initViews() {
		super.initViews();

		deadlineView = (TextView) getActivity().findViewById(
				R.id.shopping_sheet_deadline_textView);
		pointsView = (TextView) getActivity().findViewById(
				R.id.shopping_sheet_points_textView);
		cardNoView = (TextView) getActivity().findViewById(
				R.id.shopping_sheet_card_textView);
		listView = (PullToRefreshListView) getActivity().findViewById(
				R.id.shopping_sheet_listView);
		// In this mode the list does not refresh from a pull. More pages only come through the
		// last-item listener.
		listView.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);
	}

	@Override
	protected void initListeners() {
		super.initListeners();

		// Both listeners rely on listView, which initViews must have already looked up.
		listView.setOnLastItemVisibleListener(new ShoppingSheetLoadMoreListener(
				this));
		listView.setOnItemClickListener(new ShoppingSheetItemClickListener(
				this));
	}

	@Override
	protected void initData() {
		super.initData();

		// A first load clears the list and asks for page 1 with 20 items. Otherwise the held
		// crmInfos is redrawn through showCrmPage(null) without a network call.
		if (initialLoad) {
			crmInfos = new ArrayList<MemberCrmInfo>();
			showLoading(false);
			loginToken = getArguments().getString("loginToken");
			loadCrmPage(loginToken, 1, 20);
		} else {
			showCrmPage(null);
		}
	}

	/**
	 * 显示购物清单分页数据
	 * 
	 * @param crmInfoPage
	 */
	void showCrmPage(PageEntity<MemberCrmInfo> crmInfoPage) {
		// Pages are appended in order, so page 2 follows page 1. A null page or list skips the
		// append and only redraws.
		if (crmInfos != null && crmInfoPage != null) {
			crmInfos.addAll(crmInfoPage.getList());

			// 没有购物清单时头部不显示
			selectedCrmInfo = crmInfos.isEmpty() ? null : crmInfos.get(0);
		}

		// The header is only redrawn here, after any append.
		updateHeader();

		// A new adapter is built over the same crmInfos list on every call.
		ShoppingSheetAdapter adapter = new ShoppingSheetAdapter(getActivity(),
				crmInfos);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 加载购物清单详情的数据，并显示dialog
	 * 
	 * @param shopListId
	 *            购物清单id
	 */
	void loadShopDetails(String shopListId) {
		// The progress dialog stays up until CrmShopDetailListCallback dismisses it.
		showProgress();

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("shopListId", shopListId));

		Type responseType = new CrmShopDetailListType(this).getType();

		HttpClient httpClient = HttpClient.getInstance(getActivity());
		httpClient.request(
				getActivity(),
				"http://mall.example/mserver/findCrmShopDetailByShopListId.bdo",
				params, responseType, new CrmShopDetailListCallback(this));
	}

	/**
	 * 加载会员购物清单分页数据
	 * 
	 * @param loginToken
	 *            调用http接口的token
	 * @param pageIndex
	 *            页码
	 * @param pageSize
	 *            页大小
	 */
	final void loadCrmPage(String loginToken, int pageIndex, int pageSize) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("loginToken", loginToken));
		// The numbers are sent as decimal strings; for example pageIndex 2 becomes "2".
		params.add(new BasicNameValuePair("pageIndex", pageIndex + ""));
		params.add(new BasicNameValuePair("pageSize", pageSize + ""));

		Type responseType = new MemberCrmPageType(this).getType();

		// No progress dialog is shown here. The initial load shows its own loading view, and
		// MemberCrmPageCallback hides it.
		HttpClient httpClient = HttpClient.getInstance(getActivity());
		httpClient
				.request(getActivity(),
						"http://mall.example/mserver/sswt_pageMemberCrmShopLists.bdo",
						params, responseType, new MemberCrmPageCallback(this));
	}

	/**
	 * 显示购物清单详情列表的对话框
	 */
	void showShopDetailDialog(List<CrmShopDetail> shopDetails) {
		AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
		// The dialog is shown before its window is sized and filled. The attributes and content
		// below are then applied to the window that is already showing.
		dialog.show();

		Display defaultDisplay = getActivity().getWindowManager()
				.getDefaultDisplay();

		Window window = dialog.getWindow();
		WindowManager.LayoutParams dialogParams = window.getAttributes();
		window.setGravity(Gravity.CENTER);

		// The size is a fraction of the display, cut down to whole pixels. A 1080x1920 display,
		// for example, gives a width of 1026 and a height of 1536.
		dialogParams.height = (int) (defaultDisplay.getHeight() * 0.8);
		dialogParams.width = (int) (defaultDisplay.getWidth() * 0.95);
		window.setAttributes(dialogParams);

		window = dialog.getWindow();
		// The layout replaces the window's content, so the list is looked up in the window rather
		// than in the fragment.
		window.setContentView(R.layout.shoppingsheet_detail_dialog);
		ListView shopSheetDetailsListView = (ListView) window
				.findViewById(R.id.shopping_sheet_details_list);
		ShoppingSheetDetailsAdapter adapter = new ShoppingSheetDetailsAdapter(
				getActivity(), shopDetails);
		shopSheetDetailsListView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 刷新购物清单头部
	 */
	private void updateHeader() {
		// With no selected list, the header keeps its earlier text.
		if (selectedCrmInfo != null) {
			// 时间
			String formatDateTime = DateUtil.getFormatDateTime(crmInfos.get(0)
					.getCurrentDate(), "yyyy-MM-dd HH:mm");
			deadlineView.setText(formatDateTime);

			// 积分
			pointsView.setText(selectedCrmInfo.getTotalScore());

			// 卡
			cardNoView.setText(selectedCrmInfo.getCardNo());
		}
	}

	/**
	 * Does nothing when the fragment is detached or a dialog is already showing, so repeated taps
	 * do not stack dialogs. The dialog cannot be cancelled, so only dismissProgress closes it.
	 */
	private void showProgress() {
		if (getActivity() == null) {
			return;
		}

		if (progressDialog != null && progressDialog.isShowing()) {
			return;
		}

		progressDialog = new BaseProgressDialog(getActivity(), null);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	final void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		// The reference is cleared even when no dialog was showing, so the next showProgress
		// always creates a new one.
		progressDialog = null;
	}
}
