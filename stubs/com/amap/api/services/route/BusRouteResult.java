/* Stand-in for the AMap search SDK: a bus route result (start and target; no routing engine, so no paths). */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

public class BusRouteResult extends RouteResult {
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		@Override
		public Object createFromParcel(Parcel source) {
			return new BusRouteResult(source);
		}

		@Override
		public Object[] newArray(int size) {
			return new BusRouteResult[size];
		}
	};

	public BusRouteResult(LatLonPoint startPos, LatLonPoint targetPos) {
		super(startPos, targetPos);
	}

	BusRouteResult(Parcel in) {
		super(in);
	}
}
