package com.amap.api.services.nearby;

import java.util.ArrayList;
import java.util.List;

/**
 * 周边搜索结果列表对象。
 */

public class NearbyInfoList {
	
	private List items = new ArrayList();
	private int count = 0;
	
	/**
	 * 获取 周边搜索结果列表
	 * @return 周边搜索结果列表
	 */
	public List getItems() {
		return items;
	}

	/**
	 * 设置 周边搜索结果列表
	 * @param items 周边搜索结果列表
	 */
	public void setItems(List items) {
		this.items = items;
		// count is taken once here and does not follow later changes to the list; null throws
		// NullPointerException.
		count = items.size();
	}

	/**
	 * 获取 周边搜索结果列表长度。
	 * @return 周边搜索结果列表长度
	 */
	public int getCount() {
		return count;
	}	
}
