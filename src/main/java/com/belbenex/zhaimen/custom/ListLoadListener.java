/*
 * Receives CustomListView's refresh and load-more events; after handling either one, the caller
 * must call finishLoad to end the loading state.
 */
package com.belbenex.zhaimen.custom;

public interface ListLoadListener {
	/**
	 * 刷新数据监听
	 */
	public void onRefresh();

	/**
	 * 载入更多监听
	 */
	public void onLoadMore();
}
