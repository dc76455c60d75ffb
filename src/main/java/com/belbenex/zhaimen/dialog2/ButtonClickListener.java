/*
 * Handles button clicks for one ActivityDialog. It removes the clicked dialog from the shared
 * static list, then calls onPositive or onNegative on the owner's callback, passing the owner's
 * current dialog. Clicks on any other button only remove the dialog from the list.
 */
package com.belbenex.zhaimen.dialog2;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Internal ClickListener
 *
 */
class ButtonClickListener implements DialogInterface.OnClickListener {
    final ActivityDialog owner;

    ButtonClickListener(ActivityDialog activityDialog){
        owner=activityDialog;
    }

    @Override
	public void onClick(DialogInterface dialog, int which) {
		// Matches by identity on the shown AlertDialog and removes only the first match.
		for (int i = 0; i < owner.dialogs.size(); i++) {
			if (owner.dialogs.get(i).getDialog() == dialog) {
                owner.dialogs.remove(i);
				break;
			}
		}
		if (which == AlertDialog.BUTTON_POSITIVE) {
			if (owner.callback != null) {
                owner.callback.onPositive(owner.current);
			}
		} else if (which == AlertDialog.BUTTON_NEGATIVE) {
			if (owner.callback != null) {
                owner.callback.onNegative(owner.current);
			}
		}
	}
}
