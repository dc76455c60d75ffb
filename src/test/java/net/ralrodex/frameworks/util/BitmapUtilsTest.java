/*
 * Exercises BitmapUtils saving, decoding, scaling, corner rounding and overlaying on real pixels,
 * using Robolectric's native graphics mode so getPixel reflects what was actually drawn. Files go
 * to a nested cache folder that the save call must create.
 */
package net.ralrodex.frameworks.util;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapUtilsTest {

	static Bitmap filled(int w, int h, int color) {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		return b;
	}

	/** How many of this process's open descriptors point at path. */
	static int openFds(String path) throws IOException {
		int n = 0;
		for (File fd : new File("/proc/self/fd").listFiles()) {
			// Compares the canonical target of each /proc/self/fd entry with the file's canonical
			// path.
			n += fd.getCanonicalPath().equals(new File(path).getCanonicalPath()) ? 1 : 0;
		}
		return n;
	}

	@Test
	public void savesDecodesScalesRoundsAndOverlays() throws IOException {
		File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bmp/sub");
		String png = dir + "/a.png", jpg = dir + "/b.jpg";
		Bitmap red = filled(400, 200, Color.RED);
		// The save creates missing folders and a .nomedia file, and leaves no descriptor open on
		// the PNG.
		assertTrue(BitmapUtils.saveBitmapWithOptions(red, png, 0, true, Bitmap.CompressFormat.PNG));
		assertTrue(new File(dir, ".nomedia").exists());
		assertEquals(0, openFds(png));
		// A null bitmap makes the save return false.
		assertFalse(BitmapUtils.saveBitmapWithOptions(null, png, 100, false, null));
		// 400x200 scaled to a maximum of 100 gives 100x50 with the aspect kept; 0 decodes at full
		// size, and a missing file gives null.
		Bitmap small = BitmapUtils.decodeFileScaled(png, 100);
		assertEquals(100, small.getWidth());
		assertEquals(50, small.getHeight());
		assertEquals(400, BitmapUtils.decodeFileScaled(png, 0).getWidth());
		assertNull(BitmapUtils.decodeFileScaled(dir + "/none.png", 100));
		assertTrue(BitmapUtils.saveBitmap(red, jpg));
		assertEquals(200, BitmapUtils.decodeFile(jpg).getHeight());

		// true fits the width to 100, giving height 50; false fits the height to 100, giving width
		// 200; a target of 0 returns the same instance.
		assertEquals(50, BitmapUtils.scaleBitmap(red, 100, true).getHeight());
		assertEquals(200, BitmapUtils.scaleBitmap(red, 100, false).getWidth());
		assertSame(red, BitmapUtils.scaleBitmap(red, 0, true));

		Bitmap round = BitmapUtils.toRoundedCorner(red, 40);
		// With radius 40 the corner pixel is transparent while the center stays red.
		assertEquals(0, Color.alpha(round.getPixel(0, 0)));
		assertEquals(Color.RED, round.getPixel(200, 100));

		// The result keeps the first bitmap's 400x200 size; the 10x300 blue strip drawn at the
		// origin is clipped to that height, so (5,150) is blue and (50,150) still red.
		Bitmap over = new BitmapUtils().overlayBitmaps(red, filled(10, 300, Color.BLUE));
		assertEquals(400, over.getWidth());
		assertEquals(200, over.getHeight());
		assertEquals(Color.BLUE, over.getPixel(5, 150));
		assertEquals(Color.RED, over.getPixel(50, 150));
	}
}
