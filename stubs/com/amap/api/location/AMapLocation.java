/* Stand-in for the AMap location SDK: a fix from Android's LocationManager, with its error state. */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
	private final AMapLocException error = new AMapLocException(0);

	public AMapLocation(Location location) {
		super(location);
	}

	/** The error of this fix; its code b() is 0, as every fix handed on here is a good one. */
	public AMapLocException d() {
		return error;
	}
}
