/* Stand-in for the AMap search SDK: what every route result holds, its start and target points. */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

/**
 * Unlike the real RouteResult, the start and target are fixed when the object is built, and there
 * are no setters.
 */
public abstract class RouteResult implements Parcelable {
	private final LatLonPoint startPos;
	private final LatLonPoint targetPos;

	RouteResult(LatLonPoint startPos, LatLonPoint targetPos) {
		this.startPos = startPos;
		this.targetPos = targetPos;
	}

	@SuppressWarnings("deprecation")
	RouteResult(Parcel in) {
		startPos = in.readParcelable(LatLonPoint.class.getClassLoader());
		targetPos = in.readParcelable(LatLonPoint.class.getClassLoader());
	}

	public LatLonPoint getStartPos() {
		return startPos;
	}

	public LatLonPoint getTargetPos() {
		return targetPos;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(startPos, flags);
		dest.writeParcelable(targetPos, flags);
	}
}
