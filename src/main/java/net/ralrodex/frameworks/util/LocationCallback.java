/*
 * Receives the latitude and longitude that LocationHelper reports after a fix.
 */
package net.ralrodex.frameworks.util;

/**
 * 经纬度回调事件
 *
 */
public interface LocationCallback {

	public void onLocation(double latitude, double longitude);

}
