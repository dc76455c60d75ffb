/*
 * Routes clicks on the header's back, right icon and right text controls. In back mode the back
 * button finishes the hosting activity, which must be a BaseActivity. Otherwise both kinds of
 * click go to the header's HeaderListener, which must be set before the first click.
 */
package com.belbenex.zhaimen.custom;

import android.view.View;

import com.belbenex.zhaimen.R;
import com.belbenex.zhaimen.activity.base.BaseActivity;

/**
 * 标题点击Listener
 * 
 */
class HeaderClickListener implements View.OnClickListener {
	final HeaderView header;

	HeaderClickListener(HeaderView header) {
		this.header = header;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.cm_back) {
			if (header.backMode) {
				BaseActivity act = (BaseActivity) header.getContext();
				act.finish();
			} else {
				header.listener.onBack();
			}
		} else if (v.getId() == R.id.cm_edit
				|| v.getId() == R.id.cm_right_text) {
			header.listener.onRightClick();
		}
	}
}
