/*
 * An AlertDialog builder tied to a BaseActivity that records each dialog it shows in a static
 * list, so that all dialogs of an activity can be dismissed together. showWithCallback builds a
 * dialog that outside touches and the back, menu and search keys cannot close, records it and
 * shows it. Both buttons go through ButtonClickListener, which removes the dialog from the list
 * and reports to the DialogCallback.
 */
package com.belbenex.zhaimen.dialog2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.belbenex.zhaimen.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹出框.
 *
 */
public abstract class ActivityDialog extends AlertDialog.Builder implements
		DialogInterface.OnKeyListener {

	private DialogInterface.OnClickListener clickListener= new ButtonClickListener(this);
	private BaseActivity activity;

	private AlertDialog dialog;

	DialogCallback callback;

	/**
	 * The object passed to callback methods; it defaults to this builder.
	 */
	ActivityDialog current;

	/**
	 * Shared by all instances and set to null whenever it becomes empty.
	 */
	static List<ActivityDialog> dialogs;

	public static void dismissForActivity(Activity ctx) {
		if (dialogs == null || dialogs.size() <= 0) {
			return;
		}
		// After a removal, i and size are decremented so that the element shifted into slot i is
		// not skipped.
		for (int i = 0, size = dialogs.size(); i < size; i++) {
			if (dialogs.get(i).activity == ctx) {
				AlertDialog dia = dialogs.get(i).getDialog();
				if (dia != null && dia.isShowing()) {
					dia.dismiss();
				}
				dialogs.remove(i);
				i--;
				size--;
			}
		}
		if (dialogs.size()==0)
			dialogs=null;
	}

	private void addDialog(ActivityDialog dialog) {
		// A fresh list is created only when the list is null or empty; otherwise dialogs are
		// appended.
		if (dialogs==null||dialogs.size()==0) {
			dialogs=new ArrayList<ActivityDialog>();
		}
		dialogs.add(dialog);
	}

	public ActivityDialog(Activity ctx) {
		super(ctx);
		// The constructor requires a BaseActivity; any other Activity fails the cast.
		this.activity = (BaseActivity) ctx;
		current = this;
		this.setOnKeyListener(this);
	}

	public AlertDialog getDialog() {
		return dialog;
	}

	public void positiveButton(int resId) {
		this.setPositiveButton(resId, clickListener);
	}

	public void setCurrent(ActivityDialog current) {
		this.current = current;
	}

	public void setCallback(DialogCallback callback) {
		this.callback = callback;
	}

	public void positiveButton(String message) {
		this.setPositiveButton(message, clickListener);
	}

	@Override
	public AlertDialog show() {
		// Passes null, so show() discards any callback set earlier through setCallback.
		return showWithCallback(null);
	}

	public AlertDialog showWithCallback(DialogCallback callback) {
		// Returns null without showing anything when the activity is finishing.
		if (this.activity.isFinishing()) {
			return null;
		}
		this.setCallback(callback);
		AlertDialog dialog = create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		this.dialog = dialog;
		this.addDialog(this);
		dialog.show();
		return dialog;
	}

	public void negativeButton(int resId) {
		this.setNegativeButton(resId, clickListener);
	}

	public void negativeButton(String message) {
		this.setNegativeButton(message, clickListener);
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Consumes these three keys so they cannot close the dialog; every other key goes on to
		// the default handling.
		if (keyCode == KeyEvent.KEYCODE_SEARCH
				|| keyCode == KeyEvent.KEYCODE_BACK
				|| keyCode == KeyEvent.KEYCODE_MENU) {
			return true;
		}
		return false;
	}
}
