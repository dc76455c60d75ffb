/*
 * Calls nbs.e() on its own thread and, from the finally block, sends an arg1 = 8 message carrying
 * nbs.d, where what is 0 on success or e.b() when an AMapException is thrown.
 */
package com.amap.api.services.nearby;

import android.os.Message;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.cu;

/**
 * 周边服务清除用户线程
 */
class ClearUserInfoThread extends Thread {
	final  NearbySearch nbs;

	ClearUserInfoThread(NearbySearch nbs) {
		super();
		this.nbs = nbs;
	}

	@Override
	public void run() {
		Message msg = nbs.g.obtainMessage();
		msg.arg1 = 8;
		msg.obj = nbs.d;
		try {
			nbs.e();
			msg.what = 0;
		} catch (AMapException e) {
			msg.what = e.b();
			cu.a(e, "NearbySearch", "clearUserInfoAsyn");
		} finally {
			if (nbs.g != null) {
				nbs.g.sendMessage(msg);
			}
		}
	}
}
