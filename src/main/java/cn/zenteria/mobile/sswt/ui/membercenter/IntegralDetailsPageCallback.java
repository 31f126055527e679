/*
 * Handles a conversion details page response. It hides the progress dialog and toasts any error.
 * Otherwise it stores the page as pageEntity, which IntegralDetailsLoadMoreListener reads for the
 * next page number, and then passes it to access$2400.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.PageCallback;
import cn.zenteria.mobile.library.remote.response.PageResponse;
import cn.zenteria.mobile.sswt.model.IntegralConversionInfo;

class IntegralDetailsPageCallback implements PageCallback<IntegralConversionInfo> {

	final IntegralConversionDetailsActivtiy activity;

	IntegralDetailsPageCallback(IntegralConversionDetailsActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Throwable e, long request, PageResponse<IntegralConversionInfo> m) {
		// 隐藏请求对话框
		activity.dismissProgressDialog();

		if (e != null) {
			Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
		} else {
			if (m != null && m.getPage() != null) {
				activity.pageEntity = m.getPage();
				IntegralConversionDetailsActivtiy.access$2400(activity, activity.pageEntity);
			}
		}
	}
}
