package com.amap.api.services.nearby;

import com.amap.api.services.core.LatLonPoint;

/**
 * 待上传的位置信息
 */

public class UploadInfo {
	/**
	 * Plain holder with no checks: unlike NearbyInfo, coordType here is stored as given, and unset
	 * fields keep their Java defaults (null or 0).
	 */
	private LatLonPoint point;
	private String userId;
	private long timeStamp;
	private int coordType;
	private int sourceType;
	
	/**
	 * 获取用户id
	 * @return 用户id
	 */
	public String getUserId() {
		return userId;
	}
	
	/**
	 * 设置用户id,用户的标识，标识相同的用户是同一个用户。
	 * @param userId 用户id
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	/**
	 * 设置数据的来源类型，设备编号
	 * @param sourceType 数据的来源类型，设备编号
	 */
	public void setSourceType(int sourceType) {
		this.sourceType = sourceType;
	}
	
	/**
	 * 设置坐标类型。
	 * @param coordType 坐标类型
	 */
	public void setCoordType(int coordType) {
		this.coordType = coordType;
	}
	
	/**
	 * 设置用户数据信息，用户当前点的坐标。
	 * @param point 用户坐标信息
	 */
	public void setPoint(LatLonPoint point) {
		this.point = point;
	}
	
	/**
	 * 设置数据时间戳，用户数据的上次更新时间。
	 * @param timeStamp 时间戳
	 */
	public void setTimeStamp(long timeStamp) {
		// Stored as given; nothing here checks the unit or range of the timestamp.
		this.timeStamp = timeStamp;
	}
	
	/**
	 * 获取用户数据信息，用户当前点的坐标。
	 * @return 用户点坐标信息
	 */
	public LatLonPoint getPoint() {
		return point;
	}
	
	/**
	 * 获取数据时间戳，用户数据的上次更新时间。
	 * @return 时间戳
	 */
	public long getTimeStamp() {
		return timeStamp;
	}
	
	/**
	 * 获取数据来源类型，设备编号。
	 * @return 数据来源类型
	 */
	public int getSourceType() {
		return sourceType;
	}
	
	/**
	 * 获取数据的坐标类型。
	 * @return 数据的坐标类型
	 */
	public int getCoordType() {
		return coordType;
	}
}
