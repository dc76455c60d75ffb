/*
 * Robolectric tests for the page viewer. start builds it with one URL extra under a chosen key,
 * and image checks a toolbar button's enabled state and the drawable resource it shows. The first
 * test pushes history into the shadow WebView and calls the activity's WebViewClient directly to
 * drive the progress bar and the back and forward buttons. The second test checks that a wrong key
 * loads an empty URL and that a page start with no active network hides the page.
 */
package com.belbenex.zhaimen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.belbenex.zhaimen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

	static DetailActivity start(String key, String url) {
		Intent intent = new Intent().putExtra(key, url);
		return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
	}

	static void image(DetailActivity d, int id, boolean enabled, int resId) {
		ImageButton b = d.findViewById(id);
		assertEquals(enabled, b.isEnabled());
		// getCreatedFromResId tells which resource the drawable came from, so the normal and
		// disabled arrow images can be told apart.
		assertEquals(resId, shadowOf(b.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void loadsUrlAndButtonsFollowHistory() {
		DetailActivity d = start("WebUrlKey", "https://example.com/a");
		WebView web = d.findViewById(R.id.webView);
		ShadowWebView sw = shadowOf(web);
		assertEquals("https://example.com/a", sw.getLastLoadedUrl());
		View progress = d.findViewById(R.id.nav_progressbar);
		WebViewClient client = sw.getWebViewClient();
		// With two entries and the current one at b, back must be enabled and forward disabled
		// once onPageFinished has refreshed the buttons.
		sw.pushEntryToHistory("https://example.com/a");
		sw.pushEntryToHistory("https://example.com/b");
		client.onPageStarted(web, "https://example.com/b", null);
		assertEquals(View.VISIBLE, progress.getVisibility());
		client.onPageFinished(web, "https://example.com/b");
		assertEquals(View.GONE, progress.getVisibility());
		image(d, R.id.btn_nav_back, true, R.drawable.arrow_left_normal);
		image(d, R.id.btn_nav_forward, false, R.drawable.arrow_right_disabled);

		// After one goBack the shadow history sits at a, so the buttons swap: back disabled,
		// forward enabled.
		d.findViewById(R.id.btn_nav_back).performClick();
		assertEquals(1, sw.getGoBackInvocations());
		image(d, R.id.btn_nav_back, false, R.drawable.arrow_left_disabled);
		image(d, R.id.btn_nav_forward, true, R.drawable.arrow_right_normal);
		d.findViewById(R.id.btn_nav_forward).performClick();
		assertEquals(1, sw.getGoForwardInvocations());
		image(d, R.id.btn_nav_back, true, R.drawable.arrow_left_normal);
		d.findViewById(R.id.btn_nav_reload).performClick();
		assertEquals(1, sw.getReloadInvocations());

		// The title bar's back control finishes the activity.
		d.findViewById(R.id.cm_back).performClick();
		assertTrue(d.isFinishing());
	}

	@Test
	public void offlineHidesPageAndMissingUrlLoadsEmpty() {
		DetailActivity d = start("other", "https://example.com/a");
		WebView web = d.findViewById(R.id.webView);
		// The URL was stored under "other", not the key the activity reads, so an empty URL is
		// loaded instead.
		assertEquals("", shadowOf(web).getLastLoadedUrl());
		ConnectivityManager cm = (ConnectivityManager) d.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The current network info is kept so it can be restored for the second half of the test.
		NetworkInfo online = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		WebViewClient client = shadowOf(web).getWebViewClient();
		// With no active network, a page start hides both the page and the progress bar.
		client.onPageStarted(web, "", null);
		assertEquals(View.GONE, web.getVisibility());
		assertEquals(View.GONE, d.findViewById(R.id.nav_progressbar).getVisibility());
		shadowOf(cm).setActiveNetworkInfo(online);
		// Once a network is back, the next page start shows the page again.
		client.onPageStarted(web, "", null);
		assertEquals(View.VISIBLE, web.getVisibility());
	}
}
