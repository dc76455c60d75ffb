/* Stand-in for the AMap search SDK: a route's start and end points. */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

public class RouteSearch$FromAndTo implements Parcelable {
	public static final Parcelable.Creator CREATOR = new FromAndToCreator();
	private final LatLonPoint from;
	private final LatLonPoint to;

	public RouteSearch$FromAndTo(LatLonPoint from, LatLonPoint to) {
		this.from = from;
		this.to = to;
	}

	@SuppressWarnings("deprecation")
	RouteSearch$FromAndTo(Parcel in) {
		from = in.readParcelable(LatLonPoint.class.getClassLoader());
		to = in.readParcelable(LatLonPoint.class.getClassLoader());
	}

	public LatLonPoint getFrom() {
		return from;
	}

	public LatLonPoint getTo() {
		return to;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(from, flags);
		dest.writeParcelable(to, flags);
	}
}
