/*
 * Shows a web page inside a WebView set up for JavaScript, zoom and an overview-width layout.
 * ManualWealthWebViewClient keeps link navigation inside the same WebView and writes each followed
 * address back into pageUrl.
 */
package cn.zenteria.mobile.sswt.ui.fortuneplaza.fragment;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.zenteria.mobile.library.fragment.BaseFragment;
import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.sswt.R;

public class ManualWealthFragment extends BaseFragment implements View.OnClickListener{
	
	private WebView webView = null;
	
	/**
	 * Starting address; the web view client overwrites it with each link the user follows.
	 */
	String pageUrl = "http://server.example/mserver/cfsc.htm";
	
	@Override
	public void initContentLayout() {
		setContentLayout(R.layout.fragment_fortune_plaza_manual_wealth);

	}

	@Override
	protected void initViews() {
		super.initViews();
		
		webView = (WebView) getActivity().findViewById(R.id.manual_wealth_webview);
		
	}

	@Override
	protected void initListeners() {
		super.initListeners();
	}

	@Override
	protected void initData() {
		super.initData();
		
		// The settings are applied before loadUrl, so the first page already renders with them.
		WebSettings webSettings = webView.getSettings();
	    webSettings.setJavaScriptEnabled(true);
	    webSettings.setSupportZoom(true);  
	    webSettings.setBuiltInZoomControls(true);  
	    // A wide viewport together with overview mode fits a wide page to the screen width.
	    webSettings.setUseWideViewPort(true);
	    webSettings.setLoadWithOverviewMode(true);
	    webSettings.setDefaultTextEncodingName("UTF-8");
	    //设置这个属性促使WebView里面的HTML布局普通显示
	    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
	    
	    //设置一下wb的Client
	    webView.setWebViewClient(new ManualWealthWebViewClient(this));
	    //加载网页地址
	    webView.loadUrl(HttpClient.route(pageUrl));
		
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		
		default:
			break;
		}
		
	}
	
}
