/*
 * Single-button alert with the shared alert title and an OK button.
 */
package com.belbenex.zhaimen.dialog;

import android.app.Activity;

import com.belbenex.zhaimen.R;
import com.belbenex.zhaimen.dialog2.ActivityDialog;

public class AlertDialog2 extends ActivityDialog {

	public AlertDialog2(Activity context) {
		super(context);
		setTitle(R.string.alert_title);
		positiveButton(R.string.button_ok);
	}
}
