/*
 * A title bar inflated from a layout, with a title, a left button, a right icon or text, and a
 * container for a custom right view. One HeaderClickListener serves all controls, and a control
 * gets it only when its setter is called. showBackIcon puts the left button into back mode, where
 * a click finishes the activity; without it, clicks go to the listener set by setHeaderListener.
 */
package com.belbenex.zhaimen.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belbenex.zhaimen.R;

public class HeaderView extends RelativeLayout {

	/**
	 * Created with this instance during field setup; it reads backMode and listener only at click
	 * time, so later setter calls still take effect.
	 */
	private OnClickListener clickListener = new HeaderClickListener(this);
	HeaderListener listener;
	/**
	 * Set only by showBackIcon; setLeftIcon alone leaves the back button reporting to the
	 * listener.
	 */
	boolean backMode;

	public HeaderView(Context context) {
		this(context, null);
	}

	public HeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context ctx) {
		LayoutInflater inflater = LayoutInflater.from(ctx);
		inflater.inflate(R.layout.cm_header, this);
	}

	/**
	 * 显示返回Icon
	 */
	public void showBackIcon() {
		backMode = true;
		setLeftIcon(R.drawable.btn_cm_back_icon);
	}

	public void setLeftIcon(int resId) {
		ImageButton ib=(ImageButton) findViewById(R.id.cm_back);
		ib.setOnClickListener(clickListener);
		ib.setImageResource(resId);
	}

	/**
	 * 设置右侧自定义视图
	 * @param view 待显示的视图
	 */
	public void setRightView(View view){
		// Any view placed here earlier is removed before the new one is added.
		LinearLayout layout=(LinearLayout) findViewById(R.id.rightViewContainer);
		layout.removeAllViews();
		layout.addView(view);
	}

	/**
	 * 设置右侧图片
	 * 
	 * @param resId
	 *            图片资源
	 */
	public void setRightIcon(int resId) {
		ImageButton ib = (ImageButton) findViewById(R.id.cm_edit);
		ib.setOnClickListener(clickListener);
		ib.setImageResource(resId);
	}

	/**
	 * Shows the text and hides the right icon; both controls report to onRightClick.
	 */
	public void setRightText(int resId) {
		TextView edit = (TextView) findViewById(R.id.cm_right_text);
		edit.setOnClickListener(clickListener);
		edit.setVisibility(View.VISIBLE);
		edit.setText(this.getResources().getString(resId));
		findViewById(R.id.cm_edit).setVisibility(View.GONE);
	}

	public void setHeaderListener(HeaderListener listener) {
		this.listener = listener;
	}

	/**
	 * 按资源Id设置标题
	 * 
	 * @param id
	 *            资源Id
	 */
	public void setTitle(int id) {
		setTitle(this.getResources().getString(id));
	}

	/**
	 * 设置标题文本
	 * 
	 * @param title
	 *            标题文本
	 */
	public void setTitle(String title) {
		TextView tv = (TextView) findViewById(R.id.cm_title);
		tv.setText(title);
	}

}
