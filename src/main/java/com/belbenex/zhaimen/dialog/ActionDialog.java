/*
 * Dialog with yes, no and cancel buttons from action_dialog, all wired to one ActionClickListener.
 * The dialog also closes on a touch outside it.
 */
package com.belbenex.zhaimen.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.belbenex.zhaimen.R;

public class ActionDialog extends Dialog {

	private View.OnClickListener clickListener = new ActionClickListener(this);
	/**
	 * Read directly by ActionClickListener; while it is null, every button only closes the dialog.
	 */
	DialogListener listener;

	public ActionDialog(Activity context) {
		super(context, R.style.xx_loading_dialog);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.action_dialog, null);
		view.findViewById(R.id.button_action_yes).setOnClickListener(
				clickListener);
		view.findViewById(R.id.button_action_no).setOnClickListener(
				clickListener);
		view.findViewById(R.id.button_action_cancel).setOnClickListener(
				clickListener);
		setCanceledOnTouchOutside(true);
		setContentView(view);
	}

	public void setListener(DialogListener listener) {
		this.listener = listener;
	}

}
