/*
 * Handles the server reply to a like toggle. It first closes the progress dialog. On success it
 * shows the message, and for an ADD or CANCEL result in temp1 it restyles the row's button, shows
 * the count from temp2 and stores both on the product before the adapter redraws. On failure it
 * shows the error text.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.JsonTemp;

class AttentionCallback implements EntityCallback<JsonTemp> {

	final AttentionClickListener listener;

	AttentionCallback(AttentionClickListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void onResult(Throwable error, long requestSequence, EntityResponse<JsonTemp> response) {
		listener.owner.activity.dismissProgressDialog();
		if (error == null) {
			Toast.makeText(listener.owner.activity, response.getMsg(), Toast.LENGTH_SHORT).show();
			JsonTemp json = response.getObject();
			if ("ADD".equals(json.getTemp1())) {// 添加关注人数
				listener.holder.secondButton.setBackgroundResource(R.drawable.concern_bg);
				listener.holder.statusView.setText("已有" + json.getTemp2() + "人点赞");
				listener.product.setAttention(true);
				// temp2 must hold a decimal integer, since Integer.valueOf throws otherwise; for
				// example "12" sets the count to 12.
				listener.product.setCollectCount(Integer.valueOf(json.getTemp2()));
			} else if ("CANCEL".equals(json.getTemp1())) {// 取消关注人数
				listener.holder.secondButton.setBackgroundResource(R.drawable.not_concern_bg);
				listener.holder.statusView.setText("已有" + json.getTemp2() + "人点赞");
				listener.product.setAttention(false);
				listener.product.setCollectCount(Integer.valueOf(json.getTemp2()));
			}
			// The product fields written above are what getView reads back when the rows rebind
			// after this call.
			listener.owner.notifyDataSetChanged();
		} else {
			Toast.makeText(listener.owner.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
}
