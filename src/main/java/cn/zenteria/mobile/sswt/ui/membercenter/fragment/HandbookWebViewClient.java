/*
 * Keeps link navigation inside the handbook WebView and records each followed address on
 * HandbookFragment.url.
 */
package cn.zenteria.mobile.sswt.ui.membercenter.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 手册页面的WebViewClient，在当前WebView中打开链接并记录地址
 */
class HandbookWebViewClient extends WebViewClient {

	final HandbookFragment handbookFragment;

	HandbookWebViewClient(HandbookFragment handbookFragment) {
		this.handbookFragment = handbookFragment;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// The link is loaded in the same view. Returning true then tells WebView that the
		// navigation is already handled.
		view.loadUrl(url);
		handbookFragment.url = url;
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// Only defers to the default WebViewClient behaviour.
		super.onPageFinished(view, url);
	}
}
