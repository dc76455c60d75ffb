/*
 * Parcelable creator that rebuilds RouteSearch.BusRouteQuery from a Parcel; the Object-typed
 * interface methods forward to typed helpers, so newArray yields a null-filled BusRouteQuery[] of
 * the given size.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

final class BusRouteQueryCreator implements Parcelable.Creator {
	public RouteSearch.BusRouteQuery[] newBusRouteQueryArray(int size) {
		return new RouteSearch.BusRouteQuery[size];
	}

	public RouteSearch.BusRouteQuery createBusRouteQuery(Parcel source) {
		return new RouteSearch.BusRouteQuery(source);
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return createBusRouteQuery(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newBusRouteQueryArray(size);
	}
}
