/*
 * Stand-in for the AMap cloud search service. The server is replaced by a small working one: each
 * table is the file <tableId>.json in the folder that the system property amap.cloud.dir names
 * (default stubs/cloud), an array of rows {"id","name","address","latitude","longitude","image",
 * "fields":{...}}. Rows inside the bound whose name holds the keyword are answered nearest first,
 * at most the page size, on the main looper.
 */
package com.amap.api.services.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amap.api.services.core.LatLonPoint;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class CloudSearch {
	/** The code of an answer for a table that cannot be read. */
	public static final int ERROR_TABLE = 2001;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnCloudSearchListener listener;

	public CloudSearch(Context context) {
	}

	public void a(OnCloudSearchListener listener) {
		this.listener = listener;
	}

	/** Searches the query's table; the answer is posted, never given inside this call. */
	public void a(final d query) {
		a result = null;
		int code = 0;
		try {
			result = new a(query, search(query));
		} catch (Exception ex) {
			Log.w("CloudSearch", "table " + query.tableId + ": " + ex);
			code = ERROR_TABLE;
		}
		final a answer = result;
		final int answerCode = code;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onCloudSearched(answer, answerCode);
				}
			}
		});
	}

	private ArrayList search(d query) throws Exception {
		File table = new File(System.getProperty("amap.cloud.dir", "stubs/cloud"), query.tableId + ".json");
		JSONArray rows = new JSONArray(new String(Files.readAllBytes(table.toPath()), StandardCharsets.UTF_8));
		LatLonPoint centre = query.bound.centre;
		ArrayList<CloudItem> items = new ArrayList<CloudItem>();
		for (int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			String name = row.optString("name");
			int distance = (int) Math.round(centre.metresTo(new LatLonPoint(row.getDouble("latitude"), row.getDouble("longitude"))));
			if (distance > query.bound.radius || (query.keyword != null && !name.contains(query.keyword))) {
				continue;
			}
			HashMap fields = new HashMap();
			JSONObject extra = row.optJSONObject("fields");
			if (extra != null) {
				for (Iterator<String> keys = extra.keys(); keys.hasNext();) {
					String key = keys.next();
					fields.put(key, extra.getString(key));
				}
			}
			items.add(new CloudItem(row.optString("id"), name, row.optString("address"), row.optString("image"), distance, fields));
		}
		Collections.sort(items, new Comparator<CloudItem>() {
			@Override
			public int compare(CloudItem one, CloudItem two) {
				return one.b() - two.b();
			}
		});
		return new ArrayList(items.subList(0, Math.min(query.pageSize, items.size())));
	}

	public interface OnCloudSearchListener {
		void onCloudSearched(a result, int code);

		void onCloudItemDetailSearched(CloudItemDetail detail, int code);
	}
}
