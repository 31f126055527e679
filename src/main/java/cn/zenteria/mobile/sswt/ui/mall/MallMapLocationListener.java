/*
 * Receives location fixes and writes them into the host map activity's shared state. On each
 * non-null fix it updates the location data and the current point, feeds the overlay and redraws
 * the map. The activity's locating flag makes only the next fix re-center the map, switch the
 * overlay to following mode and start a route search, unless a search is already running.
 */
package cn.zenteria.mobile.sswt.ui.mall;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * 定位监听
 */
class MallMapLocationListener implements BDLocationListener {

    /**
     * @param activity
     */
    MallMapLocationListener(final MallMapActivity activity) {
        this.activity = activity;
    }

    /**
     * 宿主Activity
     */
    final MallMapActivity activity;

    /**
     * 接收定位结果，类型BDLocation封装了定位结果
     */
    @Override
    public void onReceiveLocation(final BDLocation location) {
        if (location != null) {
            activity.locationData.latitude = location.getLatitude();
            activity.locationData.longitude = location.getLongitude();
            activity.locationData.accuracy = location.getRadius();
            activity.locationData.direction = location.getDerect();// 设定图标方向
            // Degrees are scaled by one million into integer microdegrees, so latitude 31.234567
            // becomes 31234567; the int cast drops any further digits.
            activity.currentPoint = new GeoPoint((int) (activity.locationData.latitude * 1e6),
                    (int) (activity.locationData.longitude * 1e6));

            // 设定当前位置；
            activity.locationOverlay.setData(activity.locationData);
            activity.mapView.refresh();// 刷新地图；

            // The flag is cleared before the rest of this block runs, so later fixes only move the
            // marker and do not re-center or search again.
            if (activity.locating) {
                // 关闭标识
                activity.locating = false;
                // 移动中心点到定位
                activity.mapView.getController().animateTo(activity.currentPoint);
                activity.locationOverlay.setLocationMode(MyLocationOverlay.LocationMode.FOLLOWING);

                // 获取路线
                if (!activity.searchingRoute) {
                    activity.searchRoute();
                }
            }
        }
    }

    /**
     * 接收POI结果
     */
    @Override
    public void onReceivePoi(final BDLocation location) {
    }
}
