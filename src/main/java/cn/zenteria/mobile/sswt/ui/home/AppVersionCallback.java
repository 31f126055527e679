/*
 * Handles the result of the version check for SplashActivity. On success it passes the returned
 * version info to the activity. On error it shows the message unless the code is 20001, then still
 * starts the initial data load so startup goes on.
 */
package cn.zenteria.mobile.sswt.ui.home;

import android.widget.Toast;

import cn.zenteria.mobile.library.exception.BaseException;
import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.AppVersionInfo;

class AppVersionCallback implements EntityCallback<AppVersionInfo> {
    final SplashActivity activity;
    AppVersionCallback(SplashActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResult(Throwable error, long requestCode,
                         EntityResponse<AppVersionInfo> response) {
        if (error != null) {
            BaseException e =(BaseException) error;
            // Code 20001 only suppresses the toast; the data load below runs for every error.
            if (e.getCode() != 20001) {
                Toast.makeText(activity,error.getMessage(), Toast.LENGTH_SHORT).show();
            }
            new InitDataTask(activity).execute("appInitData.xml");
        } else {
            activity.handleVersionInfo(response.getObject());
        }
    }
}
