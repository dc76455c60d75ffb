/*
 * Lets the user take a photo or pick an image through a content chooser, then decodes it for the
 * host activity. showPickerDialog shows a two-item dialog whose clicks come back to onClick.
 * onClick launches the camera for the first item or a content chooser for the second. The host
 * activity then needs to pass its onActivityResult arguments to handleActivityResult. imagePath
 * carries state across that round trip: onClick sets it to the camera's output file, and the
 * result handler replaces it when the result intent resolves to a path.
 */
package net.ralrodex.frameworks.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

public class ImagePicker implements DialogInterface.OnClickListener {

	/**
	 * Request codes passed to startActivityForResult for the two sources.
	 */
	public static final int REQUEST_CAMERA = 1;
	public static final int REQUEST_ALBUM = 2;

	/**
	 * Set when the dialog is shown; only setDialogShowing clears it.
	 */
	private boolean dialogShowing;
	private Bitmap bitmap;
	private String imagePath;
	/**
	 * Size limit for decodeFileScaled; the default of -1 decodes at full size.
	 */
	private int maxSize;
	/**
	 * Fixed camera output path; when empty, onClick builds a file named by the current time in
	 * milliseconds in the external storage root.
	 */
	private String targetPath;
	private Activity activity;
	private Uri photoUri;

	public ImagePicker(Activity activity) {
		this(activity, null);
	}

	public ImagePicker(Activity activity, String targetPath) {
		this.activity = activity;
		this.maxSize = -1;
		this.targetPath = targetPath;
	}

	public Bitmap handleActivityResult(int requestCode, int resultCode,
			Intent data) {
		Bitmap result = null;
		// A cancelled or failed pick gives no image.
		if (resultCode != Activity.RESULT_OK) {
			return result;
		}
		// A camera that writes to EXTRA_OUTPUT may return no intent, so the path set in onClick is
		// kept unless the intent resolves to a non-empty path.
		if (data != null) {
			String path = SystemUtils.getPathFromUri(activity, data);
			if (StringUtil.isNotEmpty(path)) {
				this.imagePath = path;
			}
		}
		if (StringUtil.isNotEmpty(this.imagePath)) {
			result = BitmapUtils
					.decodeFileScaled(this.imagePath, maxSize);
			this.bitmap = result;
		}
		return result;
	}

	/**
	 * Re-encodes the current bitmap as JPEG over imagePath, replacing the picked file; a null
	 * bitmap writes nothing.
	 */
	public void saveBitmap() {
		BitmapUtils.saveBitmap(bitmap, imagePath);
	}

	public void setMaxSize(int maxSize) {
		this.maxSize = maxSize;
	}

	/**
	 * Zero resource ids fall back to built-in English labels.
	 */
	public void showPickerDialog(int cameraRes, int albumRes, int titleRes) {
		String camera = cameraRes == 0 ? "Camera" : activity
				.getString(cameraRes);
		String album = albumRes == 0 ? "Albums" : activity.getString(albumRes);
		CharSequence[] items = new CharSequence[2];
		items[0] = camera;
		items[1] = album;

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		String title = titleRes == 0 ? "Select picture" : activity.getString(titleRes);
		builder.setTitle(title).setItems(items, this);
		builder.create().show();
		dialogShowing = true;
	}

	public void setTargetPath(String targetPath) {
		this.targetPath = targetPath;
	}

	public void setDialogShowing(boolean showing) {
		this.dialogShowing = showing;
	}

	/**
	 * @return the imagePath
	 */
	public String getImagePath() {
		return imagePath;
	}

	/**
	 * @return the maxSize
	 */
	public int getMaxSize() {
		return maxSize;
	}

	/**
	 * @return the bitmap
	 */
	public Bitmap getBitmap() {
		return bitmap;
	}

	public boolean isDialogShowing() {
		return this.dialogShowing;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Item 0 is the camera; any other index opens the content chooser.
		if (which == 0) {
			try {
				if (StringUtil.isNotEmpty(this.targetPath)) {
					this.imagePath = this.targetPath;
				} else {
					String filename = String.format("/%s.jpg",
							System.currentTimeMillis());
					this.imagePath = Environment.getExternalStorageDirectory()
							.getPath() + filename;
				}
				Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				File file = new File(this.imagePath);
				// Parent directories are created so the camera app can write to the file.
				if (!file.getParentFile().exists()) {
					file.getParentFile().mkdirs();
				}
				this.photoUri = Uri.fromFile(file);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, this.photoUri);
				activity.startActivityForResult(intent, REQUEST_CAMERA);
			} catch (Exception e) {
				Logger.log(e.getMessage());
			}
		} else {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("image/*");
			activity.startActivityForResult(Intent.createChooser(intent,
					"Select picture"), REQUEST_ALBUM);
		}
	}

}
