/*
 * Runs routeSearch.a for one DriveRouteQuery on its own thread and posts the outcome via
 * routeSearch.u, tagged what = 101 and arg1 = 1, with routeSearch.s as obj.
 */
package com.amap.api.services.route;

import android.os.Bundle;
import android.os.Message;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.cu;
import com.amap.api.services.core.di;

class DriveRouteThread extends Thread {
	final  RouteSearch routeSearch;
	final  RouteSearch.DriveRouteQuery query;

	DriveRouteThread(RouteSearch routeSearch,
			RouteSearch.DriveRouteQuery query) {
		super();
		this.routeSearch = routeSearch;
		this.query = query;
	}

	@Override
	public void run() {
		Message msg = di.a().obtainMessage();
		msg.what = 101;
		msg.arg1 = 1;
		Bundle bundle = new Bundle();
		DriveRouteResult result = null;
		try {
			result = routeSearch.a(query);
			bundle.putInt("errorCode", 0);
		} catch (AMapException e) {
			cu.a(e, "RouteSearch",
					"calculateDriveRouteAsyn");
			bundle.putInt("errorCode", e.b());
		} finally {
			msg.obj = routeSearch.s;
			bundle.putParcelable("result", result);  
			msg.setData(bundle);
			routeSearch.u
					.sendMessage(msg);
		}
	}

}
