/*
 * Sends every link followed inside a list row's WebView to DetailActivity, passing the URL as an
 * intent extra, so the row's own WebView never loads it.
 */
package com.belbenex.zhaimen.activity.list;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belbenex.zhaimen.activity.DetailActivity;
import com.belbenex.zhaimen.constant.WebExtraKeys;

/**
 * A link tapped in a row's page opens in DetailActivity instead of inside the row.
 */
class ItemWebViewClient extends WebViewClient {
	final ItemAdapter adapter;

	ItemWebViewClient(ItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Intent intent = new Intent(adapter.activity, DetailActivity.class);
		intent.putExtra(WebExtraKeys.URL_EXTRA_KEY, url);
		adapter.activity.startActivity(intent);
		// Returning true tells the WebView the load is handled here, so the row keeps showing its
		// current page.
		return true;
	}
}
