/*
 * A ListView with a pull-down refresh header and a load-more footer, both reported to a
 * ListLoadListener. onTouchEvent moves the header through the states DONE, PULL_TO_REFRESH,
 * RELEASE_TO_REFRESH and LOADING, and updateState redraws the header for each state. When
 * scrolling stops with the last row in view, loadMore runs. Both paths share the loading flag:
 * while it is set, touches are not tracked and loadMore returns early. The caller must call
 * finishLoad when its work ends, to clear the flag and collapse the header.
 */
package com.belbenex.zhaimen.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belbenex.zhaimen.R;

/**
 * 自定义列表，支持下拉刷新和加载更多
 * 
 */
public class CustomListView extends ListView implements AbsListView.OnScrollListener {

	/**
	 * The header moves one pixel for every three pixels of finger drag, using integer division.
	 */
	private static final int PULL_DIVISOR = 3;

	/**
	 * Set once a gesture is tracked from the top of the list; only then does a move change the
	 * header.
	 */
	private boolean pulling;// 是否开始下拉

	/**
	 * Kept up to date by onScroll; 0 means the header row is the first visible row.
	 */
	private int firstVisible;// 当前第一个可见项的位置

	private RotateAnimation flipUp; // 从下到上转动动画

	private RotateAnimation flipDown;// 从上到下转动的动画

	private LinearLayout headerView;// 刷新栏

	private TextView headerText;// 用来显示刷新信息的 下拉刷新 释放刷新 正在刷新

	private ImageView arrowImage;// 刷新箭头

	private ProgressBar progress;// 刷新进度条

	/**
	 * Measured once in init; a top padding of minus this value hides the header completely.
	 */
	private int headerHeight;// 刷新栏的高度

	private int state;// 当前状态

	/**
	 * Set on entering RELEASE_TO_REFRESH so that the next PULL_TO_REFRESH update plays flipDown
	 * once.
	 */
	private boolean releasing;// 是否释放当前状态

	/**
	 * While set, touch tracking and loadMore are suspended until finishLoad clears it.
	 */
	private boolean loading;// 加载标记：当未加载完毕时，不再处理事件

	// 状态常量 正在刷新，刷新完毕还原，下拉刷新，释放刷新
	private static final int LOADING = 50, DONE = 51, PULL_TO_REFRESH = 49,
			RELEASE_TO_REFRESH = 48;

	/**
	 * Y position where tracking began; the drag distance is the current Y minus this value.
	 */
	private int touchStartY;// 按下时Y坐标

	private ListLoadListener loadListener; // 刷新和加载更多监听

	private LinearLayout footerView;// 加载更多栏

	private String textPull;// 用来显示刷新信息的 下拉刷新
	private String textRelease;// 释放刷新
	private String textLoading;// 正在刷新

	/** 控制是否加载更多数据 */
	private boolean loadMoreEnabled;
	/** 控制是否刷新数据 */
	private boolean refreshEnabled;

	public CustomListView(Context context) {
		super(context);
		init(context);
	}

