/*
 * Static helpers that read, write and delete single values in named private SharedPreferences
 * files, using one context stored by setContext. Every method looks the file up by name on each
 * call, so setContext must run first. Without a context each call throws a NullPointerException,
 * which only put catches and logs. Writes use commit, which writes synchronously.
 */
package net.ralrodex.frameworks.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存储辅助类
 * 
 */
public class SharedPrefsUtil {

	private static Context context;

	public static void setContext(Context context) {
		SharedPrefsUtil.context = context;
	}

	/**
	 * Removes every key in that file, not only the keys written through put.
	 */
	public static void clear(String fileName) {
		SharedPreferences settings = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.clear();
		editor.commit();
	}

	public static void put(String fileName, String key, Object value) {
		try {
			SharedPreferences settings = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			// The type is chosen from the value's runtime class: put("cfg", "n", 5) autoboxes to
			// Integer and calls putInt. A type outside String, Integer, Boolean, Long and Float
			// matches no branch, so commit writes nothing new. A null value throws inside the try
			// and is logged.
			if (value.getClass().isAssignableFrom(String.class)) {
				editor.putString(key, (String) value);
			} else if (value.getClass().isAssignableFrom(Integer.class)) {
				editor.putInt(key, (Integer) value);
			} else if (value.getClass().isAssignableFrom(Boolean.class)) {
				editor.putBoolean(key, (Boolean) value);
			} else if (value.getClass().isAssignableFrom(Long.class)) {
				editor.putLong(key, (Long) value);
			} else if (value.getClass().isAssignableFrom(Float.class)) {
				editor.putFloat(key, (Float) value);
			}
			editor.commit();
		} catch (Exception ex) {
			Logger.log(ex.getMessage());
		}
	}

	/**
	 * The getters return false, "", 0 or 0f when the key is absent. Use contains to tell a
	 * missing key from a stored default.
	 */
	public static boolean getBoolean(String fileName, String key) {
		SharedPreferences settings = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		return settings.getBoolean(key, false);
	}

	public static String getString(String fileName, String key) {
		SharedPreferences settings = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		return settings.getString(key, "");
	}

	public static int getInt(String fileName, String key) {
		// If the key holds a value of another type, for example a String written by put, the
		// SharedPreferences getter throws ClassCastException; the same holds for each typed getter
		// here.
		SharedPreferences settings = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		return settings.getInt(key, 0);
	}

	public static long getLong(String fileName, String key) {
		SharedPreferences settings = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		return settings.getLong(key, 0);
	}

	public static float getFloat(String fileName, String key) {
		SharedPreferences settings = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		return settings.getFloat(key, 0);
	}

	public static boolean contains(String fileName, String key) {
		SharedPreferences settings = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		return settings.contains(key);
	}

	public static void remove(String fileName, String key) {
		SharedPreferences settings = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.remove(key);
		editor.commit();
	}
}
