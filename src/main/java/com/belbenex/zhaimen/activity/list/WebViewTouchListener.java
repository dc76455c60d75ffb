/*
 * When a finger lifts on a row's WebView, reloads the WebView touched before it if that one
 * differs, then records this one as current. Returns false so the WebView still handles the touch
 * itself.
 */
package com.belbenex.zhaimen.activity.list;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

class WebViewTouchListener implements View.OnTouchListener {
	final ItemAdapter adapter;

	WebViewTouchListener(ItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (adapter.currentWebView != v && adapter.currentWebView != null) {
				adapter.currentWebView.reload();
			}
			adapter.currentWebView = (WebView) v;
		}
		return false;
	}
}
