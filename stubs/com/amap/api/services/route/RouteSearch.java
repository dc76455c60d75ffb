/* Stand-in for the AMap search SDK: route search without a routing engine (results hold from and to, no paths). */
package com.amap.api.services.route;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.amap.api.services.core.AMapException;

public class RouteSearch {
	public interface OnRouteSearchListener {
		void onBusRouteSearched(BusRouteResult result, int errorCode);

		void onDriveRouteSearched(DriveRouteResult result, int errorCode);

		void onWalkRouteSearched(WalkRouteResult result, int errorCode);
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

	public RouteSearch(Context context) {
	}

	public void setRouteSearchListener(OnRouteSearchListener listener) {
		s = listener;
	}

	public void calculateBusRouteAsyn(RouteSearch$BusRouteQuery query) {
		new BusRouteThread(this, query).start();
	}

	public void calculateDriveRouteAsyn(RouteSearch$DriveRouteQuery query) {
		new DriveRouteThread(this, query).start();
	}

	public void calculateWalkRouteAsyn(RouteSearch$WalkRouteQuery query) {
		new WalkRouteThread(this, query).start();
	}

	public BusRouteResult a(RouteSearch$BusRouteQuery query) throws AMapException {
		RouteSearch$FromAndTo ft = check(query == null ? null : query.getFromAndTo());
		return new BusRouteResult(ft.getFrom(), ft.getTo());
	}

	public DriveRouteResult a(RouteSearch$DriveRouteQuery query) throws AMapException {
		RouteSearch$FromAndTo ft = check(query == null ? null : query.getFromAndTo());
		return new DriveRouteResult(ft.getFrom(), ft.getTo());
	}

	public WalkRouteResult a(RouteSearch$WalkRouteQuery query) throws AMapException {
		RouteSearch$FromAndTo ft = check(query == null ? null : query.getFromAndTo());
		return new WalkRouteResult(ft.getFrom(), ft.getTo());
	}

	private static RouteSearch$FromAndTo check(RouteSearch$FromAndTo ft) throws AMapException {
		if (ft == null || ft.getFrom() == null || ft.getTo() == null) {
			throw new AMapException("route query without from and to", AMapException.INVALID_PARAMETER);
		}
		return ft;
	}
}
