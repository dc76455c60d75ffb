/*
 * Request interceptor that copies every entry of the manager's headers map onto each outgoing
 * request as it is sent, so headers added after setup still apply.
 */
package net.ralrodex.frameworks.http;

import java.util.Set;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.protocol.HttpContext;

class HeaderInjector implements HttpRequestInterceptor {
	final HttpClientManager client;

	HeaderInjector(HttpClientManager client) {
		this.client = client;
	}

	public void process(HttpRequest request, HttpContext context) {

		for (String header : (Set<String>) client.headers.keySet()) {
			request.addHeader(header, (String) client.headers.get(header));
		}
	}
}
