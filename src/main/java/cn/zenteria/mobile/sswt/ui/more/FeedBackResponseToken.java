/*
 * Gson type token that keeps the generic type EntityResponse<Object>, so a feedback reply can be
 * parsed with that type intact.
 */
package cn.zenteria.mobile.sswt.ui.more;

import cn.zenteria.mobile.library.remote.response.EntityResponse;

import com.google.gson.reflect.TypeToken;

class FeedBackResponseToken extends TypeToken<EntityResponse<Object>>{

	final FeedBackActivity feedBackActivity;//非静态内部匿名类引用父类

	FeedBackResponseToken(FeedBackActivity feedBackActivity){
		this.feedBackActivity = feedBackActivity;
	}
}
