/*
 * Drives the application object's activity stack, the headers its HTTP client adds, and its
 * uncaught-exception handler under Robolectric. Building a SplashActivity makes it the current
 * activity, as the first assertion shows, so the stack test works out which activity is on top
 * after each add, remove and finish. The header test starts a JDK HttpServer on a free loopback
 * port and passes the captured request headers to the test thread through a one-slot queue. The
 * crash test installs a SecurityManager only for the duration of the handler call.
 */
package com.belbenex.zhaimen.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belbenex.zhaimen.activity.SplashActivity;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.security.Permission;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import net.ralrodex.frameworks.http.HttpCallback;
import net.ralrodex.frameworks.http.HttpClientManager;
import net.ralrodex.frameworks.http.XXBaseResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ZMApplicationTest {

	/**
	 * Robolectric's application for the running test, cast so the stack and crash-handler methods
	 * can be called on it.
	 */
	final ZMApplication app = (ZMApplication) RuntimeEnvironment.getApplication();

	static SplashActivity splash() {
		return Robolectric.buildActivity(SplashActivity.class).setup().get();
	}

	@Test
	public void stackTracksActivities() throws Exception {
		// Created in order, so b is current; addActivity(a) pushes a second copy of a on top,
		// removeActivity(a) takes off only that later copy so b is current again, and finishing b
		// leaves the earlier a.
		SplashActivity a = splash(), b = splash();
		assertSame(b, app.getCurrentActivity());
		app.addActivity(a);
		assertSame(a, app.getCurrentActivity());
		app.removeActivity(a);
		assertSame(b, app.getCurrentActivity());
		b.finish();
		assertSame(a, app.getCurrentActivity());
		// No getter exposes the list, so reflection on the private activityStack field checks that
		// finishing all activities also empties it.
		app.finishAllActivities();
		assertTrue(a.isFinishing());
		assertNull(app.getCurrentActivity());
		Field stack = ZMApplication.class.getDeclaredField("activityStack");
		stack.setAccessible(true);
		assertTrue(((List) stack.get(app)).isEmpty());
	}

	@Test
	public void requestsCarryClientHeaders() throws Exception {
		// Capacity one because one request is expected; the server thread adds to it and the test
		// thread waits on it.
		BlockingQueue<Headers> got = new ArrayBlockingQueue<>(1);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			got.add(ex.getRequestHeaders());
			// Replies 404 with no body (length -1); the test reads only the headers, so the
			// callback returns nulls.
			ex.sendResponseHeaders(404, -1);
			ex.close();
		});
		server.start();
		try {
			HttpClientManager.getInstance(app).get("http://127.0.0.1:" + server.getAddress().getPort() + "/", new HttpCallback() {
				public String getUrl() {
					return null;
				}

				public XXBaseResponse parseResponse(String s) {
					return null;
				}
			});
			// poll returns null after 20 seconds without a request, and the next line then throws
			// NullPointerException instead of failing an assert.
			Headers h = got.poll(20, TimeUnit.SECONDS);
			assertEquals("Android", h.getFirst("x-client-model"));
			assertEquals("1.0", h.getFirst("x-client-version"));
			assertEquals("com.belbenex.zhaimen", h.getFirst("x-client-bundleid"));
			assertEquals("02:00:00:00:00:00", h.getFirst("x-client-deviceuid"));
		} finally {
			server.stop(1);
		}
	}

	@Test
	public void uncaughtExceptionRestartsFromSplash() {
		SplashActivity a = splash();
		// Any exit attempt during the handler throws SecurityException instead of ending the test
		// JVM; the empty checkPermission overrides allow every other check.
		System.setSecurityManager(new SecurityManager() {
			public void checkExit(int status) {
				throw new SecurityException();
			}

			public void checkPermission(Permission p) {
			}

			public void checkPermission(Permission p, Object c) {
			}
		});
		RuntimeException crash = new RuntimeException("boom");
		try {
			app.uncaughtException(Thread.currentThread(), crash);
		} finally {
			// Reset in finally so the custom manager is removed for later tests even if the
			// handler throws.
			System.setSecurityManager(null);
		}
		// The handler logs the same throwable under the tag ZhaiMen, starts SplashActivity as a
		// new task, and finishes the open activity a.
		assertSame(crash, ShadowLog.getLogsForTag("ZhaiMen").get(0).throwable);
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags());
		assertTrue(a.isFinishing());
	}
}
