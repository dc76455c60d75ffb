/* Stand-in for the AMap search SDK: a drive route result, start, target and its DrivePaths. */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Unlike the real DriveRouteResult, this stub keeps no taxi cost, and its paths stay empty until
 * setPaths is called.
 */
public class DriveRouteResult extends RouteResult {
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		@Override
		public Object createFromParcel(Parcel source) {
			return new DriveRouteResult(source);
		}

		@Override
		public Object[] newArray(int size) {
			return new DriveRouteResult[size];
		}
	};
	private List paths = new ArrayList();

	public DriveRouteResult(LatLonPoint startPos, LatLonPoint targetPos) {
		super(startPos, targetPos);
	}

	DriveRouteResult(Parcel in) {
		super(in);
		paths = new ArrayList(Arrays.asList(in.createTypedArray(DrivePath.CREATOR)));
	}

	/** The DrivePaths (empty here). */
	public List getPaths() {
		return paths;
	}

	public void setPaths(List paths) {
		this.paths = paths;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedArray((DrivePath[]) paths.toArray(new DrivePath[0]), flags);
	}
}
