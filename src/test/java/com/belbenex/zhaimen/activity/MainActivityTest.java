/*
 * Robolectric tests for the main list screen, fed from JSON cloud tables. When the amap.cloud.dir
 * property points at a temporary folder, table writes given JSON, or a copy from stubs/cloud, into
 * that folder. Without the property the tests see five rows. startWithFix is the usual entry: it
 * builds MainActivity, hands the location manager a network fix and drains the main looper, so the
 * search the fix triggers has finished before any row is read. The other helpers count data rows,
 * read text from rendered rows and collect the messages of every alert shown.
 */
package com.belbenex.zhaimen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.belbenex.zhaimen.R;
import com.belbenex.zhaimen.constant.AppConstants;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The property is cleared after every test, so a folder set by one test cannot feed the next.
	 */
	@After
	public void clearCloudDir() {
		System.clearProperty("amap.cloud.dir");
	}

	File cloudDir() throws Exception {
		File dir = tmp.newFolder();
		System.setProperty("amap.cloud.dir", dir.getPath());
		return dir;
	}

	static void table(File dir, String id, String json) throws Exception {
		// A null json copies the stub file for that table, which puts the table back after it was
		// left missing.
		Files.write(new File(dir, id + ".json").toPath(), json != null ? json.getBytes()
				: Files.readAllBytes(Paths.get("stubs/cloud", id + ".json")));
	}

	static List<String> alerts() {
		List<String> messages = new ArrayList<String>();
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof AlertDialog) {
				messages.add(shadowOf((AlertDialog) dialog).getMessage().toString());
			}
		}
		return messages;
	}

	static int rows(MainActivity main) {
		// Subtracts the list's header and footer, leaving only the data rows.
		return ((ListView) main.findViewById(R.id.custom_list)).getAdapter().getCount() - 2;
	}

	static Intent next(MainActivity main, String url) {
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
		// "WebUrlKey" is the extra key that DetailActivityTest shows the page viewer reads.
		assertEquals(url, intent.getStringExtra("WebUrlKey"));
		return intent;
	}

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
		// A splash left within its 3 s opens nothing.
		Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
		// Advancing past three seconds after destroy shows that the pending start was dropped
		// along with the splash.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertTrue(AppConstants.SCREEN_WIDTH > 0 && AppConstants.SCREEN_HEIGHT > 0);
		// Before the delay has passed, the splash has started nothing.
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
		// The distance text is in metres from the simulated fix, and the same first row reads
		// "112m" when the default position is used.
		assertEquals("101m", text(first, R.id.tv_distance));
		assertEquals("2026-12-01", text(first, R.id.tv_date));
		assertEquals(View.VISIBLE, first.findViewById(R.id.tv_unread).getVisibility());
		assertEquals(View.VISIBLE, first.findViewById(R.id.detail_layout).getVisibility());
		assertEquals(View.VISIBLE, first.findViewById(R.id.button_call).getVisibility());
		assertEquals("https://example.com/zhaimen/noodle",
				shadowOf((android.webkit.WebView) first.findViewById(R.id.content_web_view)).getLastLoadedUrl());

		View laundry = row(main, 1);
		assertEquals("Corner Laundry", text(laundry, R.id.tv_title));
		// Rows differ by their data: this row has no call button and no detail link.
		assertEquals(View.GONE, laundry.findViewById(R.id.button_call).getVisibility());
		assertEquals(View.GONE, laundry.findViewById(R.id.detail_layout).getVisibility());

		View pharmacy = row(main, 2);
		assertEquals("West Nanjing Road Pharmacy", text(pharmacy, R.id.tv_title));
		// The unread marker appears only on some rows, and it is hidden here.
		assertEquals(View.GONE, pharmacy.findViewById(R.id.tv_unread).getVisibility());
		assertEquals(View.GONE, pharmacy.findViewById(R.id.detail_layout).getVisibility());
	}

	@Test
	public void zeroFixAlertsAndSearchesTheDefaultPosition() {
		// A 0,0 fix counts as no location. The test expects one cannot_locate alert, and five rows
		// are still listed, searched from the default position.
		MainActivity main = startWithFix(null, 0, 0);
		assertEquals(List.of(main.getString(R.string.cannot_locate)), alerts());
		assertEquals(5, rows(main));
		assertEquals("112m", text(row(main, 0), R.id.tv_distance));
		// A null location repeats the same alert and leaves the list unchanged.
		main.onLocationChanged((AMapLocation) null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of(main.getString(R.string.cannot_locate), main.getString(R.string.cannot_locate)), alerts());
		assertEquals(5, rows(main));
	}

	@Test
	public void emptyTablesSearchTheDefaultOnceOnlyWhenBothCoordinatesDiffer() throws Exception {
		File dir = cloudDir();
		// Both tables are empty, so every search finds nothing and shows the empty_list alert.
		table(dir, AppConstants.CLOUD_TABLE_NEARBY, "[]");
		table(dir, AppConstants.CLOUD_TABLE_FALLBACK, "[]");
		// Both coordinates differ from the default here, giving cannot_locate followed by
		// empty_list.
		MainActivity main = startWithFix(null, 30.5, 120.5);
		String cannot = main.getString(R.string.cannot_locate);
		String empty = main.getString(R.string.empty_list);
		assertEquals(List.of(cannot, empty), alerts());
		// With this latitude the test expects no cannot_locate alert, only one more empty_list
		// alert, so the default position is not searched a second time.
		startWithFix(null, 31.223463, 120.5);
		assertEquals(List.of(cannot, empty, empty), alerts());
	}

	@Test
	public void failedSearchShowsEmptyViewWhoseReloadSearchesAgain() throws Exception {
		// The folder starts with no tables, so the first search fails: the empty view shows and
		// there are no rows.
		File dir = cloudDir();
		MainActivity main = startWithFix(null, 31.2235, 121.4455);
		ViewGroup emptyView = (ViewGroup) main.findViewById(R.id.emptyView);
		assertEquals(View.VISIBLE, emptyView.getVisibility());
		assertEquals(0, rows(main));
		// Restoring only the fallback table gives three rows after a retry, with the pharmacy
		// first.
		table(dir, AppConstants.CLOUD_TABLE_FALLBACK, null);
		// Child 1 of the empty view is its reload control, and it runs the search again.
		emptyView.getChildAt(1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, emptyView.getVisibility());
		assertEquals(3, rows(main));
		assertEquals("West Nanjing Road Pharmacy", text(row(main, 0), R.id.tv_title));
		// Once the nearby table is back as well, its five rows replace the fallback rows.
		table(dir, AppConstants.CLOUD_TABLE_NEARBY, null);
		emptyView.getChildAt(1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(5, rows(main));
		assertEquals("Jing'an Noodle House", text(row(main, 0), R.id.tv_title));
	}

	@Test
	public void backTwiceWithinTheWindowExits() throws Exception {
		MainActivity main = startWithFix(null, 31.2235, 121.4455);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first back press only shows the msg_back_exit toast and keeps the activity open.
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals(main.getString(R.string.msg_back_exit), ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		// The security manager turns System.exit into a SecurityException so the test JVM survives
		// the exit path. Every other permission check is allowed.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit");
			}

			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkPermission(Permission perm, Object context) {
			}
		});
		try {
			try {
				// A second press within the window finishes the activity, kills the process and
				// then calls exit, which the manager turns into the caught exception.
				main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
				fail("no exit");
			} catch (SecurityException expected) {
			}
			assertTrue(main.isFinishing());
			assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
			// The exiting press shows no toast of its own.
			assertEquals(1, ShadowToast.shownToastCount());
			// After 1600 ms the window has passed, so the next press counts as a first press again
			// and shows a second toast.
			Thread.sleep(1600);
			assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
			assertEquals(2, ShadowToast.shownToastCount());
		} finally {
			System.setSecurityManager(null);
		}
	}

	@Test
	public void rowCallDetailAndPageLinkOpenTheirTargets() {
		MainActivity main = startWithFix(null, 31.2235, 121.4455);
		View first = row(main, 0);
		// The call button dials the row's number with ACTION_CALL.
		first.findViewById(R.id.button_call).performClick();
		Intent call = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals(Uri.parse("tel:02162481234"), call.getData());
		// The detail link opens DetailActivity with the row's offer page.
		first.findViewById(R.id.detail_layout).performClick();
		next(main, "https://example.com/zhaimen/noodle/offer");
		WebView page = (WebView) first.findViewById(R.id.content_web_view);
		// A link inside the row's page is handled by the row's WebViewClient, which returns true
		// and opens DetailActivity with that link.
		assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://example.com/x"));
		next(main, "https://example.com/x");
	}

	@Test
	public void rowShareDialogPostsToSinaOrMomentsOrNothing() {
		MainActivity main = startWithFix(null, 31.2235, 121.4455);
		View share = row(main, 0).findViewById(R.id.action_layout);
		// yes posts to SINA, no posts to WEIXIN_CIRCLE, and cancel posts nothing.
		int[] buttons = {R.id.button_action_yes, R.id.button_action_no, R.id.button_action_cancel};
		String[] posts = {"SINA", "WEIXIN_CIRCLE", null};
		for (int i = 0; i < 3; i++) {
			share.performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			dialog.findViewById(buttons[i]).performClick();
			assertFalse(dialog.isShowing());
			List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("UMSocialService");
			// The log count goes 1, 2, 2 and the toast count 2, 4, 4, because each post logs once
			// and shows two toasts, while cancel adds neither.
			assertEquals(Math.min(i + 1, 2), logs.size());
			assertEquals(Math.min(i + 1, 2) * 2, ShadowToast.shownToastCount());
			if (posts[i] != null) {
				// The posted text joins the row's subtitle, offer URL and date with newlines.
				assertTrue(logs.get(i).msg.startsWith("com.umeng.share post to " + posts[i]
						+ ": text=88 Yuyuan Road\nhttps://example.com/zhaimen/noodle/offer\n2026-12-01, circle={text="));
				assertTrue(logs.get(i).msg.endsWith("link=2026-12-01}"));
				// Each post ends with the msg_share_failed toast.
				assertEquals(main.getString(R.string.msg_share_failed), ShadowToast.getTextOfLatestToast());
			}
		}
	}
}
