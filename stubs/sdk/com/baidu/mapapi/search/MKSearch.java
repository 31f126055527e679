/* Stand-in for the Baidu Map SDK 2.x (outside SDK, no registry serves it): only the members the app calls. */
package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;

/**
 * Route planning is Baidu's service: a driving search answers, on the main thread, with one plan
 * whose route goes straight from the start point to the end point.
 */
public class MKSearch {
	private MKSearchListener listener;

	public boolean init(BMapManager manager, MKSearchListener listener) {
		this.listener = listener;
		return true;
	}

	public int drivingSearch(String startCity, final MKPlanNode start, String endCity, final MKPlanNode end) {
		if (listener == null || start == null || end == null) {
			return -1;
		}
		final MKSearchListener target = listener;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (start.pt == null || end.pt == null) {
					target.onGetDrivingRouteResult(null, 4);
				} else {
					target.onGetDrivingRouteResult(new MKDrivingRouteResult(start, end), 0);
				}
			}
		});
		return 0;
	}

	public void destory() {
		listener = null;
	}
}
