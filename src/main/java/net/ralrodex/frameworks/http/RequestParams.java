/*
 * Collects request parameters as string pairs plus named input streams, each kept in a concurrent
 * map. HttpClientManager reads them three ways: toEncodedString for GET query strings, getEntity
 * for a POST form body, and getStreams to decide whether a POST carries streams. Keys that fail
 * StringUtil.isNotEmpty are dropped without notice.
 */
package net.ralrodex.frameworks.http;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.HttpEntity;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

import net.ralrodex.frameworks.util.Logger;
import net.ralrodex.frameworks.util.StringUtil;

/**
 * HTTP请求参数封装到对象中
 * 
 */
public class RequestParams {

	/**
	 * Values are always stored as strings: putInt converts its number, and putString turns null
	 * into an empty string.
	 */
	private ConcurrentHashMap params = new ConcurrentHashMap();
	private ConcurrentHashMap streams = new ConcurrentHashMap();
	/**
	 * Selects how toEncodedString joins the params; getEntity URL-encodes regardless.
	 */
	private boolean urlEncoded = true;

	protected RequestParams() {
	}

	/**
	 * Pairs follow the map's iteration order, not insertion order, and each one is logged.
	 */
	private List toNameValuePairs() {
		List nvps = new LinkedList();
		Set keys = params.keySet();
		Iterator iter = keys.iterator();
		while (iter.hasNext()) {
			String key = (String) iter.next();
			nvps.add(new BasicNameValuePair(key, (String) params.get(key)));
			Logger.logFormatted("Param key:%s value:%s", key, params.get(key));
		}
		return nvps;
	}

	public void putInt(String key, int value) {
		if (StringUtil.isNotEmpty(key)) {
			params.put(key, String.valueOf(value));
		}
	}

	public void putStream(String key, InputStream is) {

		// A second stream under the same key replaces the first.
		if (StringUtil.isNotEmpty(key) && is != null) {
			if (streams == null) {
				streams = new ConcurrentHashMap();
			}
			streams.put(key, is);
		}
	}

	public void setUrlEncoded(boolean urlEncoded) {
		this.urlEncoded = urlEncoded;
	}

	/**
	 * Returns the live map, so a caller's changes alter these params.
	 */
	public ConcurrentHashMap getStreams() {
		return streams;
	}

	public void removeStream(String key) {

		if (streams.containsKey(key)) {
			streams.remove(key);
		}

		if (streams.containsKey(key)) {
			streams.remove(key);
		}
	}

	public void putString(String key, String value) {
		if (StringUtil.isNotEmpty(key)) {
			params.put(key, (value == null) ? "" : value);
		}
	}

	public ConcurrentHashMap getParams() {
		return this.params;
	}

	public void putFile(String key, String path) {
		try {
			File f = new File(path);
			// A missing file is logged and nothing is added; an exception while opening the file
			// is logged as well.
			if (f.exists()) {
				putStream(key, new FileInputStream(f));
			} else {
				Logger.logFormatted("File not found with path:%s", path);
			}
		} catch (Exception ex) {
			Logger.log(ex.getMessage());
		}
	}

	public String toEncodedString() {
		if (urlEncoded) {
			// Example: a=1 and b=x y give "a=1&b=x+y" or "b=x+y&a=1", depending on map order.
			return URLEncodedUtils.format(toNameValuePairs(), HTTP.UTF_8);
		} else {

			// Raw join with no escaping: a=1 and b=x y give "a=1&b=x y" in map order; empty params
			// give "".
			String result = "";
			Set keys = params.keySet();
			Iterator iter = keys.iterator();
			String separator = "";
			String key;
			while (iter.hasNext()) {
				key = (String) iter.next();
				result = String.format("%s%s%s=%s", result, separator, key, params.get(key));
				Logger.logFormatted("Param key:%s value:%s", key, params.get(key));
				separator = "&";
			}

			return result;
		}
	}

	/**
	 * Only the string params go into the form body, never the streams; null is returned if UTF-8
	 * is rejected.
	 */
	public HttpEntity getEntity() {
		List nvps = toNameValuePairs();
		UrlEncodedFormEntity formEntity = null;
		try {
			formEntity = new UrlEncodedFormEntity(nvps, HTTP.UTF_8);
		} catch (UnsupportedEncodingException ex) {
			Logger.log(ex.getMessage());
		}
		return formEntity;
	}

	public boolean isUrlEncoded() {
		return this.urlEncoded;
	}

}
