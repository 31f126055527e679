/*
 * Shows a bundled HTML page from the app assets in a WebView, with zooming allowed but the
 * built-in zoom buttons turned off.
 */
package cn.zenteria.mobile.sswt.ui.membercenter.fragment;

import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.zenteria.mobile.library.fragment.BaseFragment;
import cn.zenteria.mobile.sswt.R;

/**
 * 会员手册
 */
public class HandbookFragment extends BaseFragment {

	private boolean isFirstLoad = true;

	private WebView webView = null;

	String url = null;

	@Override
	public void initContentLayout() {
		setContentView(R.layout.fragment_handbook);
	}

	@Override
	protected void initViews() {
		super.initViews();
		/** 初始化 **/
		webView = (WebView) getActivity().findViewById(
				R.id.member_handbook_webview);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
	}
	@Override
	protected void initData() {
		super.initData();
		
		url = "file:///android_asset/hysc.html";
		
		WebSettings settings = webView.getSettings();
		settings.setBuiltInZoomControls(false);
		settings.setSupportZoom(true);
		// The client is constructed with this fragment and set before loadUrl, so it applies to
		// the first page load.
		webView.setWebViewClient(new HandbookWebViewClient(this));
		webView.loadUrl(url);
	}
	
	
	
}
