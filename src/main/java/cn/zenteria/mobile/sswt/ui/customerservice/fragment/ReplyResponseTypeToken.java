/*
 * A Gson type token whose getType() yields EntityResponse<String>, the generic type a
 * reply-submission response is parsed into.
 */
package cn.zenteria.mobile.sswt.ui.customerservice.fragment;

import cn.zenteria.mobile.library.remote.response.EntityResponse;

import com.google.gson.reflect.TypeToken;

/**
 * 意见反馈响应的类型Token
 * 
 */
class ReplyResponseTypeToken extends TypeToken<EntityResponse<String>>
{
	final MessageReplyFragment replyFragment;

	ReplyResponseTypeToken(MessageReplyFragment replyFragment)
	{
		super();
		this.replyFragment = replyFragment;
	}

}
