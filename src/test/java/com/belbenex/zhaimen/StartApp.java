/*
 * Runs a full start inside the test JVM and leaves output for a person to inspect rather than
 * assertions. It prints each screen's title, list rows and any alert, and saves a rendered PNG of
 * each screen. The splash's delayed start is fired by advancing the main looper's clock. The
 * intent the splash recorded then builds MainActivity, which receives a simulated network fix and
 * has its looper drained before it is captured.
 */
package com.belbenex.zhaimen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belbenex.zhaimen.activity.MainActivity;
import com.belbenex.zhaimen.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The host's part of a start, under Robolectric: SplashActivity, its 3 s, the activity it asks
 * for, the device's fix from the system properties lat and lon, then the screens' text and PNGs
 * under target/screens/. Run it with: mvn -B -q test -Dtest=StartApp -Dlat=31.2235 -Dlon=121.4455
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// setup runs create, start and resume, so the layout exists before show looks for its
		// views.
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		show("splash", splash);
		// idleFor advances Robolectric's clock and runs the tasks that fall due, so the three
		// seconds pass without real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

		Intent next = shadowOf(splash).getNextStartedActivity();
		Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		// The coordinates from the command line are used when given, otherwise the same defaults
		// as the run example.
		fix.setLatitude(Double.parseDouble(System.getProperty("lat", "31.2235")));
		fix.setLongitude(Double.parseDouble(System.getProperty("lon", "121.4455")));
		LocationManager locationManager = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locationManager).simulateLocation(fix);
		// Draining the looper lets the location callback and the work it posts finish before
		// dialogs and rows are read.
		shadowOf(Looper.getMainLooper()).idle();

		// getLatestAlertDialog is null when no alert was created, and only an alert still showing
		// is printed.
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		if (alert != null && alert.isShowing()) {
			System.out.println("alert: " + shadowOf(alert).getMessage());
		}
		show("main", main);
	}

	/** Prints the screen's title and list rows, and writes its PNG. */
	private static void show(String name, Activity activity) throws Exception {
		System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
		View title = activity.findViewById(R.id.cm_title);
		if (title != null) {
			System.out.println("title: " + ((TextView) title).getText());
		}
		ListView list = (ListView) activity.findViewById(R.id.custom_list);
		if (list != null) {
			// Each row is inflated fresh from the adapter. Only rows with a tv_title are printed,
			// so list entries without one are skipped.
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				View row = list.getAdapter().getView(i, null, list);
				if (row.findViewById(R.id.tv_title) != null) {
					System.out.println("row: " + texts(row));
				}
			}
		}

		View decor = activity.getWindow().getDecorView();
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		int height = activity.getResources().getDisplayMetrics().heightPixels;
		// The decor is measured and laid out at exactly the display size, so the view and the
		// bitmap it draws into share one size.
		decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, width, height);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		File file = new File("target/screens/" + name + ".png");
		// Creates target/screens the first time. Later runs overwrite files with the same name.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument of 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + file.getPath());
	}

	/** The visible texts of a view tree, joined by " | ". */
	private static String texts(View view) {
		// An invisible or gone view adds nothing, and neither do its children.
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		}
		// A TextView, including subclasses such as Button, gives its own text and its children are
		// not searched.
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		StringBuilder sb = new StringBuilder();
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				String text = texts(group.getChildAt(i));
				if (!text.isEmpty()) {
					// The separator goes only between non-empty pieces, so children giving "A", ""
					// and "B" yield "A | B".
					sb.append(sb.length() > 0 ? " | " : "").append(text);
				}
			}
		}
		return sb.toString();
	}
}
