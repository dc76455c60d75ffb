/*
 * Checks HeaderView's title setters, how its left and right controls route clicks to a
 * HeaderListener, and the single-slot right view container. Clicks are recorded as B and R so one
 * string captures both count and order. The second test covers showBackIcon, after which the back
 * control finishes the hosting activity.
 */
package com.belbenex.zhaimen.custom;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbenex.zhaimen.R;
import com.belbenex.zhaimen.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeaderViewTest {

	@Test
	public void titleIconsTextAndViewReachTheListener() {
		SplashActivity act = Robolectric.buildActivity(SplashActivity.class).setup().get();
		HeaderView h = new HeaderView(act);
		StringBuilder calls = new StringBuilder();
		h.setHeaderListener(new HeaderListener() {
			public void onBack() { calls.append('B'); }
			public void onRightClick() { calls.append('R'); }
		});
		TextView title = (TextView) h.findViewById(R.id.cm_title);
		h.setTitle(R.string.nearby);
		assertEquals("Nearby", title.getText().toString());
		h.setTitle("T");
		assertEquals("T", title.getText().toString());
		View back = h.findViewById(R.id.cm_back), edit = h.findViewById(R.id.cm_edit);
		// performClick returns false when no click listener is set, so the back control does
		// nothing until setLeftIcon.
		assertFalse(back.performClick());
		h.setLeftIcon(R.drawable.logo);
		back.performClick();
		h.setRightIcon(R.drawable.logo);
		edit.performClick();
		// setRightText shows the text view and hides the right icon; clicks on either right
		// control reach onRightClick.
		h.setRightText(R.string.share);
		TextView right = (TextView) h.findViewById(R.id.cm_right_text);
		assertEquals(View.VISIBLE, right.getVisibility());
		assertEquals("Share", right.getText().toString());
		assertEquals(View.GONE, edit.getVisibility());
		right.performClick();
		assertEquals("BRR", calls.toString());
		// With a listener set, the back click goes to onBack and leaves the activity running.
		assertFalse(act.isFinishing());
		View v = new View(act);
		h.setRightView(new View(act));
		// A second setRightView replaces the first, so the container holds only the latest view.
		h.setRightView(v);
		LinearLayout box = (LinearLayout) h.findViewById(R.id.rightViewContainer);
		assertEquals(1, box.getChildCount());
		assertSame(v, box.getChildAt(0));
	}

	@Test
	public void backModeFinishesTheActivity() {
		SplashActivity act = Robolectric.buildActivity(SplashActivity.class).setup().get();
		HeaderView h = new HeaderView(act);
		h.showBackIcon();
		h.findViewById(R.id.cm_back).performClick();
		assertTrue(act.isFinishing());
	}
}
