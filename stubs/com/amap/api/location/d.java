/*
 * Stand-in for the AMap location SDK's manager: it hands each request on to Android's
 * LocationManager and passes every fix on as an AMapLocation.
 */
package com.amap.api.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

public class d {
	/** The provider name that AMap gives its network positioning. */
	public static final String LBS = "lbs";

	private final LocationManager manager;

	private d(Context context) {
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public static d a(Activity activity) {
		return new d(activity);
	}

	/**
	 * Asks for fixes from provider ("lbs" is the network provider). A negative minTime asks for
	 * a single fix.
	 */
	public void b(String provider, long minTime, float minDistance, final AMapLocationListener listener) {
		String androidProvider = LBS.equals(provider) ? LocationManager.NETWORK_PROVIDER : provider;
		LocationListener forward = new LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
				listener.onLocationChanged(new AMapLocation(location));
			}

			@Override
			public void onStatusChanged(String name, int status, Bundle extras) {
				listener.onStatusChanged(name, status, extras);
			}

			@Override
			public void onProviderEnabled(String name) {
				listener.onProviderEnabled(name);
			}

			@Override
			public void onProviderDisabled(String name) {
				listener.onProviderDisabled(name);
			}
		};
		if (minTime < 0) {
			manager.requestSingleUpdate(androidProvider, forward, Looper.getMainLooper());
		} else {
			manager.requestLocationUpdates(androidProvider, minTime, minDistance, forward, Looper.getMainLooper());
		}
	}
}
