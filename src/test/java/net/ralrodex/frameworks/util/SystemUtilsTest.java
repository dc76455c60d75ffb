/*
 * Runs SystemUtils' helpers against a started activity: version name, network state, map intents,
 * path extraction from a picked Uri and the Wi-Fi MAC address. Network state and Wi-Fi info are
 * set through the connectivity and Wi-Fi shadows. Each started intent is read back from the
 * activity shadow.
 */
package net.ralrodex.frameworks.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;

import com.belbenex.zhaimen.activity.SplashActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class SystemUtilsTest {

	@Test
	public void versionNetworkMapPathAndMac() {
		SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertEquals("1.0", SystemUtils.getAppVersionName(a));
		// Robolectric's default active network counts as connected; a disconnected network, or
		// none at all, gives false.
		assertTrue(SystemUtils.isNetworkConnected(a));
		ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(SystemUtils.isNetworkConnected(a));
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(SystemUtils.isNetworkConnected(a));

		// The third argument is the latitude and the second the longitude, giving geo:31.2,121.4.
		// The last two arguments become the query's label and its bracketed part, at zoom 16.
		SystemUtils.openMap(a, "121.4", "31.2", "t", "c");
		Intent map = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, map.getAction());
		assertEquals("geo:31.2,121.4?q=t(c)&z=16", map.getDataString());
		// An empty latitude starts no activity at all.
		SystemUtils.openMap(a, "121.4", "", "t", "c");
		assertNull(shadowOf(a).getNextStartedActivity());

		File f = new File(Environment.getExternalStorageDirectory(), "p/a.jpg");
		// A file Uri gives back its plain file path.
		assertEquals(f.getPath(), SystemUtils.getPathFromUri(a, new Intent().setData(Uri.fromFile(f))));
		// A content Uri comes back as its full string rather than as a file path.
		assertEquals("content://x/1", SystemUtils.getPathFromUri(a, new Intent().setData(Uri.parse("content://x/1"))));
		WifiInfo w = ShadowWifiInfo.newInstance();
		shadowOf(w).setMacAddress("a4:5e:60:00:11:22");
		shadowOf((WifiManager) a.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(w);
		assertEquals("a4:5e:60:00:11:22", SystemUtils.getMacAddress(a));
	}
}
