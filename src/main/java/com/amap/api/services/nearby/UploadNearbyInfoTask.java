/*
 * Passes one NearbyInfo to nbs.c on whatever thread runs it and sends the returned code as what in
 * an arg1 = 10 message, the same tag the timed update uses.
 */
package com.amap.api.services.nearby;

import android.os.Message;

import com.amap.api.services.core.cu;

class UploadNearbyInfoTask implements Runnable {
	final NearbyInfo info;
	final NearbySearch nbs;

	/**
	 * 周边上传任务
	 */
	UploadNearbyInfoTask(NearbySearch nbs, NearbyInfo nearbyInfo) {
		this.nbs = nbs;
		this.info = nearbyInfo;
	}

	@Override
	public void run() {
		try {
			Message msg = nbs.g.obtainMessage();
			msg.arg1 = 10;
			msg.obj = nbs.d;
			msg.what = nbs.c(info);
			nbs.g.sendMessage(msg);
		} catch (Throwable e) {
			cu.a(e, "NearbySearch", "uploadNearbyInfoAsyn");
		}
	}
}
