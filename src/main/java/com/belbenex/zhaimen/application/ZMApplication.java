/*
 * Application singleton that stores itself for getInstance when created and becomes the default
 * handler for uncaught exceptions. It sets up preferences and logging, and attaches fixed client
 * headers to the shared HTTP client. It keeps an ordered list of live BaseActivity instances,
 * which those activities add to and remove from. The list is used to find the newest activity that
 * is not finishing, to finish all activities, to exit the process, or to restart from the splash
 * screen.
 */
package com.belbenex.zhaimen.application;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.belbenex.zhaimen.activity.SplashActivity;
import com.belbenex.zhaimen.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.ralrodex.frameworks.http.HttpClientManager;
import net.ralrodex.frameworks.util.Logger;
import net.ralrodex.frameworks.util.SharedPrefsUtil;
import net.ralrodex.frameworks.util.SystemUtils;

public class ZMApplication extends Application implements
		Thread.UncaughtExceptionHandler {

	private static final String TAG = "ZhaiMen";
	/**
	 * Set in onCreate; before that, getInstance returns null.
	 */
	private static ZMApplication instance;
	/**
	 * Kept in insertion order: the oldest activity is at index 0 and the newest at the end.
	 */
	private List activityStack;

	public static ZMApplication getInstance() {
		return instance;
	}

	// 需要网络的请求需要添加一些参数信息，如：x-client-model, x-client-version, x-client-bundleid,
	// x-client-deviceuid
	private void initHeaders() {
		Map headers = new LinkedHashMap();
		headers.put("x-client-model", "Android");
		headers.put("x-client-version",
				SystemUtils.getAppVersionName(getApplicationContext()));
		headers.put("x-client-bundleid", getPackageName());
		headers.put("x-client-deviceuid",
				SystemUtils.getMacAddress(getApplicationContext()));
		HttpClientManager httpClient = HttpClientManager
				.getInstance(getApplicationContext());
		// LinkedHashMap keeps insertion order, so headers are added in the order they were put.
		for (Iterator iterator = headers.keySet().iterator(); iterator.hasNext();) {
			String name = (String) iterator.next();
			httpClient.addHeader(name, (String) headers.get(name));
		}

	}

	public void addActivity(BaseActivity activity) {
		Logger.log("Add Current Activity--->>"
				+ activity.getClass().getSimpleName());
		// The size is logged before the add, so the first activity logs 0.
		Logger.log("Activity size: --->>" + activityStack.size());
		activityStack.add(activity);
	}

	public BaseActivity getCurrentActivity() {
		BaseActivity act = null;
		// Scans from newest to oldest and skips activities that are finishing; returns null when
		// the list is empty or all are finishing.
		for (int i = activityStack.size() - 1; i > -1; i--) {
			if (!((BaseActivity) activityStack.get(i)).isFinishing()) {
				act = (BaseActivity) activityStack.get(i);
				break;
			}
		}

		return act;
	}

	public void removeActivity(BaseActivity activity) {
		Logger.log("Remove Current Activity--->>"
				+ activity.getClass().getSimpleName());
		// Removes only the last matching entry, and only once.
		for (int i = activityStack.size() - 1; i > -1; i--) {
			if (activityStack.get(i) == activity) {
				activityStack.remove(i);
				break;
			}
		}
	}

	public void finishAllActivities() {
		for (int i = 0; i < activityStack.size(); i++) {
			((BaseActivity) activityStack.get(i)).finish();
		}

		// Cleared at once, so the removeActivity calls each onDestroy makes later find nothing to
		// remove.
		activityStack.clear();
	}

	public void exitApp() {
		Logger.log("Exit application");
		finishAllActivities();
		// Kills the process after finishing every activity; System.exit follows as a second exit
		// path.
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}

	public void restartApp() {
		try {

			Intent intent = new Intent(getApplicationContext(),
					SplashActivity.class);
			// NEW_TASK is required to start an activity from the application context.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getApplicationContext().startActivity(intent);
			exitApp();
		} catch (Exception exception) {
			// Any exception while restarting is only logged, and exitApp may then not have run.
			Logger.log(exception.getMessage());
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Stored first, so getInstance already works for the setup steps that follow.
		instance = this;
		Thread.setDefaultUncaughtExceptionHandler(this);
		SharedPrefsUtil.setContext(getApplicationContext());
		Logger.init(getApplicationContext());
		Logger.setTag(TAG);
		activityStack = new ArrayList();
		// Headers are added once here, so every later request through the shared client carries
		// them.
		initHeaders();

	}

	/**
	 * Any uncaught exception, on any thread, is logged and restarts the app from the splash screen.
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		Log.e(TAG, "Uncaught exception in " + thread.getName(), throwable);
		restartApp();
	}
}
