/*
 * Tests ImageUtils against a 300x200 JPEG written into the ZhaiMen/image folder on external
 * storage. The first test covers naming of scale paths, the larger-than-target check and the
 * resize itself; the second covers copying into DCIM/Camera and deleting either the scale
 * subfolder or the whole image folder.
 */
package com.belbenex.zhaimen.image;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;

@RunWith(RobolectricTestRunner.class)
public class ImageUtilsTest {
	/**
	 * Root folder that every path assertion is checked against.
	 */
	String dir = Environment.getExternalStorageDirectory() + "/ZhaiMen/image/";

	File image() throws Exception {
		File f = new File(dir, "src.jpg");
		// Creates the folder tree, since nothing before this writes to it.
		f.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(f)) {
			Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return f;
	}

	@Test
	public void scalesOnlyImagesLargerThanTheTarget() throws Exception {
		String src = image().getPath();
		String scaled = ImageUtils.newScaledImagePath();
		assertTrue(scaled.startsWith(dir + "scale/") && scaled.endsWith(".jpg"));
		assertTrue(new File(scaled).getParentFile().isDirectory());
		// The longer side is 300: a target of 299 gives a new scale path, and a target of 300
		// gives null as the image is not larger.
		assertTrue(ImageUtils.scaledPathIfLarger(src, 299).startsWith(dir + "scale/"));
		assertNull(ImageUtils.scaledPathIfLarger(src, 300));
		File junk = new File(dir, "junk.jpg");
		Files.write(junk.toPath(), new byte[] { 1, 2, 3 });
		// Strict decoding makes the three junk bytes fail to decode, so null comes back even for
		// target 0.
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		assertNull(ImageUtils.scaledPathIfLarger(junk.getPath(), 0));
		ImageUtils.scaleImage(src, scaled, 100);
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(scaled, o);
		// Scaling to 100 makes the longer edge exactly 100.
		assertEquals(100, Math.max(o.outWidth, o.outHeight));
	}

	@Test
	public void copiesToCameraAndDeletesScaleOrWholeFolder() throws Exception {
		File src = image();
		assertTrue(ImageUtils.copyToCamera(src));
		File copy = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera/src.jpg");
		assertArrayEquals(Files.readAllBytes(src.toPath()), Files.readAllBytes(copy.toPath()));
		File scale = new File(ImageUtils.newScaledImagePath()).getParentFile();
		// true deletes only the scale subfolder and keeps the source image; false then removes the
		// whole image folder.
		assertTrue(ImageUtils.deleteImageDir(true));
		assertFalse(scale.exists());
		assertTrue(src.exists());
		assertTrue(ImageUtils.deleteImageDir(false));
		assertFalse(new File(dir).exists());
	}
}
