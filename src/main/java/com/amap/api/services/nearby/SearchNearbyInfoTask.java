/*
 * Runs the nearby search for one query on its own thread and sends the outcome as an arg1 = 9
 * message whose obj carries nbs.d and the search result.
 */
package com.amap.api.services.nearby;

import android.os.Message;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.cu;
import com.amap.api.services.core.do_;

class SearchNearbyInfoTask extends Thread {

	final NearbySearchQuery requestQuery;
	final NearbySearch nbs;

	SearchNearbyInfoTask(NearbySearch nbs, NearbySearchQuery nearbyQuery) {
		super();
		this.nbs = nbs;
		this.requestQuery = nearbyQuery;
	}

	@Override
	public void run() {
		Message msg = nbs.g.obtainMessage();
		msg.arg1 = 9;
		do_ searchResult = new do_();
		searchResult.a = nbs.d;
		msg.obj = searchResult;
		try {
			searchResult.b = nbs.b(requestQuery);
			msg.what = 0;
		} catch (AMapException e) {
			msg.what = e.b();
			cu.a(e, "NearbySearch", "searchNearbyInfoAsyn");
			// The finally block still runs after this return, so failures are sent too, with what
			// holding e.b().
			return;
		} finally {
			if (nbs.g != null) {
				nbs.g.sendMessage(msg);
			}
		}
	}

}
