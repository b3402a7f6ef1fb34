/*
 * Formats time-wheel values as two-digit text, converting hours to a 1–12 range when the layout is
 * in 12-hour mode.
 */
package unnamed;

import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

public class WheelTimeFormatter implements TimeTextFormatter {

    private final TimeWheelLayout timeLayout;

    @Override
    public String formatHour(int hour) {
        if (timeLayout.isHour12Mode()) {
            // In 12-hour mode, 0 becomes 24 and then 12, and 13–23 become 1–11, e.g. 15 gives
            // "03".
            if (hour == 0) {
                hour = 24;
            }

            if (hour > 12) {
                hour -= 12;
            }
        }

        return hour < 10 ? "0" + hour : "" + hour;
    }

    public WheelTimeFormatter(TimeWheelLayout timeLayout) {
        this.timeLayout = timeLayout;
    }


    @Override
    public String formatMinute(int minute) {
        return minute < 10 ? "0" + minute : "" + minute;
    }

    @Override
    public String formatSecond(int second) {
        return second < 10 ? "0" + second : "" + second;
    }
}
