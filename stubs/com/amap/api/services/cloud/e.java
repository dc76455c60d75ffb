/* Stand-in for the AMap cloud search SDK: a round search bound, a centre and a radius in metres. */
package com.amap.api.services.cloud;

import com.amap.api.services.core.LatLonPoint;

public class e {
	final LatLonPoint centre;
	final int radius;

	public e(LatLonPoint centre, int radius) {
		this.centre = centre;
		this.radius = radius;
	}
}
