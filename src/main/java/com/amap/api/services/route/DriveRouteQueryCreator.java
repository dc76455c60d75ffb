/*
 * Parcelable creator that rebuilds RouteSearch.DriveRouteQuery from a Parcel; the Object-typed
 * interface methods forward to typed helpers, so unparcelling yields a DriveRouteQuery and
 * newArray a DriveRouteQuery[] of the given size.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

final class DriveRouteQueryCreator implements Parcelable.Creator {
	public RouteSearch.DriveRouteQuery[] newDriveRouteQueryArray(int size) {
		return new RouteSearch.DriveRouteQuery[size];
	}

	public RouteSearch.DriveRouteQuery createDriveRouteQuery(Parcel source) {
		return new RouteSearch.DriveRouteQuery(source);
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return createDriveRouteQuery(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newDriveRouteQueryArray(size);
	}
}
