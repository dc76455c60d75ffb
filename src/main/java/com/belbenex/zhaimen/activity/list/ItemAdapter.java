/*
 * List adapter that binds Record objects to rows inflated from record_item. Each row has text
 * fields, a call button, a detail area, an action area and a WebView that loads the record's
 * content URL. Rows are recycled through a ViewHolder stored as the view tag. Each clickable child
 * carries its row position as its tag, so the shared ItemClickListener can find the record. All
 * rows share one WebViewClient and one touch listener, and currentWebView holds the WebView the
 * user touched last.
 */
package com.belbenex.zhaimen.activity.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbenex.zhaimen.R;
import com.belbenex.zhaimen.activity.MainActivity;
import com.belbenex.zhaimen.model.Record;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.List;

import net.ralrodex.frameworks.util.StringUtil;

public class ItemAdapter extends BaseAdapter {

	final UMSocialService shareService = UMServiceFactory.getUMSocialService("com.umeng.share");
	MainActivity activity;
	/**
	 * Raw list whose elements are cast to Record here and in ItemClickListener; if it is null,
	 * getCount reports zero rows.
	 */
	List items;
	/**
	 * Set by WebViewTouchListener, which reloads the previous WebView when a different row is
	 * touched.
	 */
	WebView currentWebView;
	WebViewClient webViewClient = new ItemWebViewClient(this);
	/**
	 * The shared listeners get this adapter so they can reach items, activity and currentWebView.
	 */
	private View.OnTouchListener touchListener = new WebViewTouchListener(this);
	private View.OnClickListener clickListener = new ItemClickListener(this);

	public ItemAdapter(MainActivity activity, List items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Has no null check; the list calls it only for positions below getCount.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids are not stable across data changes.
		return position;
	}

	@Override
	public View getView(int pos, View view, ViewGroup parent) {
		ViewHolder holder;
		// For a new row, children are looked up and listeners and WebView settings applied once. A
		// recycled row reuses its holder, so only the binding below runs again.
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(R.layout.record_item,
					null);
			holder = new ViewHolder();
			holder.title = (TextView) view.findViewById(R.id.tv_title);
			holder.subtitle = (TextView) view.findViewById(R.id.tv_subtitle);
			holder.distance = (TextView) view.findViewById(R.id.tv_distance);
			holder.date = (TextView) view.findViewById(R.id.tv_date);
			holder.badge = (TextView) view.findViewById(R.id.tv_unread);
			holder.callButton = (ImageButton) view
					.findViewById(R.id.button_call);
			holder.callButton.setOnClickListener(clickListener);
			holder.detailLayout = (LinearLayout) view
					.findViewById(R.id.detail_layout);
			holder.detailLayout.setOnClickListener(clickListener);
			holder.actionLayout = (LinearLayout) view
					.findViewById(R.id.action_layout);
			holder.actionLayout.setOnClickListener(clickListener);

			holder.webView = (WebView) view.findViewById(R.id.content_web_view);
			// 启用支持javascript
			WebSettings settings = holder.webView.getSettings();
			settings.setSupportZoom(false);
			settings.setBuiltInZoomControls(false);
			settings.setJavaScriptEnabled(true);
			settings.setPluginState(WebSettings.PluginState.ON);
			settings.setPluginsEnabled(true);
			holder.webView.setWebChromeClient(new WebChromeClient());
			holder.webView.setWebViewClient(webViewClient);
			holder.webView.setOnTouchListener(touchListener);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		Record item = (Record) items.get(pos);
		holder.title.setText(item.getName());
		holder.subtitle.setText(item.getAddress());
		holder.date.setText(item.getDate());
		// %d needs an integral value; for example, a distance of 350 is shown as "350m".
		holder.distance.setText(String.format("%dm", item.getDistance()));
		// Tags are reset on every bind because a recycled view would otherwise keep the previous
		// row's position.
		holder.actionLayout.setTag(pos);
		holder.detailLayout.setTag(pos);
		holder.callButton.setTag(pos);
		if (StringUtil.isNotEmpty(item.getPhone())) {
			holder.callButton.setVisibility(View.VISIBLE);
		} else {
			holder.callButton.setVisibility(View.GONE);
		}

		// The badge marks nearby records. The detail area also needs a non-empty detail URL, so
		// ItemClickListener only opens details that have a URL.
		holder.badge.setVisibility(item.isNearby() ? View.VISIBLE : View.GONE);
		if (item.isNearby() && StringUtil.isNotEmpty(item.getDetailUrl())) {
			holder.detailLayout.setVisibility(View.VISIBLE);
		} else {
			holder.detailLayout.setVisibility(View.GONE);
		}
		String url = item.getContentUrl();
		// Each bind loads the record's URL into the row's WebView, replacing whatever the recycled
		// view showed.
		holder.webView.loadUrl(url);
		return view;
	}
}
