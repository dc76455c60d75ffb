/* Stand-in for the AMap cloud search SDK: one row of a cloud table. */
package com.amap.api.services.cloud;

import java.util.HashMap;

public class CloudItem {
	private final String id;
	private final String name;
	private final String address;
	private final String image;
	private final int distance;
	private final HashMap fields;

	CloudItem(String id, String name, String address, String image, int distance, HashMap fields) {
		this.id = id;
		this.name = name;
		this.address = address;
		this.image = image;
		this.distance = distance;
		this.fields = fields;
	}

	public String a() {
		return name;
	}

	/** Distance from the search centre, in whole metres. */
	public int b() {
		return distance;
	}

	public String c() {
		return address;
	}

	public String d() {
		return id;
	}

	public String f() {
		return image;
	}

	/** The row's extra fields by name. */
	public HashMap h() {
		return fields;
	}
}
