/*
 * Tests the HTTP callback handling shared by the activities, through Probe, a SplashActivity
 * subclass that records what reaches handleResponse and handleError instead of acting on it.
 * callback builds an HttpCallback whose tag becomes the loading message and whose cache flag
 * decides whether a loading dialog is shown. The tests call onStart, onFinish, onFailure and
 * onSuccess directly, in the order a request would.
 */
package com.belbenex.zhaimen.activity.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.belbenex.zhaimen.R;
import com.belbenex.zhaimen.activity.SplashActivity;
import com.belbenex.zhaimen.api.base.PagedResponse;
import com.belbenex.zhaimen.api.model.PagedResponseImpl;

import java.util.ArrayList;
import java.util.List;

import net.ralrodex.frameworks.http.HttpCallback;
import net.ralrodex.frameworks.http.XXBaseResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

	/**
	 * Public and static so Robolectric can create it as an activity.
	 */
	public static class Probe extends SplashActivity {
		final List<Object> got = new ArrayList<>();

		@Override
		protected void handleResponse(HttpCallback c, PagedResponse r) {
			got.add(r);
		}

		@Override
		protected void handleError(HttpCallback c, Throwable t) {
			got.add(t);
		}
	}

	/**
	 * JUnit makes a new test instance for each method, so each test starts with a fresh Probe and
	 * an empty got list.
	 */
	final Probe p = Robolectric.buildActivity(Probe.class).setup().get();

	static HttpCallback callback(boolean cached) {
		HttpCallback c = new HttpCallback() {
			public String getUrl() {
				return null;
			}

			public XXBaseResponse parseResponse(String s) {
				return null;
			}
		};
		c.setTag("Loading");
		c.setCacheEnabled(cached);
		return c;
	}

	@Test
	public void loadingFollowsCacheFlagAndFailureReachesHandleError() {
		HttpCallback c = callback(false), cached = callback(true);
		// A cached request shows no dialog, and its onFinish leaves the dialog of the uncached
		// request showing.
		p.onStart(cached);
		assertNull(ShadowDialog.getLatestDialog());
		p.onStart(c);
		Dialog loading = ShadowDialog.getLatestDialog();
		assertEquals("Loading", ((TextView) loading.findViewById(R.id.alert_message)).getText().toString());
		p.onFinish(cached);
		assertTrue(loading.isShowing());
		p.onFinish(c);
		assertFalse(loading.isShowing());
		p.onStart(c);
		Throwable error = new Exception("down");
		// A failure closes the loading dialog and passes the same throwable to handleError.
		p.onFailure(c, error);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(List.of(error), p.got);
	}

	@Test
	public void responsesRouteToHandleResponseOrAlert() {
		HttpCallback c = callback(false);
		PagedResponse ok = new PagedResponseImpl("{\"status\":\"ok\"}");
		p.onSuccess(c, ok);
		assertEquals(List.of(ok), p.got);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// A body that does not parse gives the "Request failed" alert, and a status other than ok
		// gives "Unknown error". Neither reaches handleResponse, so got keeps only the first
		// response.
		p.onSuccess(c, new PagedResponseImpl("bad"));
		assertEquals("Request failed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		p.onSuccess(c, new PagedResponseImpl("{\"status\":\"no\"}"));
		assertEquals("Unknown error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals(1, p.got.size());
	}
}
