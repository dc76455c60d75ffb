package com.belbenex.zhaimen.model;

/**
 * Plain data holder. Fields start as null, 0 and false, and the setters store values without
 * checks.
 */
public class Record {

	private String name;

	/**
	 * A bare int. This class gives its values no meaning.
	 */
	private int type;

	private String url;

	private String path;

	private String summary;

	private String author;

	private String date;

	private String tag;

	private String cover;

	private String icon;

	private String extra;

	/**
	 * Stays false until setEnabled(true) is called.
	 */
	private boolean enabled;

	public String getName() {
		return name;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public int getType() {
		return type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getSummary() {
		return summary;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getAuthor() {
		return author;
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

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getCover() {
		return cover;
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

	public boolean isEnabled() {
		return enabled;
	}
}