	public CustomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * Refresh starts enabled and load-more starts disabled.
	 */
	private void init(Context context) {
		refreshEnabled = true;
		loadMoreEnabled = false;
		textPull = context.getString(R.string.load_pull_to_refresh);
		textRelease = context.getString(R.string.load_release_to_refresh);
		textLoading = context.getString(R.string.load_loading);

		LayoutInflater inflater = LayoutInflater.from(context);

		headerView = (LinearLayout) inflater.inflate(R.layout.listheader, null);

		arrowImage = (ImageView) headerView.findViewById(R.id.listhead_arrow);
		arrowImage.setMinimumWidth(100);
		arrowImage.setMinimumHeight(50);
		progress = (ProgressBar) headerView
				.findViewById(R.id.listhead_progresBar);
		headerText = (TextView) headerView.findViewById(R.id.listhead_tv);
		// The header is measured before it is attached, so its height is known for the negative
		// padding that hides it.
		measureView(headerView);
		headerHeight = headerView.getMeasuredHeight();
		headerView.setPadding(0, -1 * headerHeight, 0, 0);

		this.addHeaderView(headerView);

		footerView = (LinearLayout) inflater
				.inflate(R.layout.listfooter, null);
		addFooterView(footerView);

		setOnScrollListener(this);

		// Rotates the arrow about its centre to -180 degrees in 250 ms and holds the end pose;
		// flipDown rotates it back in 200 ms.
		flipUp = new RotateAnimation(0, -180f, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		flipUp.setInterpolator(new LinearInterpolator());
		flipUp.setDuration(250);
		flipUp.setFillAfter(true);

		flipDown = new RotateAnimation(-180f, 0, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		flipDown.setInterpolator(new LinearInterpolator());
		flipDown.setDuration(200);
		flipDown.setFillAfter(true);

		state = DONE;

		// 默认不加载更多
		setLoadMoreEnable(loadMoreEnabled);
	}

	/**
	 * 测量view，以便获取其高度
	 * 
	 * @param view
	 */
	private void measureView(View view) {
		// A view inflated with a null parent has no layout params, so match-width, wrap-height
		// params are used. The height is exact only for a positive param height; otherwise it is
		// unspecified, so the view reports its full content height.
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (params == null) {
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width);
		int lpHeight = params.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		view.measure(childWidthSpec, childHeightSpec);
	}

	/**
	 * 根据状态更新视图信息
	 */
	private void updateState() {
		switch (state) {
		case RELEASE_TO_REFRESH: {
			progress.setVisibility(View.GONE);
			arrowImage.setVisibility(View.VISIBLE);
			headerText.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.startAnimation(flipUp);
			// This state follows a far drag, whose release refreshes.
			headerText.setText(textRelease);
			break;
		}
		case PULL_TO_REFRESH: {
			progress.setVisibility(View.GONE);
			headerText.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.VISIBLE);
			// flipDown plays only on the first PULL_TO_REFRESH update after the drag handler
			// set releasing.
			if (releasing) {
				releasing = false;
				arrowImage.clearAnimation();
				arrowImage.startAnimation(flipDown);
			}
			// This state follows a short drag, whose release cancels.
			headerText.setText(textPull);
			break;
		}
		case LOADING:
			headerView.setPadding(0, 0, 0, 0);
			progress.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.GONE);
			headerText.setText(textLoading);
			break;
		// Re-hides the header and also hides the footer's content, so finishLoad closes both a
		// refresh and a load-more.
		case DONE:
			headerView.setPadding(0, -1 * headerHeight, 0, 0);
			progress.setVisibility(View.GONE);
			arrowImage.clearAnimation();
			headerText.setText(textRelease);
			setFooterVisible(false);
			break;
		}
	}

	/**
	 * 监听加载更多
	 */
	public void loadMore() {
		// Ignored while a load runs or while load-more is disabled. Setting loading before
		// notifying keeps repeated idle-at-bottom events from firing again before finishLoad.
		if (loading || !loadMoreEnabled) {
			return;
		}
		footerView.setEnabled(false);
		setFooterVisible(true);
		loading = true;
		if (null != loadListener) {
			loadListener.onLoadMore();
		}
	}

