/* Stand-in for the AMap search SDK: error logging. */
package com.amap.api.services.core;

import android.util.Log;

public class cu {
	/** Logs t as an error raised in className.method. */
	public static void a(Throwable t, String className, String method) {
		Log.e("AMapSearch", className + "." + method, t);
	}
}
