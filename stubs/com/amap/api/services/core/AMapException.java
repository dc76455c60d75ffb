/* Stand-in for the AMap search SDK: a search failure carrying an error code, b(). */
package com.amap.api.services.core;

public class AMapException extends Exception {
	/** A query or info lacks a needed value (centre, point, from/to). */
	public static final int INVALID_PARAMETER = 1;
	/** No user id was set or given. */
	public static final int USER_ID_MISSING = 2;

	private static final long serialVersionUID = 1L;
	private final int code;

	public AMapException(String message, int code) {
		super(message);
		this.code = code;
	}

	/** The error code (never 0). */
	public int b() {
		return code;
	}
}
