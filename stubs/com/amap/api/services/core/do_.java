/* Stand-in for the AMap search SDK: a nearby search reply, the listener and its result. */
package com.amap.api.services.core;

import com.amap.api.services.nearby.NearbyInfoList;
import com.amap.api.services.nearby.NearbySearch;

public class do_ {
	public NearbySearch.NearbyListener a;
	public NearbyInfoList b;
}
