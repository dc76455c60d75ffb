/*
 * Shared by the three ActionDialog buttons. Any click closes the dialog; yes then calls onPositive
 * and no calls onNegative on its listener, while cancel only closes.
 */
package com.belbenex.zhaimen.dialog;

import android.view.View;

import com.belbenex.zhaimen.R;

class ActionClickListener implements View.OnClickListener {
	final ActionDialog dialog;

	ActionClickListener(ActionDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (dialog.listener == null) {
			return;
		}
		int id = v.getId();
		switch (id) {
		case R.id.button_action_yes:
			dialog.listener.onPositive();
			break;
		case R.id.button_action_no:
			dialog.listener.onNegative();
			break;
		case R.id.button_action_cancel:
			break;
		default:
			break;
		}
	}
}
