/*
 * Receives the four events HttpCallback dispatches: start, success with the parsed response,
 * failure with its error, and finish.
 */
package net.ralrodex.frameworks.http;

/**
 * HTTP请求事件回调接口
 * 
 */
public interface ResponseListener {
	public void onSuccess(HttpCallback callback, XXBaseResponse content);

	public void onStart(HttpCallback callback);

	public void onFinish(HttpCallback callback);

	public void onFailure(HttpCallback callback, Throwable error);
}
