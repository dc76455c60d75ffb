/* Stand-in for the AMap search SDK: the shared main-looper Handler the route threads take messages from. */
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

public class di {
	private static Handler handler;

	/** One Handler on the main looper; it handles nothing itself. */
	public static synchronized Handler a() {
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper());
		}
		return handler;
	}
}
