/*
 * Pins how StringUtil's digest and validation helpers, DateUtils' parse, format and compare, and
 * SharedPrefsUtil's typed storage in one preferences file behave. The prefs test is one ordered
 * sequence: values are put, read, removed one by one and finally cleared. Each read depends on
 * what the steps before it left.
 */
package net.ralrodex.frameworks.util;

import static org.junit.Assert.*;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringPrefsTest {

	@Test
	public void stringRules() {
		assertEquals("900150983cd24fb0d6963f7d28e17f72", StringUtil.md5("abc"));
		// Characters 8 to 24 of the 32-character hex digest above give this 16-character slice.
		assertEquals("3cd24fb0d6963f7d", StringUtil.md5Substring("abc", 8, 24));
		// With a start of 0, the whole 32-character digest comes back rather than a 24-character
		// slice.
		assertEquals(32, StringUtil.md5Substring("abc", 0, 24).length());
		assertTrue(StringUtil.isEmail("a.b-c@ex-ample.com.cn"));
		// A domain without a dot is rejected.
		assertFalse(StringUtil.isEmail("a@b"));
		assertFalse(StringUtil.isEmail(null));
		assertTrue(StringUtil.isPhoneNumber("17012345678"));
		// An 11-digit number starting with 14 is refused while one starting with 17 is accepted;
		// ten digits or null are refused too.
		assertFalse(StringUtil.isPhoneNumber("14012345678"));
		assertFalse(StringUtil.isPhoneNumber("1301234567"));
		assertFalse(StringUtil.isPhoneNumber(null));
		// The text null, in any letter case, counts as empty.
		assertFalse(StringUtil.isNotEmpty("NuLl"));
		assertFalse(StringUtil.isNotEmpty(""));
		assertTrue(StringUtil.isNotEmpty("x"));
	}

	@Test
	public void dateRules() {
		Date d = DateUtils.parseDate("yyyy-MM-dd HH:mm", "2026-12-01 08:30");
		assertEquals("2026-12-01 08:30", DateUtils.formatDate("yyyy-MM-dd HH:mm", d));
		// Text that does not fit the pattern gives null.
		assertNull(DateUtils.parseDate("yyyy-MM-dd", "Dec 1"));
		// A pattern that cannot be used gives null.
		assertNull(DateUtils.formatDate("bad q", d));
		// Dates one millisecond apart already compare unequal, and the sign shows which one is
		// earlier.
		assertTrue(DateUtils.compareDates(d, new Date(d.getTime() + 1)) < 0);
		assertTrue(DateUtils.compareDates(d, new Date(d.getTime() - 1)) > 0);
		assertEquals(0, DateUtils.compareDates(d, new Date(d.getTime())));
	}

	@Test
	public void prefsStoreReadRemoveAndClear() {
		String f = "t";
		SharedPrefsUtil.put(f, "s", "v");
		SharedPrefsUtil.put(f, "i", 7);
		SharedPrefsUtil.put(f, "b", true);
		SharedPrefsUtil.put(f, "l", 8L);
		SharedPrefsUtil.put(f, "f", 1.5f);
		// Putting null stores nothing, so the key is absent below.
		SharedPrefsUtil.put(f, "n", null);
		assertEquals("v", SharedPrefsUtil.getString(f, "s"));
		assertEquals(7, SharedPrefsUtil.getInt(f, "i"));
		assertTrue(SharedPrefsUtil.getBoolean(f, "b"));
		assertEquals(8L, SharedPrefsUtil.getLong(f, "l"));
		assertEquals(1.5f, SharedPrefsUtil.getFloat(f, "f"), 0);
		assertFalse(SharedPrefsUtil.contains(f, "n"));
		SharedPrefsUtil.remove(f, "s");
		assertFalse(SharedPrefsUtil.contains(f, "s"));
		// A missing string reads as an empty string; missing numbers and booleans read as zero or
		// false, as the checks after clear show.
		assertEquals("", SharedPrefsUtil.getString(f, "s"));
		assertTrue(SharedPrefsUtil.contains(f, "i"));
		SharedPrefsUtil.clear(f);
		assertFalse(SharedPrefsUtil.contains(f, "i"));
		assertEquals(0, SharedPrefsUtil.getInt(f, "i"));
		assertFalse(SharedPrefsUtil.getBoolean(f, "b"));
		assertEquals(0L, SharedPrefsUtil.getLong(f, "l"));
		assertEquals(0f, SharedPrefsUtil.getFloat(f, "f"), 0);
	}
}
