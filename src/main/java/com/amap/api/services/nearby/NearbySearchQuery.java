/*
 * Holds nearby-search parameters with defaults (distance search, 1000 m radius, 1800 s timeout,
 * coordinate type 1), and its setters adjust out-of-range input instead of rejecting it.
 */
package com.amap.api.services.nearby;

import com.amap.api.services.core.LatLonPoint;

/**
 * 周边搜索查询参数，包括中心点、查询方式等
 */

public class NearbySearchQuery {

	private LatLonPoint centerPoint;
	private NearbySearchFunctionType searchType = 
			NearbySearchFunctionType.DISTANCE_SEARCH;
	private int radius = 1000;
	private int timeout = 1800;
	private int coordType = 1;
	
	/**
	 * 获取查询参照的中心点。
	 * @return LatLonPoint
	 */
	public LatLonPoint getCenterPoint() {
		return centerPoint;
	}
	
	/**
	 * 设置查询参照的中心点。
	 * @param centerPoint LatLonPoint
	 */
	public void setCenterPoint(LatLonPoint centerPoint) {
		this.centerPoint = centerPoint;
	}
	
	/**
	 * 设置查询函数类型。
	 * @param searchType 查询函数类型
	 */
	public void setSearchType(NearbySearchFunctionType searchType) {
		this.searchType = searchType;
	}
	
	/**
	 * 设置查询范围,取值范围为1至10000，单位是米。
	 * @param radius 查询范围
	 */
	public void setRadius(int radius) {
		// Only values above 10000 are clamped, so 25000 is stored as 10000, while lower values,
		// including 0 or negatives, are stored as given.
		if (radius > 10000) {
			this.radius = 10000;
		} else {
			this.radius = radius;
		}
	}
	
	/**
	 * 获取查询范围，单位是米。
	 * @return 查询范围
	 */
	public int getRadius() {
		return radius;
	}
	
	/**
	 * 设置可查询到用户的最长时间间隔（以秒为单位)。。
	 * 取值范围为5至86400，超过范围则按边界值处理。
	 * 默认1800。
	 * @param timeout
	 */
	public void setTimeout(int timeout) {
		
		// Rewrites the argument before storing it: 2 becomes 5, 100000 becomes 86400, and 600 is
		// kept.
		if (timeout < 5) {
			timeout = 5;
		} else if (timeout > 86400) {
			timeout = 86400;
		}
		
		this.timeout = timeout;
	}

	/**
	 * 设置查询的坐标类型。
	 * @param coordType
	 */
	public void setCoordType(int coordType) {

		// Any value other than 0 or 1, such as 2, resets to 1 rather than keeping the previous
		// setting.
		if (coordType == 0
				|| coordType == 1) {
			this.coordType = coordType;
		} else {
			this.coordType = 1;
		}
	}
	
	/**
	 * 获取查询函数的类型值。
	 * @return 查询函数的类型值
	 */
	public int getSearchTypeValue() {
		int searchTypeValue = 0;
		
		// DISTANCE_SEARCH maps to 0, DRIVING_DISTANCE_SEARCH maps to 1, and any other constant
		// keeps the initial 0.
		switch(searchType) {
			case DISTANCE_SEARCH:
				searchTypeValue = 0;
				break;
			case DRIVING_DISTANCE_SEARCH:
				searchTypeValue = 1;
				break;
			default:
				break;
		}
		
		return searchTypeValue;
	}
	
	/**
	 * 获取查询的坐标类型。
	 * @return 查询的坐标类型
	 */
	public int getCoordType() {
		return coordType;
	}
	
	/**
	 * 获取查询的超时时间
	 * @return 查询的超时时间
	 */
	public int getTimeout() {
		return timeout;
	}
}
