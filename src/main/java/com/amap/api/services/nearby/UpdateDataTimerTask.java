/*
 * On each timer tick, while NearbySearch.c and c.n are set, passes c.n.a() to c.c(...) and sends
 * the returned code as what in an arg1 = 10 message.
 */
package com.amap.api.services.nearby;

import android.os.Message;

import com.amap.api.services.core.cu;

import java.util.TimerTask;

/**
 * 更新数据线程
 */
class UpdateDataTimerTask extends TimerTask {

	@Override
	public void run() {
		try {
			if (NearbySearch.c != null && NearbySearch.c.n != null) {
				NearbyInfo nearbyInfo = NearbySearch.c.n.a();
				int rCode = NearbySearch.c.c(nearbyInfo);
				Message msg = NearbySearch.c.g.obtainMessage();
				msg.arg1 = 10;
				msg.obj = NearbySearch.c.d;
				msg.what = rCode;
				NearbySearch.c.g.sendMessage(msg);
			}
		} catch (Throwable e) {
			cu.a(e, "NearbySearch", "UpdateDataTask");
		}
	}
}
