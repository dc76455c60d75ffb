/*
 * A plain data holder for one listed item, with text fields, a distance and a nearby flag, each
 * reached through a getter and a setter. Fields start as null, 0 or false, and no setter checks
 * its value.
 */
package com.belbenex.zhaimen.model;

public class Record {

	private String name;

	/**
	 * From the search centre, in whole metres.
	 */
	private int distance;

	private String address;

	private String id;

	private String phone;

	private String contentUrl;

	/**
	 * Kept as text; nothing here parses or formats it.
	 */
	private String date;

	private String tag;

	private String detailUrl;

	private String icon;

	private String extra;

	/**
	 * True only for a row of the nearby table; stays false until setNearby(true) is called.
	 */
	private boolean nearby;

	public String getName() {
		return name;
	}

	/**
	 * Stores the value as given; a negative number is not rejected.
	 */
	public void setDistance(int distance) {
		this.distance = distance;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNearby(boolean nearby) {
		this.nearby = nearby;
	}

	public int getDistance() {
		return distance;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddress() {
		return address;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPhone() {
		return phone;
	}

	public void setContentUrl(String contentUrl) {
		this.contentUrl = contentUrl;
	}

	public String getContentUrl() {
		return contentUrl;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDate() {
		return date;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getTag() {
		return tag;
	}

	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}

	public String getDetailUrl() {
		return detailUrl;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getIcon() {
		return icon;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getExtra() {
		return extra;
	}

	public boolean isNearby() {
		return nearby;
	}
}
