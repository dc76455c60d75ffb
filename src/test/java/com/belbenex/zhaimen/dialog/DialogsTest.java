/*
 * Covers the AlertDialog2 and ConfirmDialog wrappers, the per-activity tracking in ActivityDialog,
 * and the loading and alert helpers that SplashActivity provides. The callback counts positive and
 * negative presses in a two-slot array. click() presses a button and then idles the main looper,
 * because AlertDialog delivers button clicks and dismissal through the main thread's message
 * queue.
 */
package com.belbenex.zhaimen.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belbenex.zhaimen.R;
import com.belbenex.zhaimen.activity.SplashActivity;
import com.belbenex.zhaimen.dialog2.ActivityDialog;
import com.belbenex.zhaimen.dialog2.DialogCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

	static SplashActivity splash() {
		return Robolectric.buildActivity(SplashActivity.class).setup().get();
	}

	static void click(AlertDialog d, int which) {
		d.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void buttonsCallTheirCallbacks() {
		SplashActivity a = splash();
		// Slot 0 counts positive presses, slot 1 negative.
		int[] calls = new int[2];
		DialogCallback cb = new DialogCallback() {
			public void onPositive(ActivityDialog d) {
				calls[0]++;
			}

			public void onNegative(ActivityDialog d) {
				calls[1]++;
			}
		};
		AlertDialog alert = new AlertDialog2(a).showWithCallback(cb);
		assertEquals("Notice", shadowOf(alert).getTitle());
		// AlertDialog2 shows only the positive button; its negative button is hidden.
		assertEquals(View.GONE, alert.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
		click(alert, AlertDialog.BUTTON_POSITIVE);
		assertArrayEquals(new int[] {1, 0}, calls);
		assertFalse(alert.isShowing());
		AlertDialog confirm = new ConfirmDialog(a).showWithCallback(cb);
		assertEquals("No", confirm.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		assertEquals("OK", confirm.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		click(confirm, AlertDialog.BUTTON_NEGATIVE);
		assertArrayEquals(new int[] {1, 1}, calls);
	}

	@Test
	public void dismissForActivityAndFinishingActivity() {
		SplashActivity a = splash(), b = splash();
		// x and y belong to a, z to b; dismissForActivity(a) closes only x and y.
		AlertDialog x = new ConfirmDialog(a).show(), y = new AlertDialog2(a).show(), z = new AlertDialog2(b).show();
		ActivityDialog.dismissForActivity(a);
		assertFalse(x.isShowing());
		assertFalse(y.isShowing());
		assertTrue(z.isShowing());
		ActivityDialog.dismissForActivity(b);
		assertFalse(z.isShowing());
		b.finish();
		// Showing a dialog for a finishing activity returns null instead of a dialog.
		assertNull(new AlertDialog2(b).show());
	}

	@Test
	public void loadingAndAlertFromBaseActivity() {
		SplashActivity a = splash();
		a.showLoading("Wait");
		Dialog loading = ShadowDialog.getLatestDialog();
		TextView text = loading.findViewById(R.id.alert_message);
		assertTrue(loading.isShowing());
		assertEquals("Wait", text.getText().toString());
		assertEquals(View.VISIBLE, text.getVisibility());
		// The same loading dialog is reused, and an empty message hides its text view.
		a.showLoading("");
		assertSame(loading, ShadowDialog.getLatestDialog());
		assertEquals(View.GONE, text.getVisibility());
		a.dismissLoading();
		assertFalse(loading.isShowing());
		// showAlert with a string resource opens an alert whose message is that string.
		a.showAlert(R.string.error_unknown);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		assertEquals("Unknown error", shadowOf(alert).getMessage());
	}
}
