/*
 * Thin wrappers over Calendar and SimpleDateFormat that compare, format and parse dates, logging
 * failures and returning null instead of throwing.
 */
package net.ralrodex.frameworks.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

	/**
	 * The sign follows Calendar.compareTo on the two instants: negative when dateOne is earlier, 0
	 * when equal, positive when later.
	 */
	public static int compareDates(Date dateOne, Date dateTwo) {
		Calendar calendarOne = Calendar.getInstance();
		Calendar calendarTwo = Calendar.getInstance();

		calendarOne.setTime(dateOne);
		calendarTwo.setTime(dateTwo);
		return calendarOne.compareTo(calendarTwo);
	}

	public static String formatDate(String pattern, Date date) {
		String formatted = null;
		try {
			// A new formatter is built per call in the default locale; an invalid pattern throws
			// and yields null.
			SimpleDateFormat formatter = new SimpleDateFormat(pattern);
			formatted = formatter.format(date);
		} catch (Exception e) {
			Logger.log(e.getMessage());
		}

		return formatted;
	}

	public static Date parseDate(String pattern, String source) {
		Date date = null;
		try {
			SimpleDateFormat formatter = new SimpleDateFormat(pattern);
			// Returns null when source does not match pattern.
			date = formatter.parse(source);
		} catch (Exception e) {
			Logger.log(e.getMessage());
		}

		return date;
	}

}
