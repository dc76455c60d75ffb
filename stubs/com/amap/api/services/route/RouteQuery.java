/* Stand-in for the AMap search SDK: what every route query holds, a FromAndTo and a mode. */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class RouteQuery implements Parcelable {
	private final RouteSearch.FromAndTo fromAndTo;
	private final int mode;

	RouteQuery(RouteSearch.FromAndTo fromAndTo, int mode) {
		this.fromAndTo = fromAndTo;
		this.mode = mode;
	}

	@SuppressWarnings("deprecation")
	RouteQuery(Parcel in) {
		fromAndTo = in.readParcelable(RouteSearch.FromAndTo.class.getClassLoader());
		mode = in.readInt();
	}

	public RouteSearch.FromAndTo getFromAndTo() {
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
