/*
 * Receives the button choice of an ActivityDialog, with the dialog's current object as the
 * argument.
 */
package com.belbenex.zhaimen.dialog2;

public interface DialogCallback {
	public void onPositive(ActivityDialog dialog);

	public void onNegative(ActivityDialog dialog);
}
