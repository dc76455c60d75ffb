/*
 * Response interceptor registered on the shared client; its process method is empty, so responses
 * pass through untouched.
 */
package net.ralrodex.frameworks.http;

import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.protocol.HttpContext;

/**
 * HttpResponse拦截器对象，目前不对返回内容做任何处理
 * 
 */
class ResponseInterceptor implements HttpResponseInterceptor {
	final HttpClientManager client;

	ResponseInterceptor(HttpClientManager client) {
		this.client = client;
	}

	@Override
	public void process(HttpResponse response, HttpContext context) {
	}
}
