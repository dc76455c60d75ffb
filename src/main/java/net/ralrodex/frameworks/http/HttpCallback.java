/*
 * Carries one request's events to a ResponseListener, on the thread that built the callback when
 * that thread has a Looper. notifyStart, notifySuccess, notifyFailure and notifyFinish each wrap
 * an event code in a Message. sendMessage then posts it to the CallbackHandler or, when there is
 * no handler, calls dispatchMessage at once on the caller's thread. dispatchMessage maps the code
 * to a listener method and keeps the running flag. Subclasses supply the URL and turn response
 * text into an XXBaseResponse.
 */
package net.ralrodex.frameworks.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * HTTP请求事件回调处理基类
 * 
 */
public abstract class HttpCallback {
	private Handler handler;
	private ResponseListener listener;
	private boolean running;

	private boolean cacheEnabled; // 是否启用缓存功能，默认不启用
	private String tag;

	public HttpCallback() {
		// A Handler needs a Looper on the constructing thread; a plain worker thread has none, so
		// handler stays null and events are dispatched synchronously.
		if (Looper.myLooper() != null) {
			handler = new CallbackHandler(this);
		}
	}

	protected Message createMessage(int what, Object obj) {
		Message message;
		if (handler != null) {
			message = handler.obtainMessage(what, obj);
		} else {
			message = new Message();
			message.what = what;
			message.obj = obj;
		}
		return message;
	}

	public abstract String getUrl();

	public abstract XXBaseResponse parseResponse(String response);

	protected void dispatchMessage(Message msg) {

		// Codes are 0 success, 1 failure, 2 start and 3 finish; running is true only from start
		// until any of the other three arrives, and unknown codes are ignored.
		switch (msg.what) {

		case 0: // 成功
			running = false;
			if (this.listener != null)
				this.listener.onSuccess(this, (XXBaseResponse) msg.obj);
			break;
		case 1: // 失败
			running = false;
			if (this.listener != null)
				this.listener.onFailure(this, (Throwable) msg.obj);
			break;
		case 2: // 开始
			running = true;
			if (this.listener != null)
				this.listener.onStart(this);
			break;
		case 3: // 结束
			running = false;
			if (this.listener != null)
				this.listener.onFinish(this);
			break;
		default:
			break;
		}

	}

	public void notifyFailure(Throwable ex) {
		sendMessage(createMessage(1, ex));
	}

	protected void notifySuccess(XXBaseResponse object) {
		sendMessage(createMessage(0, object));
	}

	public void setListener(ResponseListener listener) {
		this.listener = listener;
	}

	public void setCacheEnabled(boolean cacheEnabled) {
		this.cacheEnabled = cacheEnabled;
	}

	public boolean isRunning() {
		return running;
	}

	protected void sendMessage(Message msg) {
		if (handler != null) {
			handler.sendMessage(msg);
		} else {
			dispatchMessage(msg);
		}
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void notifyStart() {
		sendMessage(createMessage(2, null));
	}

	public void notifyFinish() {
		sendMessage(createMessage(3, null));
	}

	public boolean isCacheEnabled() {
		return cacheEnabled;
	}

	public String getTag() {
		return tag;
	}

}
