/*
 * Receives the app version check result. On success it passes the returned AppVersionInfo to
 * showUpdateDialog. On failure it toasts the error message, except when the error code is 20001.
 */
package cn.zenteria.mobile.sswt.ui.more;

import android.widget.Toast;

import cn.zenteria.mobile.library.exception.BaseException;
import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.AppVersionInfo;

class VersionCheckCallback implements EntityCallback<AppVersionInfo>
{

	final VersionUpdatingActivity versionUpdatingActivity;

	VersionCheckCallback(VersionUpdatingActivity versionUpdatingActivity){
		this.versionUpdatingActivity = versionUpdatingActivity;
	}
	
	@Override
	public void onResult(Throwable e, long totalCount, EntityResponse<AppVersionInfo> response) {
		// Dismissed before branching, so the dialog closes on both success and failure.
		versionUpdatingActivity.dismissProgressDialog();
		if(e != null){
			// 20001: no toast for this error code
			if(((BaseException)e).getCode() != 20001){
				Toast.makeText(versionUpdatingActivity, e.getMessage(), Toast.LENGTH_SHORT).show();
			}
		}else{
			AppVersionInfo appVersion = response.getObject();
			versionUpdatingActivity.showUpdateDialog(appVersion);
		}
	}

}
