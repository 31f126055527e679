/* Stand-in for the Baidu Location SDK (outside SDK, no registry serves it): only the members the app calls. */
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation location);
}
