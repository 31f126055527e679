/*
 * Captures the generic type PageResponse<MessagesInfo>, so a message page response can be parsed
 * into it.
 */
package cn.zenteria.mobile.sswt.ui.customerservice.fragment;

import cn.zenteria.mobile.library.remote.response.PageResponse;
import cn.zenteria.mobile.sswt.model.MessagesInfo;

import com.google.gson.reflect.TypeToken;

class MessagesPageType extends
		TypeToken<PageResponse<MessagesInfo>> {

	final MessageReplyFragment fragment;

	MessagesPageType(MessageReplyFragment fragment) {
		this.fragment = fragment;
	}
}
