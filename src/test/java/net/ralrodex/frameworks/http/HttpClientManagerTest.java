/*
 * Runs HttpClientManager and HttpTask against a loopback JDK server that records the last
 * request's headers, raw query and body and always replies with REPLY and the current status. Each
 * request's listener appends start, the parsed response or the thrown failure, and finish to ev.
 * await() then idles the main looper and sleeps in turns until those three events are there.
 * Setting failFirst makes the server drop that many requests without replying, which drives the
 * retry test.
 */
package net.ralrodex.frameworks.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belbenex.zhaimen.api.base.PagedResponse;
import com.belbenex.zhaimen.api.model.PagedResponseImpl;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.protocol.BasicHttpContext;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpClientManagerTest {
	/**
	 * A status of ok and a count of 3, which PagedResponseImpl reads.
	 */
	static final String REPLY = "{\"status\":\"ok\",\"count\":3,\"name\":\"\u5b85\u95e8\"}";
	HttpServer server;
	volatile Headers headers;
	volatile String query, body, parsed;
	/**
	 * Volatile because the server thread and the test thread each read what the other writes.
	 */
	volatile int status = 200, failFirst;
	final AtomicInteger hits = new AtomicInteger();
	final List<Object> ev = new ArrayList<>();
	HttpClientManager m = HttpClientManager.getInstance(RuntimeEnvironment.getApplication());

	@Before
	public void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", x -> {
			// The first failFirst requests are closed before any response is sent, so the client
			// gets no reply.
			if (hits.incrementAndGet() <= failFirst) {
				x.close();
				return;
			}
			headers = x.getRequestHeaders();
			query = x.getRequestURI().getRawQuery();
			// The body is read fully before replying, so multipart and form posts can be compared
			// as text.
			body = new String(x.getRequestBody().readAllBytes(), "UTF-8");
			byte[] out = REPLY.getBytes("UTF-8");
			x.sendResponseHeaders(status, out.length);
			x.getResponseBody().write(out);
			x.close();
		});
		server.start();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/p";
	}

	HttpCallback callback() {
		HttpCallback cb = new HttpCallback() {
			public String getUrl() {
				return url();
			}

			public XXBaseResponse parseResponse(String s) {
				parsed = s;
				// Parsing keeps the raw text in parsed so the test can compare it with REPLY.
				return new PagedResponseImpl(s);
			}
		};
		cb.setListener(new ResponseListener() {
			public void onStart(HttpCallback c) {
				ev.add("start");
			}

			public void onSuccess(HttpCallback c, XXBaseResponse r) {
				ev.add(r);
			}

			public void onFailure(HttpCallback c, Throwable e) {
				ev.add(e);
			}

			public void onFinish(HttpCallback c) {
				ev.add("finish");
			}
		});
		return cb;
	}

	void await() throws InterruptedException {
		// Gives up after 500 rounds of 20 ms, about 10 seconds, and the size assertion then fails.
		for (int i = 0; i < 500 && ev.size() < 3; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertEquals(3, ev.size());
	}

	@Test
	public void getSendsParamsAndHeadersAndDeliversParsedResponseOrFailure() throws Exception {
		m.addHeader("x-test", "t1");
		RequestParams p = new RequestParams() {};
		p.putString("q", "a b");
		m.get(url(), p, callback());
		await();
		// The space in the value is form-encoded as a plus sign.
		assertEquals("q=a+b", query);
		assertEquals("t1", headers.getFirst("x-test"));
		assertEquals("Android", headers.getFirst("x-client-model"));
		assertEquals("start", ev.get(0));
		assertTrue(((PagedResponse) ev.get(1)).isSuccess());
		assertEquals(3, ((PagedResponse) ev.get(1)).getCount());
		assertEquals("finish", ev.get(2));
		// From here on every request gets 500, which arrives as an HttpResponseException in place
		// of the parsed response.
		status = 500;
		// More failures than the route's pooled connections: each one gives its connection back.
		for (int i = 0; i < 3; i++) {
			ev.clear();
			m.get(url(), callback());
			await();
			assertEquals(500, ((HttpResponseException) ev.get(1)).getStatusCode());
			assertEquals("finish", ev.get(2));
		}
	}

	@Test
	public void postSendsFormOrMultipartWithFiles() throws Exception {
		RequestParams p = new RequestParams() {};
		p.putString("k", "a&b");
		m.post(url(), p, callback());
		await();
		// The ampersand inside the value is encoded as %26, so it cannot split the pair.
		assertEquals("k=a%26b", body);
		assertTrue(headers.getFirst("Content-Type").startsWith("application/x-www-form-urlencoded"));
		assertEquals(3, ((PagedResponse) ev.get(1)).getCount());
		ev.clear();
		File f = File.createTempFile("img", ".jpg");
		f.deleteOnExit();
		Files.write(f.toPath(), "IMG".getBytes());
		// Adding a file switches the post from a urlencoded form to multipart.
		p.putFile("photo", f.getPath());
		m.post(url(), p, callback());
		await();
		// The boundary is the text after '=' in Content-Type; each part starts with two dashes and
		// the boundary, and the closing one ends with two more dashes.
		String type = headers.getFirst("Content-Type"), b = "--" + type.substring(type.indexOf('=') + 1);
		assertTrue(type.startsWith("multipart/form-data;boundary="));
		assertTrue(body.startsWith(b + "\r\nContent-Disposition: form-data; name=\"k\"\r\n\r\na&b\r\n" + b));
		// The file part is named after the parameter plus .jpg, not after the temp file.
		assertTrue(body.endsWith("name=\"photo\"; filename=\"photo.jpg\"\r\n\r\nIMG\r\n" + b + "--\r\n"));
		assertEquals("Android", headers.getFirst("x-client-model"));
		assertEquals(3, ((PagedResponse) ev.get(1)).getCount());
		assertEquals(REPLY, parsed);
		ev.clear();
		status = 500;
		// A multipart post again, this time answered with 500, so the failure path of an upload is
		// covered too.
		p.putFile("photo", f.getPath());
		m.post(url(), p, callback());
		await();
		assertEquals(500, ((HttpResponseException) ev.get(1)).getStatusCode());
	}

	@Test
	public void taskRetriesFailedTriesThenReportsFailure() throws Exception {
		failFirst = 2;
		DefaultHttpClient c = new DefaultHttpClient();
		// The client's own retry handler is set to zero retries, so only HttpTask's retry count
		// decides how many attempts are made.
		c.setHttpRequestRetryHandler(new DefaultHttpRequestRetryHandler(0, false));
		HttpTask t = new HttpTask(c, new BasicHttpContext(), new HttpGet(url()), callback());
		// Retry count 1 with failFirst 2: both attempts are dropped, and the IOException is
		// reported after finish.
		t.setRetryCount(1);
		t.run();
		await();
		assertEquals(2, hits.get());
		assertEquals("finish", ev.get(1));
		assertTrue(ev.get(2) instanceof IOException);
		ev.clear();
		hits.set(0);
		// hits is reset but failFirst is still 2, so with a retry count of 2 the third attempt
		// succeeds.
		t.setRetryCount(2);
		t.run();
		await();
		assertEquals(3, hits.get());
		assertEquals(3, ((PagedResponse) ev.get(1)).getCount());
	}
}
