/*
 * Android system helpers for resolving a picked content Uri to a file path, reading the app
 * version name and launching a map view. Others read Wi-Fi, telephony and connectivity information
 * from system services. Each call is independent and keeps no state; most catch exceptions, log
 * them and return null.
 */
package net.ralrodex.frameworks.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore.MediaColumns;
import android.telephony.TelephonyManager;

public class SystemUtils {

	/**
	 * Resolves the external storage file path of the Uri carried by the intent.
	 */
	public static String getPathFromUri(Activity activity, Intent data) {
		Cursor cursor = null;
		String path = null;
		try {
			Uri uri = data.getData();
			// The Uri string is kept as the fallback when the query yields no cursor.
			path = uri.toString();
			cursor = activity.managedQuery(uri,
					new String[] { MediaColumns.DATA }, null, null, null);
			if (cursor != null) {
				int columnIndex = cursor.getColumnIndexOrThrow(MediaColumns.DATA);
				// Only the first row is read.
				cursor.moveToFirst();
				path = cursor.getString(columnIndex);
			}
			path = path.substring(path.indexOf(Environment.getExternalStorageDirectory().getPath()),
					path.length());

		} catch (Exception e) {
			Logger.log(e.getMessage());
		} finally {
			if (Integer.parseInt(Build.VERSION.SDK) < 14) {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return path;
	}

	/**
	 * Returns null when the package manager cannot find this app's own package.
	 */
	public static String getAppVersionName(Context context) {
		String verName = null;
		try {
			verName = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Logger.log(e.getMessage());
		}
		return verName;

	}

	/**
	 * Opens a map application at the given coordinates.
	 */
	public static void openMap(Context context, String longitude,
			String latitude, String title, String content) {
		// Does nothing unless both coordinates are non-empty. The URI is
		// geo:latitude,longitude?q=title(content)&z=16, with the zoom fixed at 16.
		if (StringUtil.isNotEmpty(longitude)
				&& StringUtil.isNotEmpty(latitude)) {
			try {
				String uriString = String.format("%s?q=%s(%s)&z=%d",
						String.format("geo:%s,%s", latitude, longitude), title,
						content, 16);
				Uri uri = Uri.parse(uriString);
				context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
			} catch (Exception e) {
				Logger.log(e.getMessage());
			}
		}
	}

	/**
	 * Returns null when the Wi-Fi service or its connection info cannot be read.
	 */
	public static String getMacAddress(Context context) {
		String macAddress = null;
		try {
			WifiManager wm = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wm.getConnectionInfo();
			macAddress = info.getMacAddress();
		} catch (Exception e) {
			Logger.log(e.getMessage());
		}
		return macAddress;

	}

	/**
	 * Exceptions from the telephony service are not caught here and reach the caller.
	 */
	public static String getDeviceId(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// True only when an active network exists and is both available and connected; no active
		// network gives false.
		return (info != null && info.isAvailable() && info.isConnected());
	}

}
