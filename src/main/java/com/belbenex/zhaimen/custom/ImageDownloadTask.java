/*
 * Downloads an image over HTTP on a background thread, saves it to the cache path and decodes it
 * for an AsyncLoadcImageView. The one string array parameter holds the URL and then the save path.
 * The result array carries the URL and the bitmap, or null. onPostExecute shows the bitmap, or the
 * fail image when it is null, but only while the URL still equals the view's url.
 */
package com.belbenex.zhaimen.custom;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.ralrodex.frameworks.util.BitmapUtils;
import net.ralrodex.frameworks.util.FileUtils;
import net.ralrodex.frameworks.util.Logger;

class ImageDownloadTask extends AsyncTask<String[], Void, Object[]> {

	final AsyncLoadcImageView target;

	ImageDownloadTask(AsyncLoadcImageView target) {
		this.target = target;
	}

	@Override
	protected Object[] doInBackground(String[]... params) {
		return downloadInBackground(params);
	}

	protected void handleResult(Object[] results) {
		String resultUrl = String.valueOf(results[0]);
		if (resultUrl.equals(target.url)) {
			if (results[1] != null) {
				target.setImage((Bitmap) results[1]);
			} else {
				target.showFailed();
			}
		}
	}

	protected Object[] downloadInBackground(String[]... params) {
		String[] values = params[0];
		// The second slot stays null on any exception, which leads handleResult to show the fail
		// image.
		Object[] results = new Object[2];
		results[0] = values[0];
		try {
			URL url = new URL(values[0]);
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			connection.setDoInput(true);
			connection.connect();
			InputStream input = connection.getInputStream();

			long now = System.currentTimeMillis();
			boolean saved = FileUtils.saveStreamToFile(input, values[1], true);
			Logger.logFormatted("-->save img cost time:%d path:%s",
					System.currentTimeMillis() - now, values[1]);

			// 是否保存成功，仅当有图片下载到本地的情况下才加载到内存
			if (saved) {
				now = System.currentTimeMillis();
				results[1] = target.decodeBitmap(values[1]);
				Logger.logFormatted("-->read img cost time:%d path:%s",
						System.currentTimeMillis() - now, values[1]);
			} else {
				// When saving fails, the image is decoded from the same input stream. The size
				// limit is the largest of limitSize, limitWidth and the view's layout width and
				// height; negative MATCH_PARENT or WRAP_CONTENT values lose to any positive limit.
				int max = Math.max(target.limitSize, target.limitWidth);

				int width = target.getLayoutParams().width;
				int height = target.getLayoutParams().height;
				max = Math.max(max, Math.max(width, height));

				now = System.currentTimeMillis();
				results[1] = BitmapUtils.decodeStreamSampled(input, max);
				Logger.logFormatted("-->read img by stream cost time:%d path:%s",
						System.currentTimeMillis() - now, values[1]);
			}
		} catch (Exception e) {
			// Only the message is logged; the URL slot is already filled, so the view still learns
			// of the failure.
			Logger.log(e.getMessage());
		}
		return results;
	}

	@Override
	protected void onPostExecute(Object[] result) {
		handleResult(result);
	}
}
