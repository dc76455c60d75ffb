/*
 * Checks that LenientSslSocketFactory.createClient registers itself for https on the default port
 * 443 and the plain socket factory for http. It then completes a real plain HTTP request to a
 * loopback server to show that the client's connection manager works end to end.
 */
package net.ralrodex.frameworks.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.util.EntityUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LenientSslSocketFactoryTest {

	@Test
	public void createClientUsesLenientFactoryForHttpsAndPlainForHttp() throws Exception {
		DefaultHttpClient c = LenientSslSocketFactory.createClient(new BasicHttpParams());
		SchemeRegistry r = c.getConnectionManager().getSchemeRegistry();
		assertTrue(r.getScheme("https").getSocketFactory() instanceof LenientSslSocketFactory);
		assertEquals(443, r.getScheme("https").getDefaultPort());
		assertTrue(r.getScheme("http").getSocketFactory() instanceof PlainSocketFactory);
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		s.createContext("/", x -> {
			// Declared length 2 matches the two bytes written.
			x.sendResponseHeaders(200, 2);
			x.getResponseBody().write("ok".getBytes());
			x.close();
		});
		s.start();
		try {
			// Reads the entity to a string; stopping the server in finally releases the port even
			// when the request fails.
			assertEquals("ok", EntityUtils.toString(c.execute(new HttpGet("http://127.0.0.1:" + s.getAddress().getPort() + "/")).getEntity()));
		} finally {
			s.stop(0);
		}
	}
}
