package unnamed;

import java.util.Calendar;

/**
 * Today as a time range: the shooting count of the last record only counts when it is from
 * today.
 */
public class DateRangeUtils {

    /** Today 00:00:00.000 in milliseconds. */
    public static long getStartTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** Today 23:59:59.999 in milliseconds. */
    public static long getEndTime() {
        return getStartTime() + 24L * 60 * 60 * 1000 - 1;
    }
}
