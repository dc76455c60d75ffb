/*
 * Base class for the app's screens. Each activity registers itself in the application-wide list
 * when created and removes itself when destroyed, and the subclass's initView runs right after any
 * setContentView. As the HTTP response listener, it shows a loading dialog while a request without
 * caching is in flight, passes successful paged responses to handleResponse and failures to
 * handleError, and shows alerts for failed or unknown results. The dialog button callbacks and
 * both handle hooks are empty defaults for subclasses to override.
 */
package com.belbenex.zhaimen.activity.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.belbenex.zhaimen.R;
import com.belbenex.zhaimen.api.base.PagedResponse;
import com.belbenex.zhaimen.application.ZMApplication;
import com.belbenex.zhaimen.dialog.AlertDialog2;
import com.belbenex.zhaimen.dialog.LoadingDialog;
import com.belbenex.zhaimen.dialog2.ActivityDialog;
import com.belbenex.zhaimen.dialog2.DialogCallback;

import net.ralrodex.frameworks.http.HttpCallback;
import net.ralrodex.frameworks.http.HttpClientManager;
import net.ralrodex.frameworks.http.ResponseListener;
import net.ralrodex.frameworks.http.XXBaseResponse;
import net.ralrodex.frameworks.util.Logger;

public abstract class BaseActivity extends FragmentActivity implements
		DialogCallback, ResponseListener {

	/**
	 * Created lazily by showLoading and set back to null by dismissLoading, so one instance serves
	 * every request until the next dismissal.
	 */
	private LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ZMApplication.getInstance().addActivity(this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes a loading dialog that is still showing before the activity leaves the
		// application's list.
		dismissLoading();
		ZMApplication.getInstance().removeActivity(this);
	}

	@Override
	public void setContentView(int layoutID) {
		super.setContentView(layoutID);
		// Runs after the layout is attached, so subclasses can look up their views in initView.
		initView();
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		initView();
	}

	public abstract void initView();

	public HttpClientManager getHttpManager() {
		return HttpClientManager.getInstance(getApplicationContext());
	}

	public void showAlert(int resId) {
		showAlert(getString(resId));
	}

	public void showAlert(String message) {
		AlertDialog2 dialog = new AlertDialog2(this);
		dialog.setCallback(this);
		dialog.setMessage(message);
		dialog.show();
	}

	public void showLoading() {
		// A null message makes LoadingDialog hide its text line and show only the dialog.
		showLoading(null);
	}

	public void showLoading(int resId) {
		showLoading(getString(resId));
	}

	/**
	 * Repeated calls reuse the same dialog and only replace its message.
	 */
	public void showLoading(String titleMessage) {
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(this);
		}
		loadingDialog.showMessage(titleMessage);
	}

	public void dismissLoading() {
		// Only a dialog that is showing is dismissed and dropped; one that was created but is not
		// showing stays referenced and is reused.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * No-op hooks: subclasses override them to consume data or react to errors.
	 */
	protected void handleResponse(HttpCallback callback,
			PagedResponse response) {

	}

	protected void handleError(HttpCallback callback, Throwable throwable) {
	}

	@Override
	public void onNegative(ActivityDialog dialog) {
	}

	@Override
	public void onPositive(ActivityDialog dialog) {
	}

	@Override
	public void onStart(HttpCallback callback) {
		// Requests with caching enabled show no dialog. Otherwise the callback tag becomes the
		// dialog message.
		if (!callback.isCacheEnabled()) {
			showLoading(callback.getTag());
		}
	}

	@Override
	public void onFailure(HttpCallback callback, Throwable throwable) {
		// handleError runs before the dialog closes, and the message is logged afterwards.
		handleError(callback, throwable);
		dismissLoading();
		Logger.log("-----" + throwable.getMessage());
	}

	/**
	 * Every response is cast to PagedResponse. handleResponse runs only when isSuccess() is true
	 * and the response is not failed. A failed response alerts request failure, and any other
	 * result alerts an unknown error.
	 */
	@Override
	public void onSuccess(HttpCallback callback, XXBaseResponse response) {
		PagedResponse pagedResponse = (PagedResponse) response;
		if (pagedResponse.isSuccess() && !response.isFailed()) {
			handleResponse(callback, pagedResponse);
		} else if (response.isFailed()) {
			showAlert(R.string.error_request_failed);
		} else {
			showAlert(R.string.error_unknown);
		}
	}

	@Override
	public void onFinish(HttpCallback callback) {
		// Mirrors onStart: only requests without caching opened a dialog, so only they close it
		// here.
		if (!callback.isCacheEnabled()) {
			dismissLoading();
		}
	}
}
