package com.belbenex.zhaimen.custom;

/**
 * 标题监听
 * 
 */
public interface HeaderListener {
	/**
	 * 返回键单击事件
	 */
	public void onBack();

	/**
	 * 右键点击事件
	 */
	public void onRightClick();
}
