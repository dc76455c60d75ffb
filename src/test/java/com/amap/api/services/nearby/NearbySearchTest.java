/*
 * Robolectric tests for the nearby-search client. The test class is itself the NearbyListener and
 * records each callback in ev as a letter plus its code: u for upload, s for search, c for clear.
 * next runs an action and pumps the main looper until a new event appears, then returns it, so
 * each assertion reads the one event that action caused. The tests cover value clamping on queries
 * and infos, an upload-search-clear round trip for a unique user id, and timed uploads that must
 * stop when asked.
 */
package com.amap.api.services.nearby;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NearbySearchTest implements NearbySearch.NearbyListener {
	final List<String> ev = new ArrayList<>();
	NearbyInfoList found;
	NearbySearch nbs;

	public void onUserInfoCleared(int c) {
		ev.add("c" + c);
	}

	public void onNearbyInfoSearched(NearbyInfoList r, int c) {
		found = r;
		ev.add("s" + c);
	}

	public void onNearbyInfoUploaded(int c) {
		ev.add("u" + c);
	}

	String next(Runnable r) throws InterruptedException {
		int n = ev.size();
		r.run();
		// Polls at most 100 times at 50 ms, about 5 s in all. The main looper is idled each time
		// because the callbacks are posted to it.
		for (int i = 0; i < 100 && ev.size() == n; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Returns the first event after the action, not the latest one, or "none" if nothing
		// arrived in time.
		return ev.size() > n ? ev.get(n) : "none";
	}

	static NearbyInfo info(String id, LatLonPoint p) {
		NearbyInfo i = new NearbyInfo();
		i.setUserId(id);
		i.setPoint(p);
		return i;
	}

	boolean found(String id) {
		for (Object o : found.getItems()) {
			if (id.equals(((NearbyInfo) o).getUserId())) {
				return true;
			}
		}
		return false;
	}

	void start() {
		nbs = new NearbySearch(RuntimeEnvironment.getApplication());
		nbs.setNearbyListener(this);
	}

	@Test
	public void queryAndInfoRules() {
		NearbySearchQuery q = new NearbySearchQuery();
		NearbyInfo i = new NearbyInfo();
		assertEquals(0, q.getSearchTypeValue());
		q.setSearchType(NearbySearchFunctionType.DRIVING_DISTANCE_SEARCH);
		assertEquals(1, q.getSearchTypeValue());
		// The test expects these clamps: a radius of 20000 becomes 10000, a timeout of 2 becomes
		// 5, 100000 becomes 86400, and coord types 2 and -1 both read back as 1.
		q.setRadius(20000);
		assertEquals(10000, q.getRadius());
		q.setRadius(0);
		assertEquals(0, q.getRadius());
		q.setTimeout(2);
		assertEquals(5, q.getTimeout());
		q.setTimeout(100000);
		assertEquals(86400, q.getTimeout());
		q.setCoordType(0);
		i.setCoordType(0);
		assertEquals(0, q.getCoordType());
		assertEquals(0, i.getCoordType());
		q.setCoordType(2);
		i.setCoordType(-1);
		assertEquals(1, q.getCoordType());
		assertEquals(1, i.getCoordType());
		NearbyInfoList l = new NearbyInfoList();
		List items = new ArrayList(Arrays.asList(i, i));
		l.setItems(items);
		// Adding a third item after setItems leaves the count at 2, so the test expects the list
		// to keep its own copy.
		items.add(i);
		assertEquals(2, l.getCount());
	}

	@Test
	public void uploadSearchAndClearReachListener() throws Exception {
		start();
		// nanoTime makes the id unique to this run, so records left by earlier runs cannot satisfy
		// found.
		String id = "n" + System.nanoTime();
		LatLonPoint p = new LatLonPoint(10, 20);
		assertEquals("u0", next(() -> nbs.uploadNearbyInfoAsyn(info(id, p))));
		// Uploading without a point must fail with code 1.
		assertEquals("u1", next(() -> nbs.uploadNearbyInfoAsyn(info(id, null))));
		NearbySearchQuery q = new NearbySearchQuery();
		q.setCenterPoint(new LatLonPoint(10.001, 20));
		assertEquals("s0", next(() -> nbs.searchNearbyInfoAsyn(q)));
		assertTrue(found(id));
		// A default query with no center point fails with code 1 and hands the listener a null
		// result.
		assertEquals("s1", next(() -> nbs.searchNearbyInfoAsyn(new NearbySearchQuery())));
		assertNull(found);
		// Clearing before any user id is set gives code 2. After setUserId the clear succeeds with
		// 0, and the id no longer appears in a search.
		assertEquals("c2", next(nbs::clearUserInfoAsyn));
		nbs.setUserId(id);
		assertEquals("c0", next(nbs::clearUserInfoAsyn));
		assertEquals("s0", next(() -> nbs.searchNearbyInfoAsyn(q)));
		assertFalse(found(id));
	}

	@Test
	public void timedUploadRepeatsUntilStopped() throws Exception {
		start();
		String id = "t" + System.nanoTime();
		try {
			// Uploads every 100 ms. Two u0 events in a row, each from a no-op action, show that
			// the upload repeats.
			nbs.startUploadNearbyInfoAuto(() -> info(id, new LatLonPoint(11, 21)), 100);
			assertEquals("u0", next(() -> {}));
			assertEquals("u0", next(() -> {}));
		} finally {
			nbs.stopUploadNearbyInfoAuto();
		}
		// Waiting past two intervals and draining the looper lets any upload already under way
		// report before "none" is asserted.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("none", next(() -> {}));
	}
}
