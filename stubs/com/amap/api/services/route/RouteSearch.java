/* Stand-in for the AMap search SDK: route search without a routing engine (results hold from and to, no paths). */
package com.amap.api.services.route;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

public class RouteSearch {
	public interface OnRouteSearchListener {
		void onBusRouteSearched(BusRouteResult result, int errorCode);

		void onDriveRouteSearched(DriveRouteResult result, int errorCode);

		void onWalkRouteSearched(WalkRouteResult result, int errorCode);
	}

	/** A route's start and end points. */
	public static class FromAndTo implements Parcelable {
		public static final Parcelable.Creator CREATOR = new FromAndToCreator();
		private final LatLonPoint from;
		private final LatLonPoint to;

		public FromAndTo(LatLonPoint from, LatLonPoint to) {
			this.from = from;
			this.to = to;
		}

		@SuppressWarnings("deprecation")
		FromAndTo(Parcel in) {
			from = in.readParcelable(LatLonPoint.class.getClassLoader());
			to = in.readParcelable(LatLonPoint.class.getClassLoader());
		}

		public LatLonPoint getFrom() {
			return from;
		}

		public LatLonPoint getTo() {
			return to;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeParcelable(from, flags);
			dest.writeParcelable(to, flags);
		}
	}

	/** A bus route query, a FromAndTo and a mode. */
	public static class BusRouteQuery extends RouteQuery {
		public static final Parcelable.Creator CREATOR = new BusRouteQueryCreator();

		public BusRouteQuery(FromAndTo fromAndTo, int mode) {
			super(fromAndTo, mode);
		}

		BusRouteQuery(Parcel in) {
			super(in);
		}
	}

	/** A drive route query, a FromAndTo and a mode. */
	public static class DriveRouteQuery extends RouteQuery {
		public static final Parcelable.Creator CREATOR = new DriveRouteQueryCreator();

		public DriveRouteQuery(FromAndTo fromAndTo, int mode) {
			super(fromAndTo, mode);
		}

		DriveRouteQuery(Parcel in) {
			super(in);
		}
	}

	/** A walk route query, a FromAndTo and a mode. */
	public static class WalkRouteQuery extends RouteQuery {
		public static final Parcelable.Creator CREATOR = new WalkRouteQueryCreator();

		public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
			super(fromAndTo, mode);
		}

		WalkRouteQuery(Parcel in) {
			super(in);
		}
	}

	OnRouteSearchListener s;

	/** Calls the listener in msg.obj: what 100 bus, 101 drive, 102 walk; bundle "result", "errorCode". */
	final Handler u = new Handler(Looper.getMainLooper()) {
		@Override
		@SuppressWarnings("deprecation")
		public void handleMessage(Message msg) {
			OnRouteSearchListener l = (OnRouteSearchListener) msg.obj;
			if (l == null) {
				return;
			}
			Bundle b = msg.getData();
			int code = b.getInt("errorCode");
			if (msg.what == 100) {
				l.onBusRouteSearched((BusRouteResult) b.getParcelable("result"), code);
			} else if (msg.what == 101) {
				l.onDriveRouteSearched((DriveRouteResult) b.getParcelable("result"), code);
			} else if (msg.what == 102) {
				l.onWalkRouteSearched((WalkRouteResult) b.getParcelable("result"), code);
			}
		}
	};

	/**
	 * The context is ignored here, while the SDK's RouteSearch keeps it to run its network route
	 * searches.
	 */
	public RouteSearch(Context context) {
	}

	public void setRouteSearchListener(OnRouteSearchListener listener) {
		s = listener;
	}

	public void calculateBusRouteAsyn(BusRouteQuery query) {
		new BusRouteThread(this, query).start();
	}

	public void calculateDriveRouteAsyn(DriveRouteQuery query) {
		new DriveRouteThread(this, query).start();
	}

	public void calculateWalkRouteAsyn(WalkRouteQuery query) {
		new WalkRouteThread(this, query).start();
	}

	public BusRouteResult a(BusRouteQuery query) throws AMapException {
		FromAndTo ft = check(query == null ? null : query.getFromAndTo());
		return new BusRouteResult(ft.getFrom(), ft.getTo());
	}

	public DriveRouteResult a(DriveRouteQuery query) throws AMapException {
		FromAndTo ft = check(query == null ? null : query.getFromAndTo());
		return new DriveRouteResult(ft.getFrom(), ft.getTo());
	}

	public WalkRouteResult a(WalkRouteQuery query) throws AMapException {
		FromAndTo ft = check(query == null ? null : query.getFromAndTo());
		return new WalkRouteResult(ft.getFrom(), ft.getTo());
	}

	private static FromAndTo check(FromAndTo ft) throws AMapException {
		if (ft == null || ft.getFrom() == null || ft.getTo() == null) {
			throw new AMapException("route query without from and to", AMapException.INVALID_PARAMETER);
		}
		return ft;
	}
}
