/* Stand-in for the AMap location SDK: the error state that each AMapLocation carries. */
package com.amap.api.location;

public class AMapLocException extends Exception {
	private final int code;

	public AMapLocException(int code) {
		super("location error " + code);
		this.code = code;
	}

	public int b() {
		return code;
	}
}
