/* Stand-in for the AMap search SDK: a bus route query, a FromAndTo and a mode. */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

public class RouteSearch$BusRouteQuery extends RouteQuery {
	public static final Parcelable.Creator CREATOR = new BusRouteQueryCreator();

	public RouteSearch$BusRouteQuery(RouteSearch$FromAndTo fromAndTo, int mode) {
		super(fromAndTo, mode);
	}

	RouteSearch$BusRouteQuery(Parcel in) {
		super(in);
	}
}
