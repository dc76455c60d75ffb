/* Stand-in for the AMap search SDK: the single holder of the API key. */
package com.amap.api.services.core;

public class a {
	private static a instance;
	private String key;

	public static synchronized a c() {
		if (instance == null) {
			instance = new a();
		}
		return instance;
	}

	/** Keeps the API key (nothing here checks it). */
	public void b(String key) {
		this.key = key;
	}
}
