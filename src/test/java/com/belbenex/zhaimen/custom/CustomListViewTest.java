/*
 * Exercises CustomListView's pull-to-refresh header and load-more footer through raw touch events
 * and scroll-state callbacks. list() builds a list of identical rows inside a real activity and
 * records listener calls as R for refresh and M for load more, so each assertion checks the full
 * call history in order. The adapter returned by getAdapter places the header at position 0 and
 * the footer after the data rows; with 60 rows the footer is at position 61.
 */
package com.belbenex.zhaimen.custom;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belbenex.zhaimen.R;
import com.belbenex.zhaimen.activity.SplashActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomListViewTest {
	/**
	 * Call history shared by the listener and the assertions.
	 */
	StringBuilder calls = new StringBuilder();

	CustomListView list(int rows) {
		SplashActivity act = Robolectric.buildActivity(SplashActivity.class).setup().get();
		CustomListView l = new CustomListView(act);
		l.setAdapter(new ArrayAdapter<>(act, android.R.layout.simple_list_item_1, Collections.nCopies(rows, "x")));
		l.setListLoadListener(new ListLoadListener() {
			public void onRefresh() { calls.append('R'); }
			public void onLoadMore() { calls.append('M'); }
		});
		act.setContentView(l);
		// Idles the main looper so layout and any posted work finish before the test touches the
		// list.
		shadowOf(Looper.getMainLooper()).idle();
		return l;
	}

	static void touch(ListView l, int action, int y) {
		// Only the y coordinate varies; onTouchEvent is called directly, with down and event times
		// of zero.
		l.onTouchEvent(MotionEvent.obtain(0, 0, action, 0, y, 0));
	}

	static void drag(ListView l, int dy) {
		// Down at 10, a small move to 20 that starts the pull, a move to 10 + dy, then release
		// there; drag(l, 20) releases 20 below the start and drag(l, 3000) releases 3000 below it.
		int[][] steps = { { MotionEvent.ACTION_DOWN, 10 }, { MotionEvent.ACTION_MOVE, 20 },
				{ MotionEvent.ACTION_MOVE, 10 + dy }, { MotionEvent.ACTION_UP, 10 + dy } };
		for (int[] s : steps) {
			touch(l, s[0], s[1]);
		}
	}

	@Test
	public void pullRefreshesOnlyWhenFarAndEnabled() {
		CustomListView l = list(3);
		View header = l.getAdapter().getView(0, null, l);
		TextView tip = (TextView) header.findViewById(R.id.listhead_tv);
		touch(l, MotionEvent.ACTION_DOWN, 10);
		touch(l, MotionEvent.ACTION_MOVE, 20);
		// A 10-pixel pull shows the pull hint; pulling to 3010 switches it to the release hint.
		assertEquals(l.getContext().getString(R.string.load_pull_to_refresh), tip.getText().toString());
		touch(l, MotionEvent.ACTION_MOVE, 3010);
		assertEquals(l.getContext().getString(R.string.load_release_to_refresh), tip.getText().toString());
		// Moving back to 20 before lifting cancels the refresh, and the short drag after it stays
		// under the threshold, so no R is recorded.
		touch(l, MotionEvent.ACTION_MOVE, 20);
		touch(l, MotionEvent.ACTION_UP, 20);
		drag(l, 20);
		assertEquals("", calls.toString());
		drag(l, 3000);
		assertEquals("R", calls.toString());
		// While refreshing the header is fully shown, and a further long drag does not trigger a
		// second refresh.
		assertEquals(0, header.getPaddingTop());
		drag(l, 3000);
		assertEquals("R", calls.toString());
		l.finishLoad();
		// finishLoad hides the header again with a negative top padding.
		assertTrue(header.getPaddingTop() < 0);
		l.setRefreshEnable(false);
		drag(l, 3000);
		assertEquals("R", calls.toString());
		// With refresh disabled a long drag does nothing and the header's content is hidden.
		assertEquals(View.GONE, ((ViewGroup) header).getChildAt(0).getVisibility());
	}

	@Test
	public void idleAtTheFooterLoadsMoreOnceUntilFinished() {
		CustomListView l = list(60);
		// Position 61 is the footer: header at 0, rows 1 to 60.
		View footer = ((ViewGroup) l.getAdapter().getView(61, null, l)).getChildAt(0);
		l.setLoadMoreEnable(true);
		// Idle at the top of the list does not load more.
		l.onScrollStateChanged(l, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals("", calls.toString());
		l.setSelection(61);
		shadowOf(Looper.getMainLooper()).idle();
		l.onScrollStateChanged(l, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// Two idle events at the end give one M, because a load in progress blocks another until
		// finishLoad.
		l.onScrollStateChanged(l, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals("M", calls.toString());
		assertEquals(View.VISIBLE, footer.getVisibility());
		l.finishLoad();
		// finishLoad hides the footer and lets the next idle at the end load again.
		assertEquals(View.GONE, footer.getVisibility());
		l.onScrollStateChanged(l, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals("MM", calls.toString());
		l.finishLoad();
		l.setLoadMoreEnable(false);
		l.onScrollStateChanged(l, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// With load more disabled, idle at the end records nothing.
		assertEquals("MM", calls.toString());
	}
}
