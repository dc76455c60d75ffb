/* Stand-in for the AMap search SDK: a walk route query, a FromAndTo and a mode. */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

public class RouteSearch$WalkRouteQuery implements Parcelable {
	public static final Parcelable.Creator CREATOR = new WalkRouteQueryCreator();
	private final RouteSearch$FromAndTo fromAndTo;
	private final int mode;

	public RouteSearch$WalkRouteQuery(RouteSearch$FromAndTo fromAndTo, int mode) {
		this.fromAndTo = fromAndTo;
		this.mode = mode;
	}

	@SuppressWarnings("deprecation")
	RouteSearch$WalkRouteQuery(Parcel in) {
		fromAndTo = in.readParcelable(RouteSearch$FromAndTo.class.getClassLoader());
		mode = in.readInt();
	}

	public RouteSearch$FromAndTo getFromAndTo() {
		return fromAndTo;
	}

	public int getMode() {
		return mode;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(fromAndTo, flags);
		dest.writeInt(mode);
	}
}
