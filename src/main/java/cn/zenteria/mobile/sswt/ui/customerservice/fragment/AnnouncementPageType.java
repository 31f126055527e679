/*
 * Captures the full generic type of a paged announcement response, so the request can be parsed
 * into PageResponse<AnnouncementInfo>.
 */
package cn.zenteria.mobile.sswt.ui.customerservice.fragment;

import cn.zenteria.mobile.library.remote.response.PageResponse;
import cn.zenteria.mobile.sswt.model.AnnouncementInfo;

import com.google.gson.reflect.TypeToken;

class AnnouncementPageType extends TypeToken<PageResponse<AnnouncementInfo>> {

	final MessageFragment fragment;

	AnnouncementPageType(MessageFragment fragment) {
		this.fragment = fragment;
	}
}
