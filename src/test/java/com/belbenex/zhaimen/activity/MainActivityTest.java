package com.belbenex.zhaimen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belbenex.zhaimen.R;
import com.belbenex.zhaimen.constant.AppConstants;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Starts MainActivity as the splash asks and hands it a fix. */
	static MainActivity startWithFix(Intent intent, double latitude, double longitude) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	static View row(MainActivity main, int position) {
		ListView list = (ListView) main.findViewById(R.id.custom_list);
		// Position 0 of the list is the pull-to-refresh header.
		return list.getAdapter().getView(position + 1, null, list);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void splashOpensMainThatListsNearbyRowsFirst() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertTrue(AppConstants.SCREEN_WIDTH > 0 && AppConstants.SCREEN_HEIGHT > 0);
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		MainActivity main = startWithFix(next, 31.2235, 121.4455);
		// Five rows between the list's header and footer.
		assertEquals(5, ((ListView) main.findViewById(R.id.custom_list)).getAdapter().getCount() - 2);
		View first = row(main, 0);
		assertEquals("Jing'an Noodle House", text(first, R.id.tv_title));
		assertEquals("88 Yuyuan Road", text(first, R.id.tv_subtitle));
		assertEquals("101m", text(first, R.id.tv_distance));
		assertEquals("2026-12-01", text(first, R.id.tv_date));
		assertEquals(View.VISIBLE, first.findViewById(R.id.tv_unread).getVisibility());
		assertEquals(View.VISIBLE, first.findViewById(R.id.detail_layout).getVisibility());
		assertEquals(View.VISIBLE, first.findViewById(R.id.button_call).getVisibility());
		assertEquals("https://example.com/zhaimen/noodle",
				shadowOf((android.webkit.WebView) first.findViewById(R.id.content_web_view)).getLastLoadedUrl());

		View laundry = row(main, 1);
		assertEquals("Corner Laundry", text(laundry, R.id.tv_title));
		assertEquals(View.GONE, laundry.findViewById(R.id.button_call).getVisibility());
		assertEquals(View.GONE, laundry.findViewById(R.id.detail_layout).getVisibility());

		View pharmacy = row(main, 2);
		assertEquals("West Nanjing Road Pharmacy", text(pharmacy, R.id.tv_title));
		assertEquals(View.GONE, pharmacy.findViewById(R.id.tv_unread).getVisibility());
		assertEquals(View.GONE, pharmacy.findViewById(R.id.detail_layout).getVisibility());
	}
}
