/*
 * Handles the result of submitting a reply. It hides the loading indicator and reports the outcome
 * as a toast, and it clears the message and contact inputs only when the server answers with code
 * ok.
 */
package cn.zenteria.mobile.sswt.ui.customerservice.fragment;

import android.text.TextUtils;
import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;

/**
 * 回复提交回调
 * 
 */
class ReplySubmitCallback implements EntityCallback<String>
{
	final MessageReplyFragment replyFragment;

	ReplySubmitCallback(MessageReplyFragment replyFragment)
	{
		this.replyFragment = replyFragment;
	}


	@Override
	public void onResult(Throwable e, long id, EntityResponse<String> entity)
	{
		// Nothing happens once the fragment has no activity, since the toasts and views need one.
		if (replyFragment.getActivity() != null)
		{
			// 隐藏进度框
			replyFragment.hideLoading();
			if (e == null)
			{
				// 业务码
				String businessCode = entity.getCode();
				// An empty business code produces no message at all.
				if (!TextUtils.isEmpty(businessCode))
				{
					// 请求成功
					if ("ok".equals(businessCode))
					{
						// 获取业务结果信息
						String businessMsg = entity.getMsg();
						// 弹框提交成功
						Toast.makeText(replyFragment.getActivity(), businessMsg,
								Toast.LENGTH_SHORT).show();
						// The inputs are cleared only on success, so a rejected message stays
						// editable for another try.
						replyFragment.messageInput.setText("");
						replyFragment.contactInput.setText("");
					}
					else
					{
						String businessMsg = entity.getMsg();
						Toast.makeText(replyFragment.getActivity(), businessMsg,
								Toast.LENGTH_SHORT).show();
					}
				}
			}
			else
			{
				Toast.makeText(replyFragment.getActivity(), e.getMessage(),
						Toast.LENGTH_SHORT).show();
			}
		}
	}

}
