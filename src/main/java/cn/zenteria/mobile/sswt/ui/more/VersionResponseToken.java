/*
 * Gson type token for EntityResponse<AppVersionInfo>, so the version reply is parsed with its
 * generic type intact. The stored activity reference is only kept, not read.
 */
package cn.zenteria.mobile.sswt.ui.more;

import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.AppVersionInfo;

import com.google.gson.reflect.TypeToken;

class VersionResponseToken extends TypeToken<EntityResponse<AppVersionInfo>>{

	final VersionUpdatingActivity versionUpdatingActivity;//非静态内部匿名类引用父类

	VersionResponseToken(VersionUpdatingActivity versionUpdatingActivity){
		this.versionUpdatingActivity = versionUpdatingActivity;
	}
}
