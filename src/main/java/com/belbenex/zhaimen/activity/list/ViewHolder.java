/*
 * Caches the child views of one record row so that a recycled row skips repeated lookups;
 * ItemAdapter stores it as the row's tag.
 */
package com.belbenex.zhaimen.activity.list;

import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

class ViewHolder {
	TextView title;
	TextView subtitle;
	TextView distance;
	TextView date;
	TextView badge;
	WebView webView;
	ImageButton callButton;
	LinearLayout actionLayout;
	LinearLayout detailLayout;
}
