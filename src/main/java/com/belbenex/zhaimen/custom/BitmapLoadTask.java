package com.belbenex.zhaimen.custom;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * 异步加载任务
 * 
 */
class BitmapLoadTask extends AsyncTask<Void, Void, Bitmap> {

	/** 所要显示图片的ImageView */
	final AsyncLoadcImageView target;

	private final String localPath;
	private final String url;

	BitmapLoadTask(AsyncLoadcImageView target, String localPath, String url) {
		this.target = target;
		this.localPath = localPath;
		this.url = url;
	}

	/**
	 * 子线程装载位图
	 */
	@Override
	protected Bitmap doInBackground(Void... params) {
		return loadLocal(params);
	}

	/**
	 * Runs on the background thread. Returns null when the cache file is missing.
	 */
	protected Bitmap loadLocal(Void... params) {
		return target.decodeBitmap(localPath);
	}

	/**
	 * 装载完毕后显示图片或执行下载方法
	 */
	@Override
	protected void onPostExecute(Bitmap bmp) {
		handleBitmap(bmp);
	}

	protected void handleBitmap(Bitmap bmp) {
		// A null bitmap, whether the file is missing or undecodable, starts a download into the
		// same path. A bitmap for a URL other than the view's current one is dropped.
		if (bmp == null) {
			target.downloadImage(url, localPath);
		} else if (url.equals(target.url)) {
			target.setImage(bmp);
		}
	}
}
