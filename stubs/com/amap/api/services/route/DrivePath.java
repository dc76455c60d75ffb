/* Stand-in for the AMap search SDK: one driving path, its length and time. */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

public class DrivePath implements Parcelable {
	public static final Parcelable.Creator CREATOR = new DrivePathCreator();
	private float distance;
	private long duration;

	public DrivePath() {
	}

	DrivePath(Parcel in) {
		distance = in.readFloat();
		duration = in.readLong();
	}

	/** Metres. */
	public float getDistance() {
		return distance;
	}

	public void setDistance(float distance) {
		this.distance = distance;
	}

	/** Seconds. */
	public long getDuration() {
		return duration;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only distance and duration are parcelled; the SDK's DrivePath also carries strategy,
		// tolls and steps.
		dest.writeFloat(distance);
		dest.writeLong(duration);
	}
}
