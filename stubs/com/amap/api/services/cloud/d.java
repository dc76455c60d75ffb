/* Stand-in for the AMap cloud search SDK: a query of one table, by keyword, inside a bound. */
package com.amap.api.services.cloud;

public class d {
	final String tableId;
	final String keyword;
	final e bound;
	int pageSize = 20;

	public d(String tableId, String keyword, e bound) {
		this.tableId = tableId;
		this.keyword = keyword;
		this.bound = bound;
	}

	/** The most rows one answer holds. */
	public void b(int pageSize) {
		this.pageSize = pageSize;
	}
}
