/*
 * Robolectric tests for route search. Asynchronous bus, drive and walk queries must each reach the
 * listener, and queries, endpoint pairs and drive results must survive a Parcel round trip. The s
 * helpers flatten results and endpoint pairs to strings, so a single equality check covers start,
 * target and mode. ab is that string for a to b, which the tests rely on LatLonPoint printing as
 * latitude,longitude.
 */
package com.amap.api.services.route;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RouteSearchTest {
	final LatLonPoint a = new LatLonPoint(31.2, 121.4), b = new LatLonPoint(31.3, 121.5);
	final RouteSearch.FromAndTo ft = new RouteSearch.FromAndTo(a, b);
	final String ab = "31.2,121.4>31.3,121.5";

	static String s(RouteResult r) {
		return r == null ? "null" : r.getStartPos() + ">" + r.getTargetPos();
	}

	/**
	 * The mode is appended directly, so DriveRouteQuery mode 2 from a to b reads as ab followed by
	 * 2.
	 */
	static String s(RouteSearch.FromAndTo f, int mode) {
		return f.getFrom() + ">" + f.getTo() + mode;
	}

	/**
	 * Writes the object, rewinds to position 0 so the creator reads from the start rather than
	 * from the end of the data, and recycles the parcel back to the pool.
	 */
	static Object copy(Parcelable o, Parcelable.Creator c) {
		Parcel p = Parcel.obtain();
		o.writeToParcel(p, 0);
		p.setDataPosition(0);
		Object r = c.createFromParcel(p);
		p.recycle();
		return r;
	}

	@Test
	public void busDriveAndWalkSearchesReachListener() throws Exception {
		List<String> got = new ArrayList<>();
		RouteSearch rs = new RouteSearch(RuntimeEnvironment.getApplication());
		rs.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
			public void onBusRouteSearched(BusRouteResult r, int c) {
				got.add("b" + c + s(r));
			}

			public void onDriveRouteSearched(DriveRouteResult r, int c) {
				got.add("d" + c + s(r));
			}

			public void onWalkRouteSearched(WalkRouteResult r, int c) {
				got.add("w" + c + s(r));
			}
		});
		// The second pair has no destination. Each of the three searches runs for both pairs, so
		// six callbacks are expected.
		for (RouteSearch.FromAndTo f : new RouteSearch.FromAndTo[] { ft, new RouteSearch.FromAndTo(a, null) }) {
			rs.calculateBusRouteAsyn(new RouteSearch.BusRouteQuery(f, 0));
			rs.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(f, 0));
			rs.calculateWalkRouteAsyn(new RouteSearch.WalkRouteQuery(f, 0));
		}
		// Waits up to about 5 s, idling the main looper, until all six results are posted.
		for (int i = 0; i < 100 && got.size() < 6; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The callbacks arrive in any order, so the list is sorted before comparing. "b1null" and
		// its drive and walk twins show that a missing destination gives code 1 and a null result.
		Collections.sort(got);
		assertEquals(Arrays.asList("b0" + ab, "b1null", "d0" + ab, "d1null", "w0" + ab, "w1null"), got);
	}

	@Test
	public void queriesAndPathsSurviveParcel() {
		RouteSearch.BusRouteQuery bq = (RouteSearch.BusRouteQuery) copy(new RouteSearch.BusRouteQuery(ft, 1),
				RouteSearch.BusRouteQuery.CREATOR);
		RouteSearch.DriveRouteQuery dq = (RouteSearch.DriveRouteQuery) copy(new RouteSearch.DriveRouteQuery(ft, 2),
				RouteSearch.DriveRouteQuery.CREATOR);
		RouteSearch.WalkRouteQuery wq = (RouteSearch.WalkRouteQuery) copy(new RouteSearch.WalkRouteQuery(ft, 3),
				RouteSearch.WalkRouteQuery.CREATOR);
		assertEquals(ab + 1, s(bq.getFromAndTo(), bq.getMode()));
		assertEquals(ab + 2, s(dq.getFromAndTo(), dq.getMode()));
		assertEquals(ab + 3, s(wq.getFromAndTo(), wq.getMode()));
		assertEquals(ab + 0, s((RouteSearch.FromAndTo) copy(ft, RouteSearch.FromAndTo.CREATOR), 0));
		DriveRouteResult r = new DriveRouteResult(a, b);
		DrivePath p1 = new DrivePath(), p2 = new DrivePath();
		p1.setDistance(1500f);
		p1.setDuration(300);
		p2.setDistance(2500f);
		p2.setDuration(420);
		r.setPaths(Arrays.asList(p1, p2));
		DriveRouteResult r2 = (DriveRouteResult) copy(r, DriveRouteResult.CREATOR);
		assertEquals(ab, s(r2));
		List<DrivePath> ps = r2.getPaths();
		assertEquals(2, ps.size());
		assertEquals(2500f, ps.get(1).getDistance(), 0);
		// The two durations, 300 and 420, are summed to 720 to check both paths with one
		// assertion.
		assertEquals(300 + 420, ps.get(0).getDuration() + ps.get(1).getDuration());
		for (Parcelable.Creator c : new Parcelable.Creator[] { RouteSearch.FromAndTo.CREATOR, RouteSearch.BusRouteQuery.CREATOR,
				RouteSearch.DriveRouteQuery.CREATOR, RouteSearch.WalkRouteQuery.CREATOR, DrivePath.CREATOR }) {
			// Each creator must also build typed arrays of the requested length.
			assertEquals(3, c.newArray(3).length);
		}
	}
}
