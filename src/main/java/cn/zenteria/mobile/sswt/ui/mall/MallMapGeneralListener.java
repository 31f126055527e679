/*
 * Reports map SDK events to the user as toasts on the map activity. Network state code 2 and code
 * 3 each show a fixed message, and other codes show nothing. Permission state shows a success
 * toast or a failure toast that includes the error code.
 */
package cn.zenteria.mobile.sswt.ui.mall;

import cn.zenteria.mobile.library.widgets.Toast;

import com.baidu.mapapi.MKGeneralListener;

/**
 * 常用事件监听
 */
class MallMapGeneralListener implements MKGeneralListener {

    /**
     * 构造器
     *
     * @param activity
     */
    MallMapGeneralListener(final MallMapActivity activity) {
        this.activity = activity;
    }

    /**
     * 宿主Activity
     */
    final MallMapActivity activity;

    /**
     * 获取网络表状态改变事件
     */
    @Override
    public void onGetNetworkState(final int iError) {
        if (iError == 2) {
            Toast.createToast(activity, "您的网络出错啦！", 1).show();
        } else if (iError == 3) {
            Toast.createToast(activity, "输入正确的检索条件！", 1).show();
        }
    }

    /**
     * 获取权限认证表状态改变事件
     */
    @Override
    public void onGetPermissionState(final int iError) {
        // Zero is the only code treated as success; any other value, for example 300, shows the
        // failure text ending in "error: 300".
        if (iError != 0) {
            Toast.createToast(activity,
                    "请在检查是否输入正确的授权Key,并检查您的网络连接是否正常！error: " + iError, 1).show();
        } else {
            Toast.createToast(activity.getApplicationContext(), "key认证成功",
                    1).show();
        }
    }

}
