/* Stand-in for the AMap cloud search SDK: the answer to a query, its rows nearest first. */
package com.amap.api.services.cloud;

import java.util.ArrayList;

public class a {
	private final d query;
	private final ArrayList items;

	a(d query, ArrayList items) {
		this.query = query;
		this.items = items;
	}

	public d b() {
		return query;
	}

	public ArrayList d() {
		return items;
	}
}
