/*
 * Runs routeSearch.a for one WalkRouteQuery off the caller's thread and reports through
 * routeSearch.u with what = 102 and arg1 = 1, using the same bundle layout as the bus and drive
 * threads.
 */
package com.amap.api.services.route;

import android.os.Bundle;
import android.os.Message;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.cu;
import com.amap.api.services.core.di;

class WalkRouteThread extends Thread {
	final  RouteSearch routeSearch;
	final  RouteSearch.WalkRouteQuery query;

	WalkRouteThread(RouteSearch routeSearch,
					RouteSearch.WalkRouteQuery query) {
		super();
		this.routeSearch = routeSearch;
		this.query = query;
	}

	@Override
	public void run() {
		Message msg = di.a().obtainMessage();
		msg.what = 102;
		msg.arg1 = 1;
		Bundle bundle = new Bundle();
		WalkRouteResult result = null;
		try {
			result = routeSearch.a(query);
			bundle.putInt("errorCode", 0);
		} catch (AMapException e) {
			cu.a(e, "RouteSearch",
					"calculateWalkRouteAsyn");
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
