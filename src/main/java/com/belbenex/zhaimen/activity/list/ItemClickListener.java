/*
 * Shared click handler for the children of each row. It reads the row position from the clicked
 * view's tag and takes that Record from the adapter's list. By view id, it then opens
 * DetailActivity with the detail URL, starts a call, or asks MainActivity to share the item.
 */
package com.belbenex.zhaimen.activity.list;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belbenex.zhaimen.R;
import com.belbenex.zhaimen.activity.DetailActivity;
import com.belbenex.zhaimen.constant.WebExtraKeys;
import com.belbenex.zhaimen.model.Record;

class ItemClickListener implements View.OnClickListener {
	final ItemAdapter adapter;

	ItemClickListener(ItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// The tag is the Integer position set by ItemAdapter.getView on the latest bind.
		Integer pos = (Integer) v.getTag();
		Record item = (Record) adapter.items.get(pos);
		switch (v.getId()) {
		case R.id.detail_layout:
			String url = item.getDetailUrl();
			Intent detailIntent = new Intent(adapter.activity, DetailActivity.class);
			// The title is sent empty; only the URL identifies the page.
			detailIntent.putExtra(WebExtraKeys.TITLE_EXTRA_KEY, "");
			detailIntent.putExtra(WebExtraKeys.URL_EXTRA_KEY, url);
			adapter.activity.startActivity(detailIntent);
			break;
		case R.id.button_call:
			String number = item.getPhone();
			// For example, a phone value of 12345 becomes "tel:12345"; ACTION_CALL places the call
			// directly instead of opening the dialer.
			String uri = String.format("tel:%s", number);
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(uri));
			adapter.activity.startActivity(intent);
			break;
		case R.id.action_layout:
			adapter.activity.shareItem(pos);
			break;
		}
	}
}
