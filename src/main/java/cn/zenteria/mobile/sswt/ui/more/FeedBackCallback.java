/*
 * Handles the reply to a feedback submission: it first closes the activity's progress dialog, then
 * shows a short toast with the server's message when there is no error, or the error's own message
 * when there is.
 */
package cn.zenteria.mobile.sswt.ui.more;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.library.widgets.Toast;

class FeedBackCallback implements EntityCallback<Object>{

	final FeedBackActivity feedBackActivity;

	FeedBackCallback(FeedBackActivity feedBackActivity){
		this.feedBackActivity = feedBackActivity;
	}
	
	@Override
	public void onResult(Throwable e, long totalCount, EntityResponse<Object> resEntity) {
		feedBackActivity.dismissProgressDialog();
		if(e == null){
			Toast.createToast(feedBackActivity, resEntity.getMsg(), 0).show();
		}else{
			Toast.createToast(feedBackActivity, e.getMessage(), 0).show();
		}
	}

}
