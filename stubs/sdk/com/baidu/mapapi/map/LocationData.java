/* Stand-in for the Baidu Map SDK 2.x (outside SDK, no registry serves it): only the members the app calls. */
package com.baidu.mapapi.map;

public class LocationData {
	public double latitude;
	public double longitude;
	public float accuracy;
	public float direction;
}
