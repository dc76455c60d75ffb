/*
 * Drives ImagePicker's chooser dialog on a started activity and checks the intents it starts for
 * the camera and the album. It then feeds back pictures written to disk and checks how each result
 * is decoded and scaled. The picker keeps state between calls: the target path set before the last
 * camera click is where the later camera result is read from, and setMaxSize bounds the decoded
 * size.
 */
package net.ralrodex.frameworks.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.belbenex.zhaimen.activity.SplashActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePickerTest {

	@Test
	public void dialogStartsCameraOrAlbumAndDecodesThePick() {
		SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
		ShadowActivity sa = shadowOf(a);
		ImagePicker picker = new ImagePicker(a);
		picker.showPickerDialog(0, 0, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		CharSequence[] items = shadowOf(dialog).getItems();
		assertEquals("Camera", items[0]);
		assertEquals("Albums", items[1]);

		// Item 0 is the camera: with no target path set, the output file is a digits-only .jpg
		// name directly under external storage.
		picker.onClick(dialog, 0);
		ShadowActivity.IntentForResult cam = sa.getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cam.intent.getAction());
		assertEquals(ImagePicker.REQUEST_CAMERA, cam.requestCode);
		String out = ((Uri) cam.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
		assertTrue(out.matches(Environment.getExternalStorageDirectory().getPath() + "/\\d+\\.jpg"));

		// Item 1 wraps a GET_CONTENT request for any image type in a system chooser.
		picker.onClick(dialog, 1);
		ShadowActivity.IntentForResult album = sa.getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_CHOOSER, album.intent.getAction());
		Intent get = album.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
		assertEquals("image/*", get.getType());
		assertEquals(ImagePicker.REQUEST_ALBUM, album.requestCode);

		File photo = new File(a.getCacheDir(), "shots/p.png");
		// After this, the camera intent's output Uri is this file, and the camera result below is
		// read from it.
		picker.setTargetPath(photo.getPath());
		picker.onClick(dialog, 0);
		assertEquals(Uri.fromFile(photo), sa.getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		File picked = new File(Environment.getExternalStorageDirectory(), "pick.png");
		Bitmap b = Bitmap.createBitmap(300, 120, Bitmap.Config.ARGB_8888);
		BitmapUtils.saveBitmapWithOptions(b, photo.getPath(), 100, false, Bitmap.CompressFormat.PNG);
		BitmapUtils.saveBitmapWithOptions(Bitmap.createScaledBitmap(b, 30, 90, false),
				picked.getPath(), 100, false, Bitmap.CompressFormat.PNG);
		// With a limit of 60, the longer side becomes 60 and the aspect ratio is kept: the 300x120
		// photo scales by 0.2 to 60x24, and the 30x90 pick scales by 2/3 to 20x60.
		picker.setMaxSize(60);
		// The camera result carries no data intent, so the bitmap comes from the target path set
		// above.
		Bitmap got = picker.handleActivityResult(ImagePicker.REQUEST_CAMERA, Activity.RESULT_OK, null);
		assertEquals(60, got.getWidth());
		assertEquals(24, got.getHeight());
		// An album result is decoded from the Uri in the returned intent.
		got = picker.handleActivityResult(ImagePicker.REQUEST_ALBUM, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		assertEquals(20, got.getWidth());
		assertEquals(60, got.getHeight());
		// A cancelled result gives null.
		assertNull(picker.handleActivityResult(ImagePicker.REQUEST_ALBUM, Activity.RESULT_CANCELED, null));
	}
}
