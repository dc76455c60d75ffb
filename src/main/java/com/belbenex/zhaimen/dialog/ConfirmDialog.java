/*
 * Two-button variant with the shared alert title, a no button and an OK button.
 */
package com.belbenex.zhaimen.dialog;

import android.app.Activity;

import com.belbenex.zhaimen.R;
import com.belbenex.zhaimen.dialog2.ActivityDialog;

public class ConfirmDialog extends ActivityDialog {

	public ConfirmDialog(Activity context) {
		super(context);
		setTitle(R.string.alert_title);
		negativeButton(R.string.button_no);
		positiveButton(R.string.button_ok);
	}
}
