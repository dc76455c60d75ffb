/*
 * Builds one shared Apache HTTP client and runs GET and POST requests on a cached thread pool,
 * reporting results through an HttpCallback. The constructor sets connection limits, timeouts, an
 * optional User-Agent and the http and https schemes. It then attaches a HeaderInjector that reads
 * the headers map on every request. get appends encoded params to the URL. post sends them as a
 * form body, or hands them with the headers to an HttpTask when streams are present. Each request
 * is submitted to the executor, so the public calls return at once.
 */
package net.ralrodex.frameworks.http;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import org.apache.http.HttpEntity;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.SyncBasicHttpContext;

import net.ralrodex.frameworks.config.NetConstants;
import net.ralrodex.frameworks.util.Logger;

/**
 * HTTP请求封装类
 * <p>
 * 封装HTTP请求，简化调用方式，主要提供GET、POST方法，得到返回数据处理
 * 
 */
public class HttpClientManager {

	private DefaultHttpClient client;
	private HttpContext httpContext;
	private ThreadPoolExecutor executor;
	/**
	 * Raw map of header name to value; addHeader writes it and HeaderInjector reads it for every
	 * request sent through client.
	 */
	Map headers;

	private static HttpClientManager instance;

	private HttpClientManager(Context context) {

		BasicHttpParams httpParams = new BasicHttpParams();

		ConnManagerParams.setMaxConnectionsPerRoute(httpParams, new ConnPerRouteBean());
		// At most 5 pooled connections may be open at once across all hosts.
		ConnManagerParams.setMaxTotalConnections(httpParams, 5);
		HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);

		// A null context skips setting the User-Agent here; setUserAgent can still set it later.
		if (context != null) {
			HttpProtocolParams.setUserAgent(httpParams, buildUserAgent(context));
		}

		HttpConnectionParams.setConnectionTimeout(httpParams, NetConstants.TIMEOUT);
		HttpConnectionParams.setSoTimeout(httpParams, NetConstants.TIMEOUT);

		// One context object is passed to every request, and the synchronized wrapper serializes
		// attribute access from the pool threads.
		httpContext = new SyncBasicHttpContext(new BasicHttpContext());

		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
		ThreadSafeClientConnManager connManager = new ThreadSafeClientConnManager(httpParams, schemeRegistry);

		client = new DefaultHttpClient(connManager, httpParams);

		// The injector reads headers when each request is processed, not when it is registered, so
		// assigning headers a few lines below is still in time.
		client.addRequestInterceptor(new HeaderInjector(this));
		client.addResponseInterceptor(new ResponseInterceptor(this));

		// The cached pool reuses an idle thread for each submitted task or starts a new one when
		// none is idle.
		executor = (ThreadPoolExecutor) Executors.newCachedThreadPool();
		headers = new HashMap();
	}

	/**
	 * Example: "/list" with params page=2 becomes "/list?page=2"; with null params the url is
	 * returned as given.
	 */
	private String appendParams(String url, RequestParams params) {
		if (params != null) {
			url = url + "?" + params.toEncodedString();
		}
		return url;
	}

	/**
	 * 获取唯一实例
	 */
	public static HttpClientManager getInstance(Context context) {
		// Only the first call builds the client, so its context alone decides the User-Agent;
		// later context arguments are ignored.
		if (instance == null) {
			instance = new HttpClientManager(context);
		}

		return instance;
	}

	private HttpEntity buildEntity(RequestParams params) {
		HttpEntity entity = null;

		if (params != null) {
			entity = params.getEntity();
		}

		return entity;
	}

	private HttpEntityEnclosingRequestBase attachEntity(HttpEntityEnclosingRequestBase request, HttpEntity entity) {
		if (entity != null) {
			request.setEntity(entity);
		}

		return request;
	}

	private void execute(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest request, HttpCallback httpCallback) {
		HttpTask task = new HttpTask(client, httpContext, request, httpCallback);
		executor.submit(task);
	}

	/**
	 * 获取HTTP请求表头参数User-Agent标识
	 * 
	 * @return HTTP请求表头参数User-Agent标识
	 */
	private static String buildUserAgent(Context context) {

		// Example result: "Demo 1.0/AndroidOS_4.4/Device_generic", built from the app label,
		// versionName, OS release and device name. Any exception is logged and null is returned.
		String userAgent = null;
		try {
			PackageManager packageManager = context.getApplicationContext().getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			String versionName = packageInfo.versionName;
			userAgent = String.format("%s %s/AndroidOS_%s/Device_%s", packageInfo.applicationInfo.loadLabel(packageManager)
					.toString(), versionName, Build.VERSION.RELEASE, Build.DEVICE);
			Logger.logFormatted("UserAgent:%s", userAgent);
		} catch (Exception ex) {
			Logger.log(ex.getMessage());
		}
		return userAgent;
	}

	private void executeWithParams(String url, RequestParams params, HttpCallback httpCallback) {

		// Unlike execute, the task receives the URL, params and headers map instead of a built
		// request.
		HttpTask task = new HttpTask(url, params, headers, httpCallback);

		executor.submit(task);
	}

	/**
	 * 设置HTTP请求头中的User-Agent值
	 * 
	 * @param value
	 *            User-Agent值
	 */

	public void setUserAgent(String value) {
		// Changes the shared client's params, so it affects every request sent after this call.
		HttpProtocolParams.setUserAgent(client.getParams(), value);
	}

	public void addHeader(String name, String value) {
		headers.put(name, value);
	}

	/**
	 * http get请求
	 * 
	 * @param path
	 *            请求路径
	 * @param httpCallback
	 *            事件回调
	 */
	public void get(String path, RequestParams params, HttpCallback httpCallback) {

		path = appendParams(path, params);

		Logger.logFormatted("Request path:%s", path);

		HttpGet request = new HttpGet(path);
		// Lets the client follow a redirect back to a URL it already visited during the same
		// request.
		request.getParams().setParameter("http.protocol.allow-circular-redirects", true);

		execute(client, httpContext, request, httpCallback);
	}

	public void get(String path, HttpCallback httpCallback) {
		get(path, null, httpCallback);
	}

	/**
	 * HTTP post请求
	 * 
	 * @param path
	 *            请求路径
	 * @param params
	 *            请求参数
	 * @param httpCallback
	 *            事件回调
	 */
	public void post(String path, RequestParams params, HttpCallback httpCallback) {

		// params must not be null here. Any stream entry routes the request through
		// executeWithParams; otherwise the params become a UTF-8 URL-encoded form body.
		if (params.getStreams().size() > 0) {
			executeWithParams(path, params, httpCallback);
		} else {
			HttpEntity entity = buildEntity(params);
			HttpEntityEnclosingRequestBase request = attachEntity(new HttpPost(path), entity);
			execute(client, httpContext, request, httpCallback);
		}
	}
}
