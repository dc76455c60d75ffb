/*
 * Checks that Logger stays silent until init sees a debuggable application. After that it writes
 * under the set tag, with the caller's class, method and line appended. Logger's state is static,
 * so the test clears the flag and runs init again in finally, leaving later tests with a quiet
 * Logger.
 */
package net.ralrodex.frameworks.util;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

	@Test
	public void logsOnlyWhenDebuggable() {
		Application app = RuntimeEnvironment.getApplication();
		Logger.setTag("LT");
		Logger.log("quiet");
		Logger.logFormatted("quiet %d", 1);
		// Nothing is written before init has seen the debuggable flag, even though the tag is
		// already set.
		assertTrue(ShadowLog.getLogsForTag("LT").isEmpty());
		app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
		try {
			Logger.init(app);
			// The line number is taken on the same source line as the log call, so it equals the
			// line that Logger reports; the formatted call sits one line lower.
			Logger.log("one"); int line = new Throwable().getStackTrace()[0].getLineNumber();
			Logger.logFormatted("n=%d", 2);
			String at = " [at " + LoggerTest.class.getName() + "#logsOnlyWhenDebuggable(";
			assertEquals("one" + at + line + ")]", ShadowLog.getLogsForTag("LT").get(0).msg);
			assertEquals("n=2" + at + (line + 1) + ")]", ShadowLog.getLogsForTag("LT").get(1).msg);
		} finally {
			app.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
			Logger.init(app);
		}
	}
}
