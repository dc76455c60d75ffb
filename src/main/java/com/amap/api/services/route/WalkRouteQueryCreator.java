/*
 * Parcelable creator that rebuilds RouteSearch.WalkRouteQuery from a Parcel through its Parcel
 * constructor; the Object-typed interface methods forward to typed helpers, and newArray returns a
 * null-filled WalkRouteQuery[].
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

final class WalkRouteQueryCreator implements Parcelable.Creator {
	public RouteSearch.WalkRouteQuery[] newWalkRouteQueryArray(int size) {
		return new RouteSearch.WalkRouteQuery[size];
	}

	public RouteSearch.WalkRouteQuery createWalkRouteQuery(Parcel source) {
		return new RouteSearch.WalkRouteQuery(source);
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return createWalkRouteQuery(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newWalkRouteQueryArray(size);
	}
}
