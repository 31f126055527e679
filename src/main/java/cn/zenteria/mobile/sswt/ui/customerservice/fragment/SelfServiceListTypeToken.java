/*
 * A Gson type token whose getType() yields ListResponse<SelfServiceInfo>, the generic type used to
 * parse the common-question list response.
 */
package cn.zenteria.mobile.sswt.ui.customerservice.fragment;

import cn.zenteria.mobile.library.remote.response.ListResponse;
import cn.zenteria.mobile.sswt.model.SelfServiceInfo;

import com.google.gson.reflect.TypeToken;

/**
 * 常见问题请求的类型Token
 * 
 */
class SelfServiceListTypeToken extends TypeToken<ListResponse<SelfServiceInfo>>
{
	final SelfServiceFragment selfServiceFragment;

	SelfServiceListTypeToken( SelfServiceFragment selfServiceFragment )
	{
		super();
		this.selfServiceFragment = selfServiceFragment;
	}
}
