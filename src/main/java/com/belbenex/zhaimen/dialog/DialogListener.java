/*
 * Button callbacks for ActionDialog: yes maps to onPositive and no to onNegative.
 */
package com.belbenex.zhaimen.dialog;

public interface DialogListener {

	public void onPositive();

	public void onNegative();
}
