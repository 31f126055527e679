/*
 * Receives Baidu search results for the map screen and acts only on driving routes. A route result
 * replaces every map overlay with the first route of the first plan and pans to its start. When no
 * route comes back but the address lookup offers start and end candidates, it searches again from
 * the first candidate of each, using their cities; with no candidates, or if the retry throws, it
 * shows a not-found toast.
 */
package cn.zenteria.mobile.sswt.ui.mall;

import cn.zenteria.mobile.library.widgets.Toast;

import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;

class MallMapSearchListener implements MKSearchListener {
	final MallMapActivity activity;
	
	MallMapSearchListener(MallMapActivity foo){
		activity = foo;
	}
	
	@Override
	public void onGetAddrResult(MKAddrInfo info, int error) {}

	@Override
	public void onGetBusDetailResult(MKBusLineResult result, int error) {}

	@Override
	public void onGetDrivingRouteResult(MKDrivingRouteResult result, int error) {
		if (error == 0 && result != null) {
			RouteOverlay routeOverlay = new RouteOverlay(activity, activity.mapView);
			// Only plan 0, route 0 is drawn; any other alternatives are ignored.
			routeOverlay.setData(result.getPlan(0).getRoute(0));
			// Clearing also removes the mall marker and the location overlay, leaving just the
			// route.
			activity.mapView.getOverlays().clear();
			activity.mapView.getOverlays().add(routeOverlay);
			activity.mapView.refresh();
			
			activity.mapView.getController().animateTo(result.getStart().pt);
			// searchingRoute is reset here on success, and when a search ends without candidates or fails.
			activity.searchingRoute = false;
		}else {
			// Any missing or empty candidate list ends the search; the checks run left to right,
			// so a null result never reaches getAddrResult.
			if(result == null 
					|| result.getAddrResult().mStartPoiList == null 
					|| result.getAddrResult().mStartPoiList.isEmpty()
					|| result.getAddrResult().mEndPoiList == null
					|| result.getAddrResult().mEndPoiList.isEmpty()){
				Toast.createToast(activity, "抱歉,未找到结果", 1).show();
				activity.searchingRoute = false;
				return;
			}
			
			try {
				MKPoiInfo startPoi = result.getAddrResult().mStartPoiList.get(0);
				MKPoiInfo endPoi = result.getAddrResult().mEndPoiList.get(0);
				
				activity.startNode = new MKPlanNode();
				activity.startNode.pt = startPoi.pt;
				activity.endNode = new MKPlanNode();
				activity.endNode.pt = endPoi.pt;
				
				// The retry leaves searchingRoute set, and its result comes back into this same
				// method.
				activity.search.drivingSearch(startPoi.city, activity.startNode, endPoi.city, activity.endNode);
			} catch (Exception e) {
				Toast.createToast(activity, "抱歉,未找到结果", 1).show();
				activity.searchingRoute = false;
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onGetPoiDetailSearchResult(int type, int error) {}

	@Override
	public void onGetPoiResult(MKPoiResult result, int type, int error) {}

	@Override
	public void onGetShareUrlResult(MKShareUrlResult result, int type, int error) {}

	@Override
	public void onGetSuggestionResult(MKSuggestionResult result, int error) {}

	@Override
	public void onGetTransitRouteResult(MKTransitRouteResult result, int error) {}

	@Override
	public void onGetWalkingRouteResult(MKWalkingRouteResult result, int error) {}
}
