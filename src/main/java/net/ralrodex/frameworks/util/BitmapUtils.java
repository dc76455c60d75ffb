/*
 * Decodes images from resources, streams, files and byte arrays, optionally shrinking them toward
 * a size limit, and writes bitmaps back to disk. The sampled decoders share one two-pass pattern.
 * A bounds-only decode reads the dimensions, and an integer sample factor cuts memory during the
 * real decode. A Matrix pass then sets the final size. A size limit below 1 skips all of this and
 * decodes at full size. Most decode and save methods log failures through Logger and report them
 * as a null bitmap or a false result rather than throwing, and every save helper funnels into
 * saveBitmapWithOptions.
 */
package net.ralrodex.frameworks.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class BitmapUtils {

	/**
	 * Returns null for resource id 0, for a resource whose bounds cannot be read, or when decoding
	 * fails, out-of-memory included. The final matrix always brings the longer edge to exactly
	 * maxSize, so small images are enlarged. For example, a 500x400 resource with maxSize 1000
	 * gets sample factor 0 (treated as 1) and scale 2, giving 1000x800.
	 */
	public static Bitmap decodeResourceSampled(Resources res, int resId,
			int maxSize) {
		Bitmap bitmap = null;
		try {
			if (resId != 0) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				if (maxSize < 1) {
					options.inJustDecodeBounds = false;
					bitmap = BitmapFactory.decodeResource(res, resId, options);
				} else {
					// A bounds-only decode fills outWidth and outHeight without allocating pixels;
					// an undecodable resource leaves outWidth at -1, so max stays below 1 and null
					// is returned.
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeResource(res, resId, options);

					int max = Math.max(options.outWidth, options.outHeight);

					if (max >= 1) {
						// Example: a 3000x2000 resource with maxSize 1000 gives factor 3, which
						// the decoder rounds down to the power of two 2, yielding 1500x1000; the
						// matrix then scales by 1000/1500 to about 1000x667.
						int scaleSize = max / maxSize;
						options.inJustDecodeBounds = false;
						options.inSampleSize = scaleSize;
						bitmap = BitmapFactory.decodeResource(res, resId,
								options);

						float scale = (float) maxSize
								/ Math.max(bitmap.getWidth(),
										bitmap.getHeight());
						Matrix matrix = new Matrix();
						matrix.postScale(scale, scale);
						bitmap = Bitmap.createBitmap(bitmap, 0, 0,
								bitmap.getWidth(), bitmap.getHeight(), matrix,
								true);
					}
				}
			}
		} catch (OutOfMemoryError e) {
			Logger.log(e.getMessage());
		} catch (Exception e) {
			Logger.log(e.getMessage());
		}
		return bitmap;
	}

	/**
	 * Draws an opaque rounded rectangle with corner radius pixels onto a transparent ARGB_8888
	 * canvas, then draws the source with SRC_IN so only pixels inside that shape survive and the
	 * corners come out transparent. The mask colour matters only for its alpha.
	 */
	public static Bitmap toRoundedCorner(Bitmap bitmap, float pixels) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		final Paint paint = new Paint();

		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		final RectF rectF = new RectF(rect);

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawRoundRect(rectF, pixels, pixels, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	/**
	 * Scales so that the longer edge (isMaxEdge true) or the shorter edge (false) equals maxSize,
	 * enlarging or shrinking as needed. For example, 800x600 with maxSize 300 and isMaxEdge false
	 * scales by 300/600 to 400x300. Null input, maxSize below 1 or a failure returns the input
	 * unchanged.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int maxSize,
			boolean isMaxEdge) {
		if (bitmap != null && maxSize >= 1) {
			try {
				float scale = (float) maxSize
						/ (isMaxEdge ? Math.max(bitmap.getWidth(),
								bitmap.getHeight()) : Math.min(
								bitmap.getWidth(), bitmap.getHeight()));
				Matrix matrix = new Matrix();
				matrix.postScale(scale, scale);
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
						bitmap.getHeight(), matrix, true);
			} catch (Exception e) {
				Logger.log(e.getMessage());
			}
		}
		return bitmap;
	}

	/**
	 * Without a limit the stream is decoded directly. With a limit the whole stream is first
	 * buffered into memory, because each of the two decode passes must read the image from its
	 * start and a plain stream cannot be replayed.
	 */
	public static Bitmap decodeStreamSampled(InputStream stream, int maxSize) {
		Bitmap bitmap = null;
		try {
			if (stream != null) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				if (maxSize < 1) {
					options.inJustDecodeBounds = false;
					bitmap = BitmapFactory.decodeStream(stream, null, options);
				} else {
					byte[] data = BitmapUtils.readStreamToBytes(stream);
					if (data != null) {
						options.inJustDecodeBounds = true;
						BitmapFactory.decodeByteArray(data, 0, data.length,
								options);
						int max = Math.max(options.outWidth, options.outHeight);

						if (max >= 1) {
							int scaleSize = max / maxSize;
							options.inJustDecodeBounds = false;
							options.inSampleSize = scaleSize;
							bitmap = BitmapFactory.decodeByteArray(data, 0,
									data.length, options);

							max = Math.max(bitmap.getWidth(),
									bitmap.getHeight());
							// Unlike decodeResourceSampled, the matrix step runs only when the
							// sampled image is still larger than maxSize, so images are never
							// enlarged here.
							if (max > maxSize) {
								float scale = (float) maxSize / max;
								Matrix matrix = new Matrix();
								matrix.postScale(scale, scale);
								bitmap = Bitmap.createBitmap(bitmap, 0, 0,
										bitmap.getWidth(), bitmap.getHeight(),
										matrix, true);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			Logger.log(e.getMessage());
		}
		return bitmap;
	}

	public static Bitmap decodeFile(String pathName) {
		return decodeFileScaled(pathName, 0);
	}

	/**
	 * Returns null when the file is missing. Uses the same sample-then-shrink steps as
	 * decodeStreamSampled but rereads the file for each pass; images no larger than maxSize keep
	 * their sampled size.
	 */
	public static Bitmap decodeFileScaled(String pathName, int maxSize) {
		Bitmap bitmap = null;
		try {
			if (new File(pathName).exists()) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				if (maxSize < 1) {
					options.inJustDecodeBounds = false;
					bitmap = BitmapFactory.decodeFile(pathName, options);
				} else {

					options.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(pathName, options);
					int max = Math.max(options.outWidth, options.outHeight);

					if (max >= 1) {
						int scaleSize = max / maxSize;
						options.inJustDecodeBounds = false;
						options.inSampleSize = scaleSize;
						bitmap = BitmapFactory.decodeFile(pathName, options);
						max = Math.max(bitmap.getWidth(), bitmap.getHeight());
						if (max > maxSize) {
							float scale = (float) maxSize / max;
							Matrix matrix = new Matrix();
							matrix.postScale(scale, scale);
							bitmap = Bitmap.createBitmap(bitmap, 0, 0,
									bitmap.getWidth(), bitmap.getHeight(),
									matrix, true);
						}
					}

				}
			}
		} catch (Exception e) {
			Logger.log(e.getMessage());
		}

		return bitmap;
	}

	/**
	 * The sample factor and the final scale both use the edge chosen by isMaxEdge, and the matrix
	 * always brings that edge to exactly maxSize. For example, 4000x3000 with maxSize 1000 and
	 * isMaxEdge false samples by 3 (decoded as 2) to 2000x1500, then scales by 1000/1500 to about
	 * 1333x1000.
	 */
	public static Bitmap decodeFileScaledByEdge(String pathName, int maxSize,
			boolean isMaxEdge) {
		Bitmap bitmap = null;
		try {
			if (StringUtil.isNotEmpty(pathName)) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				if (maxSize < 1) {
					options.inJustDecodeBounds = false;
					bitmap = BitmapFactory.decodeFile(pathName, options);
				} else {

					options.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(pathName, options);
					int max = isMaxEdge ? Math.max(options.outWidth,
							options.outHeight) : Math.min(options.outWidth,
							options.outHeight);

					if (max >= 1) {
						int scaleSize = max / maxSize;
						options.inJustDecodeBounds = false;
						options.inSampleSize = scaleSize;
						bitmap = BitmapFactory.decodeFile(pathName, options);
						float scale = (float) maxSize
								/ (isMaxEdge ? Math.max(bitmap.getWidth(),
										bitmap.getHeight()) : Math.min(
										bitmap.getWidth(), bitmap.getHeight()));

						Matrix matrix = new Matrix();
						matrix.postScale(scale, scale);
						bitmap = Bitmap.createBitmap(bitmap, 0, 0,
								bitmap.getWidth(), bitmap.getHeight(), matrix,
								true);
					}

				}
			}
		} catch (OutOfMemoryError e) {
			Logger.log(e.getMessage());
		} catch (Exception e) {
			Logger.log(e.getMessage());
		}

		return bitmap;
	}

	/**
	 * Writes JPEG at quality 100 without a .nomedia marker.
	 */
	public static boolean saveBitmap(Bitmap bitmap, String filepath) {
		return BitmapUtils.saveBitmapWithOptions(bitmap, filepath, 100, false,
				Bitmap.CompressFormat.JPEG);
	}

	/**
	 * A true result means the file was written and closed without an exception; a null bitmap
	 * gives false without touching the disk.
	 */
	public static boolean saveBitmapWithOptions(Bitmap bitmap, String filePath,
			int quality, boolean noMediaStore, Bitmap.CompressFormat format) {
		boolean result = false;
		if (bitmap != null) {
			try {
				File file = new File(filePath);
				if (!file.getParentFile().exists()) {
					file.getParentFile().mkdirs();
				}
				// A .nomedia file in the target's directory keeps the media scanner from indexing
				// that folder.
				if (noMediaStore) {
					String fileName = file.getParent() + File.separator
							+ ".nomedia";
					File nomedia = new File(fileName);
					if (!nomedia.exists()) {
						nomedia.createNewFile();
					}
				}
				File imageFile = new File(filePath);
				BufferedOutputStream out = new BufferedOutputStream(
						new FileOutputStream(imageFile));
				// Quality outside 1..100 falls back to 100, so both 0 and 150 become 100.
				int qty = (quality > 100 || quality < 1) ? 100 : quality;
				if (format == null)
					format = Bitmap.CompressFormat.JPEG;
				bitmap.compress(format, qty, out);
				out.flush();
				out.close();
				result = true;
			} catch (Exception e) {
				Logger.log(e.getMessage());
			}
		}
		return result;
	}

	/**
	 * Same as saveBitmap but with a caller-chosen format; null means JPEG.
	 */
	public static boolean saveBitmapAs(Bitmap bitmap, String filepath,
			Bitmap.CompressFormat format) {
		return BitmapUtils.saveBitmapWithOptions(bitmap, filepath, 100, false,
				format);
	}

	/**
	 * Writes JPEG at quality 100, adding a .nomedia file beside the image when noMedia is true.
	 */
	public static boolean saveBitmapNoMedia(Bitmap bitmap, String filepath,
			boolean noMedia) {
		return BitmapUtils.saveBitmapWithOptions(bitmap, filepath, 100,
				noMedia, Bitmap.CompressFormat.JPEG);
	}

	/**
	 * Reads to end of stream in 4 KB chunks and closes the input even if a read fails. On an error
	 * the bytes gathered so far are returned, so the result is never null but may be empty or
	 * partial.
	 */
	public static byte[] readStreamToBytes(InputStream stream) {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		try {
			try {
				byte[] buffer = new byte[4 * 1024];
				int count;
				while ((count = stream.read(buffer)) != -1) {
					outputStream.write(buffer, 0, count);
				}
			} finally {
				stream.close();
			}
			outputStream.close();
		} catch (Exception e) {
			Logger.log(e.getMessage());
		}
		return outputStream.toByteArray();
	}

	/**
	 * Decodes the file and scales it to the given width.
	 */
	public static Bitmap decodeFileScaledByWidth(String pathName, int maxWidth) {
		Bitmap bitmap = null;
		try {
			if (StringUtil.isNotEmpty(pathName)) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				if (maxWidth < 1) {
					options.inJustDecodeBounds = false;
					bitmap = BitmapFactory.decodeFile(pathName, options);
				} else {

					options.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(pathName, options);
					// Images no wider than maxWidth are decoded at full size; the matrix then
					// scales the width to exactly maxWidth either way. For example, a width of
					// 3000 with maxWidth 720 samples by 3000/720 = 4 to 750, then scales by 0.96
					// to 720, with height in proportion.
					int sampleSize = options.outWidth > maxWidth ? options.outWidth
							/ maxWidth : 1;
					options.inJustDecodeBounds = false;
					options.inSampleSize = sampleSize;
					bitmap = BitmapFactory.decodeFile(pathName, options);
					float scale = (float) maxWidth / bitmap.getWidth();

					Matrix matrix = new Matrix();
					matrix.postScale(scale, scale);
					bitmap = Bitmap.createBitmap(bitmap, 0, 0,
							bitmap.getWidth(), bitmap.getHeight(), matrix,
							true);

				}
			}
		} catch (OutOfMemoryError e) {
			Logger.log(e.getMessage());
		} catch (Exception e) {
			Logger.log(e.getMessage());
		}

		return bitmap;
	}

	/**
	 * An instance method, unlike most helpers here. The result has bmp1's size; bmp2 is drawn on
	 * top from the top-left corner, and anything beyond bmp1's bounds is cut off. Returns null if
	 * either input is null.
	 */
	public Bitmap overlayBitmaps(Bitmap bmp1, Bitmap bmp2) {
		Bitmap bmOverlay = null;
		if (bmp1 != null && bmp2 != null) {
			bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bmOverlay);
			Paint paint = new Paint();
			canvas.drawBitmap(bmp1, 0, 0, paint);
			canvas.drawBitmap(bmp2, 0, 0, paint);
			canvas.save(Canvas.ALL_SAVE_FLAG);
			canvas.restore();
		}
		return bmOverlay;
	}

	/**
	 * Full-size decode that returns null for null or undecodable data.
	 */
	public Bitmap decodeByteArray(byte[] data) {
		try {
			if (data != null) {
				return BitmapFactory.decodeByteArray(data, 0, data.length);
			}
		} catch (Exception e) {
			Logger.log(e.getMessage());
		}
		return null;
	}
}
