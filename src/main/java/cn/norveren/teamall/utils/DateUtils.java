/*
 * Converts between date text and epoch milliseconds with SimpleDateFormat in Locale.CHINA, and
 * offers a date picker that fills a TextView. Each call makes its own formatter, so no formatter
 * is shared between calls or threads.
 */
package cn.norveren.teamall.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtils {
    public static final String FORMAT_SECOND = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_HOUR = "yyyy-MM-dd HH:mm";
    private static final String FORMAT_DAY = "yyyy-MM-dd";

    /**
     * Parses time with format (FORMAT_SECOND when format is empty). Text that does not parse
     * gives 0.
     */
    public static long getTimeMillis(String format, String time) {
        if (TextUtils.isEmpty(format)) {
            format = FORMAT_SECOND;
        }
        // Empty time gives 0 without parsing, so 0 means either no time or text that did not
        // parse.
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Uses the device time zone: getFormatTime(FORMAT_HOUR, 0) on a device at UTC+8 gives
     * "1970-01-01 08:00".
     */
    public static String getFormatTime(String format, long timeMillis) {
        return new SimpleDateFormat(format, Locale.CHINA).format(timeMillis);
    }

    /**
     * Opens a date picker on today's date and writes the chosen day into textView as yyyy-MM-dd.
     */
    public static void selectTime(Context context, TextView textView) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar selected = Calendar.getInstance();
            // The picker's month is 0-based like Calendar's, so it passes through unchanged. The
            // time of day stays at the current time, and FORMAT_DAY drops it.
            selected.set(year, month, dayOfMonth);
            textView.setText(getFormatTime(FORMAT_DAY, selected.getTimeInMillis()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
