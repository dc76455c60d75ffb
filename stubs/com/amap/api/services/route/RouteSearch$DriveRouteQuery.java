/* Stand-in for the AMap search SDK: a drive route query, a FromAndTo and a mode. */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

public class RouteSearch$DriveRouteQuery extends RouteQuery {
	public static final Parcelable.Creator CREATOR = new DriveRouteQueryCreator();

	public RouteSearch$DriveRouteQuery(RouteSearch$FromAndTo fromAndTo, int mode) {
		super(fromAndTo, mode);
	}

	RouteSearch$DriveRouteQuery(Parcel in) {
		super(in);
	}
}
