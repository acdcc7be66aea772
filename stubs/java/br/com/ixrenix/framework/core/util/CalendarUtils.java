/*
 * Stand-in for the maker's framework, which is not in this repository: dates as the pages and the queries
 * write them, day/month/year.
 */
package br.com.ixrenix.framework.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CalendarUtils {

	private static final String DATE_PATTERN = "dd/MM/yyyy";

	public static Calendar getCalendar() {
		return Calendar.getInstance();
	}

	public static String formatDate(Calendar calendar) {
		return new SimpleDateFormat(DATE_PATTERN).format(calendar.getTime());
	}

	public static Calendar parseDate(String text) throws ParseException {
		Calendar result = getCalendar();
		result.setTime(new SimpleDateFormat(DATE_PATTERN).parse(text));
		return result;
	}
}
