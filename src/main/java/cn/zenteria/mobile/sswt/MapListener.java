/*
 * Turns the Baidu map SDK's network and permission callbacks into toast messages shown through the
 * application.
 */
package cn.zenteria.mobile.sswt;

import cn.zenteria.mobile.library.widgets.Toast;

import com.baidu.mapapi.MKGeneralListener;

class MapListener implements MKGeneralListener {
	final SampleApplicition app;
	
	 MapListener(SampleApplicition app){
		this.app = app;
	}

	// 百度map的验证
	@Override
	public void onGetNetworkState(int error) {
		// 判断网络状态
		if (error == 2) {
			Toast.createToast(app, "您的网络出错啦！", 1)
					.show();
		} else if (error == 3) {
			Toast.createToast(app, "输入正确的检索条件！", 1)
					.show();
		}
	}

	@Override
	public void onGetPermissionState(int error) {

		// Any nonzero permission code is reported as a failure, with the code appended to the
		// message.
		if (error != 0) {

			// 授权Key错误
			Toast.createToast(app,
					"请在检查是否输入正确的授权Key,并检查您的网络连接是否正常！error: " + error,
					1).show();
		} else {

			Toast.createToast(app.getApplicationContext(),
					"key认证成功", 1).show();
		}

	}
}
