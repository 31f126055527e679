/* Stand-in for the Baidu Location SDK (outside SDK, no registry serves it): only the members the app calls. */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Positioning is a device: the fix is the setting "baidu.location" (System property,
 * "latitude,longitude[,radius]"). Without it no fix arrives. Fixes are handed on the main thread,
 * one on start and on each request, then one per scan span while started.
 */
public class LocationClient {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable scan = new Runnable() {
		@Override
		public void run() {
			deliver();
			if (started && option.scanSpan >= 1000) {
				handler.postDelayed(this, option.scanSpan);
			}
		}
	};

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public boolean isStarted() {
		return started;
	}

	public void start() {
		if (!started) {
			started = true;
			handler.post(scan);
		}
	}

	public int requestLocation() {
		if (!started) {
			return 1;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				deliver();
			}
		});
		return 0;
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(scan);
	}

	private void deliver() {
		String setting = System.getProperty("baidu.location");
		if (!started || setting == null) {
			return;
		}
		String[] parts = setting.split(",");
		BDLocation location = new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
				parts.length > 2 ? Float.parseFloat(parts[2].trim()) : 0f);
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
			listener.onReceiveLocation(location);
		}
	}
}
