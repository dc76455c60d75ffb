/*
 * Parcelable creator for DrivePath: createFromParcel builds one through the DrivePath(Parcel)
 * constructor, and newArray returns a null-filled DrivePath[] of the requested size.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

final class DrivePathCreator implements Parcelable.Creator {
	public DrivePath[] newDrivePathArray(int size) {
		return new DrivePath[size];
	}

	public DrivePath createDrivePath(Parcel source) {
		return new DrivePath(source);
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return createDrivePath(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newDrivePathArray(size);
	}
}
