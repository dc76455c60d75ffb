/*
 * Parcelable creator for RouteSearch.FromAndTo: createFromParcel forwards to the FromAndTo(Parcel)
 * constructor, and newArray returns a null-filled FromAndTo[] of the requested length.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

final class FromAndToCreator implements Parcelable.Creator {
	public RouteSearch.FromAndTo[] newFromAndToArray(int size) {
		return new RouteSearch.FromAndTo[size];
	}

	public RouteSearch.FromAndTo createFromAndTo(Parcel source) {
		return new RouteSearch.FromAndTo(source);
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return createFromAndTo(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newFromAndToArray(size);
	}
}
