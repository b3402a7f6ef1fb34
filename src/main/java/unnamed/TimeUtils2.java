package unnamed;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Dates of the saved effects and the scheduled tasks: "yyyy-MM-dd HH:mm:ss" and "yyyy-MM-dd"
 * strings, the next seven days and weekday arithmetic.
 */
public class TimeUtils2 {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /** Milliseconds to "yyyy-MM-dd HH:mm:ss". */
    public static String getTimeMillis(long millis) {
        return new SimpleDateFormat(DATE_TIME, Locale.US).format(new Date(millis));
    }

    public static String getTodayDateString() {
        return new SimpleDateFormat(DATE, Locale.US).format(new Date());
    }

    /** The text in the pattern to milliseconds; 0 when it doesn't match. */
    public static long convertDateToTimestamp(String text, String pattern) {
        try {
            Date date = new SimpleDateFormat(pattern, Locale.US).parse(text);
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Today and the six days after it, as "yyyy-MM-dd". */
    public static List<String> getSevenDateStringList(String unused) {
        SimpleDateFormat format = new SimpleDateFormat(DATE, Locale.US);
        Calendar calendar = Calendar.getInstance();
        List<String> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add(format.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /**
     * Days from today to the next given weekday (Calendar numbering, 1 Sunday .. 7 Saturday):
     * 1..6, or 7 when it is today.
     */
    public static int daysUntilNextWeekday(int dayOfWeek) {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        int days = (dayOfWeek - today + 7) % 7;
        return days == 0 ? 7 : days;
    }

    /** A "yyyy-MM-dd" date as month and day in the user's language, e.g. "Mar 5" or "3月5日". */
    public static String getShowDateByLanguage(String date) {
        long millis = convertDateToTimestamp(date, DATE);
        Locale locale = Locale.getDefault();
        return new SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "MMMd"), locale).format(new Date(millis));
    }

    /** The weekday name of a "yyyy-MM-dd" date in the app's language. */
    public static String getWeekdayByDateStr(Context context, String date) {
        Locale locale = context != null ? context.getResources().getConfiguration().getLocales().get(0) : Locale.getDefault();
        return new SimpleDateFormat("EEEE", locale).format(new Date(convertDateToTimestamp(date, DATE)));
    }
}
