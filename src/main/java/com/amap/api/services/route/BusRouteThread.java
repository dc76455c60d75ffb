/*
 * Computes a bus route for one query on a worker thread and delivers it through routeSearch.u as a
 * message with what = 100, arg1 = 1 and routeSearch.s in obj.
 */
package com.amap.api.services.route;

import android.os.Bundle;
import android.os.Message;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.cu;
import com.amap.api.services.core.di;

class BusRouteThread extends Thread {
	final  RouteSearch routeSearch;
	final  RouteSearch.BusRouteQuery query;

	BusRouteThread(RouteSearch routeSearch,
			RouteSearch.BusRouteQuery query) {
		super();
		this.routeSearch = routeSearch;
		this.query = query;
	}

	@Override
	public void run() {
		Message msg = di.a().obtainMessage();
		msg.what = 100;
		msg.arg1 = 1;
		Bundle bundle = new Bundle();
		BusRouteResult result = null;
		try {
			result = routeSearch.a(query);
			bundle.putInt("errorCode", 0);
		} catch (AMapException e) {
			cu.a(e, "RouteSearch",
					"calculateBusRouteAsyn");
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
