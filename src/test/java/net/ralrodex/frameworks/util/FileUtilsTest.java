/*
 * Exercises FileUtils' static file helpers against a scratch folder under the app cache dir, then
 * its path and free-space helpers. The first test is one chain in which each step reads the file
 * that the step before it left, so the order of steps matters. Its final delete shows that later
 * calls fail on the removed files.
 */
package net.ralrodex.frameworks.util;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

	@Test
	public void savesCopiesRenamesReadsAndDeletes() {
		File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "fu");
		String a = dir + "/x/y/a.txt", b = dir + "/z/b.txt", c = dir + "/c.txt";
		// The true flag also leaves a .nomedia file in the newly made x/y folder, as the next line
		// checks; the save creates the missing parent folders.
		assertTrue(FileUtils.saveStreamToFile(new ByteArrayInputStream("l1\nl2\n".getBytes()), a, true));
		assertTrue(new File(dir, "x/y/.nomedia").exists());
		assertEquals("l1\nl2\n", FileUtils.readFileToString(a));
		assertFalse(FileUtils.saveStreamToFile(null, dir + "/n.txt", false));
		assertTrue(FileUtils.copyFile(a, b));
		assertEquals("l1\nl2\n", FileUtils.readFileToString(b));
		assertFalse(FileUtils.copyFile(dir + "/none", c));
		assertTrue(FileUtils.renameFile(b, c));
		assertFalse(new File(b).exists());
		assertEquals("l1\nl2\n", FileUtils.readFileToString(c));
		// The text reads back with a trailing newline added ("w" comes back as "w\n"), and the
		// missing q folder is created.
		assertTrue(FileUtils.writeStringToFile("w", dir + "/q/w.txt"));
		assertEquals("w\n", FileUtils.readFileToString(dir + "/q/w.txt"));
		assertNull(FileUtils.readFileToString(dir + "/none"));

		// Deleting the root folder also removes its nested subfolders and their files, so the
		// later rename of a has nothing to move.
		assertTrue(FileUtils.deleteFile(dir.getPath()));
		assertFalse(dir.exists());
		assertFalse(FileUtils.deleteFile(""));
		assertFalse(FileUtils.renameFile(a, c));
	}

	@Test
	public void resolvesPathsAndMeasuresSpace() {
		// A relative path resolves against the process working directory.
		assertEquals(new File("img/a.jpg").getAbsolutePath(), FileUtils.resolveFilePath("img/a.jpg"));
		assertNull(FileUtils.resolveFilePath(""));
		String dir = RuntimeEnvironment.getApplication().getCacheDir().getPath();
		// Registers 100 total, 50 free and 25 available blocks; the expected size in KB uses the
		// 25 available blocks, not the 50 free ones.
		ShadowStatFs.registerStats(dir, 100, 50, 25);
		assertEquals(25 * ShadowStatFs.BLOCK_SIZE / 1024, FileUtils.getAvailableSpaceKb(dir));
		// An empty path gives 0 rather than an error.
		assertEquals(0, FileUtils.getAvailableSpaceKb(""));
	}
}
