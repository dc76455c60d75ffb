/*
 * Checks that LocationHelper reports the first location fix to its listener and then ignores later
 * ones. It also checks that reverse geocoding returns the first address line, or null when nothing
 * is found. Fixes are pushed through the shadowed LocationManager and reach the listener only
 * after the main looper runs. Geocoding answers come from the Geo shadow declared below.
 */
package net.ralrodex.frameworks.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationHelperTest.Geo.class)
public class LocationHelperTest {

	/**
	 * Replaces Geocoder.getFromLocation so that it returns the shared found list whatever the
	 * coordinates. The list is static and outlives a test, which is why the test clears it in
	 * finally.
	 */
	@Implements(Geocoder.class)
	public static class Geo {
		static List<Address> found = new ArrayList<>();

		@Implementation
		protected List<Address> getFromLocation(double lat, double lon, int max) {
			return found;
		}
	}

	@Test
	public void firstFixReachesCallbackThenStops() {
		Application app = RuntimeEnvironment.getApplication();
		LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		List<double[]> got = new ArrayList<>();
		LocationHelper helper = new LocationHelper(app);
		helper.setListener((lat, lon) -> got.add(new double[] { lat, lon }));
		new LocationHelper(app);
		helper.start();
		Location fix = new Location(lm.getBestProvider(new Criteria(), true));
		fix.setLatitude(31.2);
		fix.setLongitude(121.4);
		shadowOf(lm).simulateLocation(fix);
		// Runs the posted callback; before the looper idles, the listener has not been called.
		shadowOf(Looper.getMainLooper()).idle();
		// A second identical fix must not reach the listener, so got keeps a single entry.
		shadowOf(lm).simulateLocation(fix);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, got.size());
		assertArrayEquals(new double[] { 31.2, 121.4 }, got.get(0), 0);

		// With the shadow's list still empty, no address is found and the result is null.
		assertNull(helper.reverseGeocode(31.2, 121.4));
		Address ad = new Address(Locale.CHINA);
		ad.setAddressLine(0, "88 Yuyuan Road");
		Geo.found.add(ad);
		try {
			assertEquals("88 Yuyuan Road", helper.reverseGeocode(31.2, 121.4));
		} finally {
			Geo.found.clear();
		}
	}
}
