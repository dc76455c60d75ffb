/*
 * Writes debug-level log lines under a shared tag, but only after init finds the app flagged
 * debuggable; until then every call does nothing. Each line gets the caller's class, method and
 * source line appended.
 */
package net.ralrodex.frameworks.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * 通用日志输出类
 * <p>
 * 统一日志输出,根据输出日志的位置，格式输出不同的日志内容【类名】【方法名(行数)】
 * 
 */
public final class Logger {
	private static String tag = "XXLog";

	private static boolean debuggable = false;

	public static void init(Context context) {
		// Checks the debuggable bit in the app's flags; call this once at startup before logging
		// is expected.
		debuggable = (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
	}

	public static void log(String log) {
		if (debuggable) {
			StringBuffer sb = new StringBuffer();
			Exception exception = new Exception();
			// elements[1] 为调用方所在位置
			StackTraceElement[] elements = exception.getStackTrace();
			sb.append(log).append(" [at ").append(elements[1].getClassName()).append("#").append(elements[1].getMethodName())
					.append("(").append(elements[1].getLineNumber()).append(")]");
			Log.d(tag, sb.toString());
		}
	}

	public static void logFormatted(String format, Object... args) {
		if (debuggable) {
			StringBuffer sb = new StringBuffer();
			Exception exception = new Exception();
			// elements[1] 为调用方所在位置
			StackTraceElement[] elements = exception.getStackTrace();
			// Builds the same suffix as log, after expanding the message with String.format.
			sb.append(String.format(format, args)).append(" [at ").append(elements[1].getClassName()).append("#")
					.append(elements[1].getMethodName()).append("(").append(elements[1].getLineNumber()).append(")]");

			Log.d(tag, sb.toString());
		}
	}

	public static void setTag(String value) {
		tag = value;
	}
}
