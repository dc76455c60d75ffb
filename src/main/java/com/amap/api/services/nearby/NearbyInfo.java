package com.amap.api.services.nearby;

import com.amap.api.services.core.LatLonPoint;

/**
 * 周边用户信息点
 */

public class NearbyInfo {
	
	private LatLonPoint point;
	private String userId;
	/**
	 * Defaults to 1; setCoordType keeps this at 0 or 1.
	 */
	private int coordType = 1;
	
	/**
	 * 获取周边用户信息点。
	 * @return LatLonPoint
	 */
	public LatLonPoint getPoint() {
		return point;
	}

	/**
	 * 设置周边用户信息点。
	 * @param point 用户信息点
	 */
	public void setPoint(LatLonPoint point) {
		this.point = point;
	}

	/**
	 * 设置周边用户ID。
	 * @param userId 用户ID
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	/**
	 * 获取周边用户ID。<br>
	 * 用户ID：用户的标识，标识相同的用户是同一个用户。
	 * @return 用户ID
	 */
	public String getUserId() {
		return userId;
	}
	
	/**
	 * 设置坐标类型。
	 * @param coordType 坐标类型
	 */
	public void setCoordType(int coordType) {
		
		// Out-of-range values such as 2 or -1 are replaced by 1, not rejected.
		if (coordType == 0 || coordType == 1) {
			this.coordType = coordType;
		} else { // 参数非法，使用默认的
			this.coordType = 1;
		}
	}

	/**
	 * 获取坐标类型
	 * @return 坐标类型
	 */
	public int getCoordType() {
		return coordType;
	}
}