	/**
	 * 设置加载更多栏的显示与隐藏
	 * 
	 * @param visible
	 *            true时显示
	 */
	public void setFooterVisible(boolean visible) {
		// Only the footer's first child is toggled; the footer row itself stays in the list.
		footerView.getChildAt(0).setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * 完成加载
	 */
	public void finishLoad() {
		loading = false;
		state = DONE;
		updateState();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		firstVisible = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			// getCount includes the header and footer rows, so this fires only when the footer row
			// is in view.
			if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
				loadMore();
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While loading, touches reach only the ListView's own scrolling; super is called in every
		// case.
		if (!loading) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// A press starts tracking only when the list is at its top.
				if (firstVisible == 0 && !pulling) {
					pulling = true;
					touchStartY = (int) event.getY();
				}
				break;
			case MotionEvent.ACTION_UP:
				// Releasing in PULL_TO_REFRESH cancels and collapses the header; releasing in
				// RELEASE_TO_REFRESH starts a refresh.
				if (state != LOADING && state != DONE) {
					if (state == PULL_TO_REFRESH) {
						state = DONE;
						updateState();
					} else if (state == RELEASE_TO_REFRESH) {
						state = LOADING;
						updateState();
						// onRefresh is called and loading set only when a listener exists and
						// refresh is enabled; otherwise the header collapses at once.
						if (loadListener != null && refreshEnabled) {
							loading = true;
							loadListener.onRefresh();
						} else {
							finishLoad();
						}
					}
				}
				// Cleared so that the next gesture checks the list position again.
				pulling = false;
				releasing = false;
				break;
			case MotionEvent.ACTION_MOVE:
				int curY = (int) event.getY();
				// Tracking can also begin in the middle of a gesture once the list reaches its
				// top; the current Y becomes the start, so the header does not jump.
				if (!pulling && firstVisible == 0) {
					pulling = true;
					touchStartY = curY;
				}
				if (!(state == LOADING) && pulling) {
					if (state == RELEASE_TO_REFRESH) {
						// Keeps the list pinned to its first row while the header is being pulled.
						setSelection(0);
						// A downward drag whose third is under the header height moves to
						// PULL_TO_REFRESH. For example, with a 60px header, a 90px drag gives
						// 30 < 60.
						if ((curY - touchStartY) / PULL_DIVISOR < headerHeight
								&& (curY - touchStartY) > 0) {
							state = PULL_TO_REFRESH;
							updateState();
						}
					} else if (state == PULL_TO_REFRESH) {
						setSelection(0);
						// With a 60px header, a drag of 180px or more moves to RELEASE_TO_REFRESH.
						// Dragging back to or above the start resets to DONE.
						if ((curY - touchStartY) / PULL_DIVISOR >= headerHeight) {
							state = RELEASE_TO_REFRESH;
							releasing = true;
							updateState();
						} else if (curY - touchStartY <= 0) {
							state = DONE;
							updateState();
						}
					} else if (state == DONE) {
						// Any downward drag from rest enters PULL_TO_REFRESH.
						if (curY - touchStartY > 0) {
							state = PULL_TO_REFRESH;
							updateState();
						}
					}

					// With a 60px header and a 90px drag, the top padding is -60 + 30 = -30, so
					// half the header shows.
					if (state == PULL_TO_REFRESH) {
						headerView.setPadding(0,
								-1
										* headerHeight
										+ ((curY - touchStartY) / PULL_DIVISOR),
								0, 0);
					} else if (state == RELEASE_TO_REFRESH) {
						// The same formula as above; at a 180px drag the padding is 0, and a
						// longer drag pushes the header further down.
						headerView.setPadding(0,
								(curY - touchStartY) / PULL_DIVISOR
										- headerHeight, 0, 0);
					}
				}
				break;
			default:
				break;
			}
		}
		return super.onTouchEvent(event);
	}

	/**
	 * 为CustomListView设置ListLoadListener
	 * 
	 * @param listener
	 *            listener
	 */
	public void setListLoadListener(ListLoadListener listener) {
		this.loadListener = listener;
	}

	public void setLoadMoreEnable(boolean enable) {
		this.loadMoreEnabled = enable;
		if (enable) {
			footerView.getChildAt(0).setVisibility(View.VISIBLE);
		} else {
			footerView.getChildAt(0).setVisibility(View.GONE);
		}
	}

	/**
	 * Hides only the header's content. The touch states still change, but a release in
	 * RELEASE_TO_REFRESH then calls finishLoad instead of onRefresh.
	 */
	public void setRefreshEnable(boolean enable) {
		this.refreshEnabled = enable;
		if (enable) {
			headerView.getChildAt(0).setVisibility(View.VISIBLE);
		} else {
			headerView.getChildAt(0).setVisibility(View.GONE);
		}
	}
}
