/*
 * Checks that AsyncLoadcImageView downloads a URL into a local cache file, shows it, reuses that
 * file on a later load, and falls back to a failure or default drawable. A loopback server serves
 * a 4x3 PNG at /a.png, answers 404 for every other path, and counts each request in hits.
 * Background tasks run inline through the overridden executor, and image() idles the main looper
 * so posted results are applied before the ImageView is read.
 */
package com.belbenex.zhaimen.custom;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.belbenex.zhaimen.R;
import com.belbenex.zhaimen.activity.SplashActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class AsyncLoadcImageViewTest {
	HttpServer server;
	String base;
	byte[] png;
	int hits;

	@Before
	public void serve() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// 4 by 3 so the width and height checks tell the two dimensions apart.
		Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		png = out.toByteArray();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			boolean ok = ex.getRequestURI().getPath().equals("/a.png");
			// Counts 404 requests too, so the cache test can demand exactly one network fetch.
			hits++;
			ex.sendResponseHeaders(ok ? 200 : 404, ok ? png.length : -1);
			if (ok) {
				ex.getResponseBody().write(png);
			}
			ex.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		// Runnable::run runs each queued background task synchronously on the calling thread.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void stop() {
		server.stop(0);
	}

	AsyncLoadcImageView view() {
		return new AsyncLoadcImageView(Robolectric.buildActivity(SplashActivity.class).setup().get());
	}

	static ImageView image(AsyncLoadcImageView v) {
		// Drains queued main-thread work so results posted by the load are in place before
		// R.id.id_iv is inspected.
		shadowOf(Looper.getMainLooper()).idle();
		return (ImageView) v.findViewById(R.id.id_iv);
	}

	@Test
	public void downloadsIntoCacheThenShowsTheCachedFile() throws Exception {
		AsyncLoadcImageView v = view();
		v.loadUrl(base + "a.png");
		assertEquals(4, ((BitmapDrawable) image(v).getDrawable()).getBitmap().getWidth());
		// localPath is where the view stored the download; its bytes must equal what the server
		// sent.
		assertArrayEquals(png, Files.readAllBytes(new File(v.localPath).toPath()));
		AsyncLoadcImageView again = view();
		again.loadUrl(base + "a.png");
		assertEquals(3, ((BitmapDrawable) image(again).getDrawable()).getBitmap().getHeight());
		// The second view loaded the same URL from the cache file, so the server saw only the
		// first request.
		assertEquals(1, hits);
	}

	@Test
	public void failureShowsFailImage() {
		AsyncLoadcImageView v = view();
		v.setDownLoadFaildeMarkImg(R.drawable.logo);
		v.loadUrl(base + "missing.png");
		// On a 404 the fail image set beforehand becomes the ImageView's background, not its
		// drawable.
		assertEquals(R.drawable.logo, shadowOf(image(v).getBackground()).getCreatedFromResId());
	}

	@Test
	public void emptyUrlShowsDefaultAndDropsTheOlderResult() {
		AsyncLoadcImageView v = view();
		v.setDefaultImage(R.drawable.logo);
		v.loadUrl(base + "a.png");
		// Loading an empty URL shows the default image; the earlier download still completes and
		// is cached, but its bitmap is not shown.
		v.loadUrl("");
		ImageView iv = image(v);
		assertEquals(1, hits);
		assertTrue(new File(v.localPath).exists());
		assertEquals(R.drawable.logo, shadowOf(iv.getDrawable()).getCreatedFromResId());
		// Now cached, the older URL's bitmap is dropped too.
		v.loadUrl(base + "a.png");
		v.loadUrl("");
		// The default image remains even though the earlier URL could now be served from the
		// cache.
		assertEquals(R.drawable.logo, shadowOf(image(v).getDrawable()).getCreatedFromResId());
	}
}
