/*
 * A LinearLayout that shows an image from a URL, with a progress bar while it loads and a file
 * cache on external storage. loadUrl derives a cache path from the URL and starts a
 * BitmapLoadTask, which decodes the cached file off the UI thread. When that gives no bitmap, the
 * task calls downloadImage, whose ImageDownloadTask fetches, saves and decodes the file. Both
 * tasks touch the view only while their URL equals the public url field, so when the view is
 * reused the latest loadUrl call wins.
 */
package com.belbenex.zhaimen.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.belbenex.zhaimen.R;
import com.belbenex.zhaimen.constant.AppConstants;

import java.io.File;

import net.ralrodex.frameworks.util.BitmapUtils;
import net.ralrodex.frameworks.util.Logger;
import net.ralrodex.frameworks.util.StringUtil;

/**
 * 带中间进度条的ImageView 同时支持cache
 * 
 */
public class AsyncLoadcImageView extends LinearLayout {

	private ImageView imageView;
	private ProgressBar progressBar;

	/**
	 * Resource id shown while loading; a value of 0 skips it when the URL is non-empty.
	 */
	private int defaultImage;

	/** 图片加载失败时显示的图片 */
	private int failImage;

	/**
	 * Set by each loadUrl call; both load tasks compare their own URL with it before showing a
	 * result.
	 */
	public String url;

	/** 最大尺寸 */
	int limitSize;

	/**
	 * When positive, decodeBitmap scales by this width and ignores limitSize.
	 */
	int limitWidth;

	/**
	 * Cache file path computed by loadUrl for a non-empty URL; an empty URL leaves the previous
	 * value in place.
	 */
	public String localPath;

	public AsyncLoadcImageView(Context context) {
		this(context, null);
	}

	public AsyncLoadcImageView(Context context, AttributeSet attr) {
		super(context, attr);
		initView(context);
	}

	private void initView(Context ctx) {
		LayoutInflater inflater = LayoutInflater.from(ctx);
		inflater.inflate(R.layout.asyn_image_view, this);
		imageView = (ImageView) this.findViewById(R.id.id_iv);
		progressBar = (ProgressBar) this.findViewById(R.id.progressBar1);
	}

	/**
	 * The URL and save path travel as one string array, in that order; if the task cannot be
	 * started, the fail image is shown instead.
	 */
	final void downloadImage(String uri, String savePath) {
		try {
			new ImageDownloadTask(this).execute(new String[] { uri, savePath });
		} catch (Exception e) {
			Logger.log(e.getMessage());
			showFailed();
		}
	}

	/**
	 * Called on background threads by both tasks. A missing file gives null, which makes
	 * BitmapLoadTask download. Scaling uses limitWidth first, then limitSize, then the larger of
	 * the view's current width and height.
	 */
	final Bitmap decodeBitmap(String path) {
		File file = new File(path);
		if (file.exists()) {
			if (this.limitWidth > 0) {
				return BitmapUtils.decodeFileScaledByWidth(path, limitWidth);
			} else if (this.limitSize > 0) {
				return BitmapUtils.decodeFileScaledByEdge(path, limitSize,
						false);
			} else {
				// Before layout, both the width and the height are 0.
				int max = Math.max(this.getWidth(), this.getHeight());
				return BitmapUtils.decodeFileScaled(path, max);
			}
		}
		return null;
	}

	/**
	 * Tries the cache first; if the load task cannot be started, it goes straight to the download.
	 */
	private void downloadThenLoad(String uri, String savePath) {
		try {
			new BitmapLoadTask(this, savePath, uri).execute();
		} catch (Exception e) {
			Logger.log(e.getMessage());
			downloadImage(uri, savePath);
		}
	}

	/**
	 * The mark image is set as the background, so any image drawable still set, such as the
	 * default image, draws over it.
	 */
	final void showFailed() {
		progressBar.setVisibility(View.GONE);
		// set download failed mark image
		if (failImage != 0) {
			imageView.setBackgroundResource(failImage);
		}
	}

	public String getLocalPath() {
		return localPath;
	}

	public void setImage(int res) {
		imageView.setImageResource(res);
		progressBar.setVisibility(View.GONE);
	}

	public void setImage(Bitmap bmp) {
		imageView.setImageBitmap(bmp);
		progressBar.setVisibility(View.GONE);
	}

	public void loadUrl(String url) {
		this.url = url;
		clearImage();

		// 设置默认图片
		if (this.defaultImage != 0) {
			// set default image
			progressBar.setVisibility(View.GONE);
			imageView.setImageResource(defaultImage);
		}

		if (StringUtil.isNotEmpty(url)) {

			// For a URL ending in "/a/b.png", imageName is "b.png" and cacheName is StringUtil.md5
			// of the whole URL followed by "b.png.jpg"; with no slash, start is -1 and the whole
			// URL is used.
			int start = url.lastIndexOf("/");
			String imageName = url.substring(start + 1);
			String fileSuffix = String.format("%s.jpg", imageName);
			String cacheName = String.format("%s%s", StringUtil.md5(url), fileSuffix);

			// The three parts are joined with no separator, so any slashes must come from the
			// parts themselves.
			localPath = String.format("%s%s%s",
					Environment.getExternalStorageDirectory(),
					AppConstants.IMAGE_DIR, cacheName);

			downloadThenLoad(url, localPath);
		} else {
			// An empty or null URL starts no task and shows only the default image.
			progressBar.setVisibility(View.GONE);
			imageView.setImageResource(defaultImage);
		}
	}

	public void clearImage() {
		imageView.setImageBitmap(null);
	}

	public void hideProgress() {
		progressBar.setVisibility(View.GONE);
	}

	public void setAdjustViewBounds(boolean adjustable) {
		imageView.setAdjustViewBounds(adjustable);
	}

	/**
	 * 设置ImageView的默认图片
	 * 
	 * @param defaultImage
	 */
	public void setDefaultImage(int defaultImage) {
		this.defaultImage = defaultImage;
	}

	/**
	 * 当图片下载失败时显示的标记图片
	 * 
	 * @param img
	 */
	public void setDownLoadFaildeMarkImg(int img) {
		this.failImage = img;
	}

	public void setImageMatrix(Matrix matrix) {
		imageView.setImageMatrix(matrix);
	}

	/**
	 * Only FILL_PARENT has an effect: it gives the image RelativeLayout params that fill both
	 * directions. Any other value is ignored.
	 */
	public void setImageWidthMode(int layout_param) {
		if (layout_param == LayoutParams.FILL_PARENT) {
			RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
					layout_param, LayoutParams.FILL_PARENT);
			imageView.setLayoutParams(param);
		}
	}

	public void setLimitSize(int limitSize) {
		this.limitSize = limitSize;
	}

	public void setLimitWidth(int limitWidth) {
		this.limitWidth = limitWidth;
	}

	public void setScaleType(ImageView.ScaleType scaleType) {
		imageView.setScaleType(scaleType);
	}

}
