/*
 * Modal progress dialog built from xx_loading_toast that neither the back key nor an outside touch
 * can close, so only dismiss ends it. showMessage sets or hides the message line and shows the
 * dialog only if it is not showing yet, so repeated calls just update the text.
 */
package com.belbenex.zhaimen.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belbenex.zhaimen.R;

import net.ralrodex.frameworks.util.StringUtil;

public class LoadingDialog extends Dialog {

	private TextView messageView;

	public LoadingDialog(Context context) {
		super(context, R.style.xx_loading_dialog);
		View view = LayoutInflater.from(context).inflate(
				R.layout.xx_loading_toast, null);
		// The message view id comes from the library's resource class, not the app's R.
		messageView = (TextView) view.findViewById(net.ralrodex.frameworks.R.id.alert_message);
		setContentView(view);
		setCanceledOnTouchOutside(false);
		setCancelable(false);
	}
	
	public void showMessage(String message) {
		// A null or empty message hides the line instead of showing blank text.
		if (StringUtil.isNotEmpty(message)) {
			messageView.setVisibility(View.VISIBLE);
			messageView.setText(message);
		} else {
			messageView.setVisibility(View.GONE);
		}
		
		if (!isShowing()) {
			show();
		}
	}

}
