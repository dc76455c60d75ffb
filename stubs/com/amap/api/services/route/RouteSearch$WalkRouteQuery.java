/* Stand-in for the AMap search SDK: a walk route query, a FromAndTo and a mode. */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

public class RouteSearch$WalkRouteQuery extends RouteQuery {
	public static final Parcelable.Creator CREATOR = new WalkRouteQueryCreator();

	public RouteSearch$WalkRouteQuery(RouteSearch$FromAndTo fromAndTo, int mode) {
		super(fromAndTo, mode);
	}

	RouteSearch$WalkRouteQuery(Parcel in) {
		super(in);
	}
}
