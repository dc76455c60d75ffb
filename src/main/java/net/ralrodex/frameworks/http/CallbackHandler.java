/*
 * Android Handler that passes each message it receives back to the HttpCallback that created it,
 * on that handler's looper thread.
 */
package net.ralrodex.frameworks.http;

import android.os.Handler;
import android.os.Message;

class CallbackHandler extends Handler {
	final HttpCallback callback;

	CallbackHandler(HttpCallback callback) {
		this.callback = callback;
	}

	@Override
	public void handleMessage(Message message) {
		this.callback.dispatchMessage(message);
	}
}
