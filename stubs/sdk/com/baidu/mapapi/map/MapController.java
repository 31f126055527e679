/* Stand-in for the Baidu Map SDK 2.x (outside SDK, no registry serves it): only the members the app calls. */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private GeoPoint center;
	private float zoom;

	public void setZoom(float zoom) {
		this.zoom = zoom;
	}

	public float getZoomLevel() {
		return zoom;
	}

	public void setCenter(GeoPoint point) {
		center = point;
	}

	public GeoPoint getCenter() {
		return center;
	}

	public void animateTo(GeoPoint point) {
		center = point;
	}
}
