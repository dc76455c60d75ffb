/* Stand-in for the AMap search SDK: a walk route result (start and target; no routing engine, so no paths). */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

public class WalkRouteResult extends RouteResult {
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		@Override
		public Object createFromParcel(Parcel source) {
			return new WalkRouteResult(source);
		}

		@Override
		public Object[] newArray(int size) {
			return new WalkRouteResult[size];
		}
	};

	public WalkRouteResult(LatLonPoint startPos, LatLonPoint targetPos) {
		super(startPos, targetPos);
	}

	WalkRouteResult(Parcel in) {
		super(in);
	}
}
