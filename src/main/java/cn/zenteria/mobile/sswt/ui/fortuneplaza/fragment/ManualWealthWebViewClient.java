/*
 * Keeps navigation inside the fragment's WebView and copies the current address into the
 * fragment's pageUrl.
 */
package cn.zenteria.mobile.sswt.ui.fortuneplaza.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ManualWealthWebViewClient extends WebViewClient {
		final ManualWealthFragment fragment;

        ManualWealthWebViewClient(ManualWealthFragment manualwealthfragment)
        {
          super();
          this.fragment = manualwealthfragment;
        }

        @Override
        public void onPageFinished(WebView webview, String s)
        {
          super.onPageFinished(webview, s);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webview, String s)
        {
          // Returning true tells the WebView that this method handled the link, so the link is
          // loaded once, by the call here.
          webview.loadUrl(s);
          fragment.pageUrl = s;
          return true;
        }
}
