/*
 * Shows one mall on a Baidu map, tracks the user's position and can search a driving route between
 * the two. The mall arrives as the mall_info intent extra; only when it is present does
 * initContent initialize route search, place the mall marker and set up location tracking.
 * Location fixes go to MallMapLocationListener and route results to MallMapSearchListener, and
 * searchRoute refuses to run until both currentPoint and mallPoint are set. The map view is
 * paused, resumed, saved, restored and destroyed together with the activity.
 */
package cn.zenteria.mobile.sswt.ui.mall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.zenteria.mobile.library.widgets.Toast;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.SampleApplicition;
import cn.zenteria.mobile.sswt.model.MallInfo;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MallMapActivity extends SswtBaseActivity {
	/**
	 * Created only in initLocation, so it stays null when no mall_info extra was given.
	 */
	private LocationClient locationClient; 
	private BMapManager mapManager;
	
	MKSearch search = new MKSearch();
	
	MapView mapView;
	LocationData locationData = null;
	MyLocationOverlay locationOverlay = null;
	MKPlanNode startNode = null;
	MKPlanNode endNode = null;
	
	private MallInfo mallInfo;
	
	/**
	 * Set by searchRoute and cleared by MallMapSearchListener when a search succeeds or gives up.
	 */
	boolean searchingRoute = false;
	boolean locating = false;
	
	GeoPoint currentPoint;
	private GeoPoint mallPoint;
	
	private void showMallOnMap(MallInfo mall){
		// Both coordinates must be non-null: unboxing a null Double throws before any map call.
		Double lon = mall.getLongitude2();
	    Double lat = mall.getLatitude2();
	    // GeoPoint takes integer microdegrees, latitude first: 31.2304 becomes 31230400, and the
	    // cast drops digits past the sixth decimal.
	    mallPoint = new GeoPoint((int)(lat * 1E6),(int)(lon * 1E6));
	    mapView.getController().setZoom(18.0F);
	    mapView.getController().setCenter(mallPoint);
	    
	    // The same marker drawable is the overlay default and the item's own marker.
	    ItemizedOverlay<OverlayItem> itemizedOverlay = new ItemizedOverlay<OverlayItem>(
	    			    getResources().getDrawable(R.drawable.base_map_mark_a_icon), 
	    			    mapView);
	    OverlayItem item = new OverlayItem(mallPoint, "覆盖物1", "");
	    item.setMarker(getResources().getDrawable(R.drawable.base_map_mark_a_icon));
	    itemizedOverlay.addItem(item);
	    mapView.getOverlays().add(itemizedOverlay);
	    
	    // Redraws so the new marker overlay appears.
	    mapView.refresh();
	}
	
	private void locateMe(){
		// A running client is asked for an immediate fix; otherwise starting it begins the
		// periodic requests configured in initLocation.
		if (locationClient.isStarted()) {
			locationClient.requestLocation();
		} else {
			locationClient.start();
		}
		locating = true;
	}
	
	private void initLocation(){
		// Must run after initData has found mapView, since the location overlay is built on it.
		locationClient = new LocationClient(this);   
		locationClient.registerLocationListener(new MallMapLocationListener(this)); 
	    LocationClientOption option = new LocationClientOption();
	    option.setOpenGps(true);// 打开gps
	    option.setCoorType("bd09ll"); // 设置坐标类型
	    // Location requests repeat every 3000 ms once the client is started.
	    option.setScanSpan(3000);
	    locationClient.setLocOption(option);
	    
	    locationData = new LocationData();
		locationOverlay = new MyLocationOverlay(mapView);
		locationOverlay.setData(locationData);
		locationOverlay.enableCompass();
		mapView.getOverlays().add(locationOverlay);
		
		mapView.refresh();
	}
	
	final void searchRoute(){
		if(currentPoint == null){
			Toast.createToast(MallMapActivity.this,"不能获得当前位置...",0).show();
			return;
		}
		
		if(mallPoint == null){
			Toast.createToast(MallMapActivity.this,"不能获得目标位置...",0).show();
			return;
		}
		
		searchingRoute = true;
		// Only endCity may be filled, from the mall's city; startCity stays empty and both nodes
		// carry exact points instead.
		String startCity = "";
		String endCity = "";
		if(mallInfo != null && !TextUtils.isEmpty(mallInfo.getCity())){
			endCity = mallInfo.getCity();
		}
		
		startNode = new MKPlanNode();
		endNode = new MKPlanNode();
		startNode.pt = currentPoint;
		endNode.pt = mallPoint;
		// The route result comes back in MallMapSearchListener.onGetDrivingRouteResult.
		search.drivingSearch(startCity, startNode,endCity,endNode);
		Toast.createToast(MallMapActivity.this, "路线获取中...", 0).show();
	}

	@Override
	protected void initViews() {
		// Reuses the application's map manager when it exists, otherwise creates and initializes
		// one with MallMapGeneralListener; this happens before setContentView inflates the layout
		// holding the MapView.
		SampleApplicition app = ((SampleApplicition)getApplication());
		if (app.mapManager == null) {
			mapManager = new BMapManager(getApplicationContext());
		    mapManager.init(new MallMapGeneralListener(this));
		}else{
			mapManager = app.mapManager;
		}
		setContentView(R.layout.activity_mall_map);
	}

	@Override
	protected void initData() {
		super.initData();
		mapView = (MapView)findViewById(R.id.mall_mapView);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
	}

	@Override
	protected void initContent() {
		super.initContent();
		
		mallInfo = (MallInfo)getIntent().getSerializableExtra("mall_info");
		if(mallInfo != null){
			titleTextView.setText(mallInfo.getAddress());
			// Search must be initialized with the map manager before searchRoute can issue a
			// driving search.
			search.init(mapManager, new MallMapSearchListener(this));
			showMallOnMap(mallInfo);
			initLocation();
			
			leftLogoButton.setVisibility(View.GONE);
			leftButton.setVisibility(View.VISIBLE);
			rightButton.setVisibility(View.GONE);
			// rightButton1 becomes the locate button; its clicks reach onClick and call locateMe.
			rightButton1.setBackgroundResource(R.drawable.navigation_button_selector);
			rightButton1.setVisibility(View.VISIBLE);
			rightButton1.setOnClickListener(this);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_left_button:
			this.finish();
			break;
		case R.id.titlebar_right_button1:
			locateMe();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		// Releases search, location client and map view before the superclass teardown; the null
		// checks cover a missing mall_info extra, when locationClient and the overlays are never
		// created.
		if (search != null) {
			search.destory();
		}
		
		if(locationClient != null){
			locationClient.stop();
		}
		
		if(mapView != null){
			mapView.destroy();
		}
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		if(mapView != null){
			// The map view pauses before the activity and resumes before it in onResume.
			mapView.onPause();
		}
		super.onPause();
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if(mapView != null){
			mapView.onRestoreInstanceState(savedInstanceState);
		}
	}
	
	@Override
	protected void onResume() {
		if(mapView != null){
			mapView.onResume();
		}
		super.onResume();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Map state is written into the same bundle after the activity's own state.
		super.onSaveInstanceState(outState);
		if(mapView != null){
			mapView.onSaveInstanceState(outState);
		}
	}
}
