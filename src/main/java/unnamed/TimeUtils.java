/*
 * Converts between seconds and zero-padded "HH:MM:SS" text, formats dates and maps percentages
 * onto ranges. It also supplies input filters for names and number ranges, a short tap vibration,
 * and clipboard copies of shooting records. No method keeps state; formatters and filters are
 * built per call. Time text becomes seconds in strTimeToSecond and goes back through
 * secondTimeToString, which splits the seconds into parts that timeToString pads with numToString.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.InputFilter;
import android.text.Spanned;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import soldafen.nginx.annularlight.entity.ShootingDetail;
import soldafen.nginx.annularlight.entity.ShootingHistory;

/**
 * Time, number and text helpers of the motion-control pages: "HH:MM:SS" times, two-digit
 * numbers, input filters, the clipboard and the tap vibration.
 */
public class TimeUtils {

    /** Two digits at least: 5 gives "05". */
    public static String numToString(int num) {
        // Locale.US keeps ASCII digits in any user locale; wider numbers aren't cut, so 123 gives
        // "123", and -5 gives "-5".
        return String.format(Locale.US, "%02d", num);
    }

    /** "HH:MM:SS" (or "MM:SS", or plain seconds) to seconds; 0 when the text is no time. */
    public static int strTimeToSecond(String time) {
        if (time == null || time.trim().isEmpty()) {
            return 0;
        }
        int seconds = 0;
        try {
            for (String part : time.trim().split(":")) {
                // Each part multiplies the running total by 60 before adding, so "01:02:03" gives
                // (1*60+2)*60+3 = 3723, and "90" alone gives 90.
                seconds = seconds * 60 + Integer.parseInt(part.trim());
            }
        } catch (NumberFormatException e) {
            // Any part that isn't a number, including an empty one from "1::2", makes the whole
            // text count as 0 rather than a partial sum.
            return 0;
        }
        return seconds;
    }

    /** Seconds to "HH:MM:SS". */
    public static String secondTimeToString(int seconds) {
        // 3723 gives 1 hour, 123 % 3600 / 60 = 2 minutes and 3 seconds, so "01:02:03". Hours don't
        // wrap at 24: 90000 gives "25:00:00".
        return timeToString(seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /** Seconds to "HH:MM:SS", a negative count showing as zero. */
    public static String getSafeTime(int seconds) {
        return secondTimeToString(Math.max(0, seconds));
    }

    public static String timeToString(int hour, int minute, int second) {
        return numToString(hour) + ":" + numToString(minute) + ":" + numToString(second);
    }

    public static SimpleDateFormat getSafeDateFormat(String pattern) {
        // A fresh formatter per call keeps threads from sharing one SimpleDateFormat, which is not
        // synchronized; month and day names follow the default locale.
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public static String getNowString(DateFormat format) {
        return format.format(new Date());
    }

    public static String dateToString(long millis, String pattern) {
        return getSafeDateFormat(pattern).format(new Date(millis));
    }

    /** Treats value as a percent of the range without clamping, e.g. 40 in 50..100 gives 70. */
    public static float mapToRange(int value, int rangeStart, int rangeEnd) {
        // The float cast keeps 40 / 100 from dropping to 0 in integer division; values past 100 go
        // past rangeEnd, so 150 in 0..10 gives 15.
        return rangeStart + ((float) value / 100) * (rangeEnd - rangeStart);
    }

    public static int dip2px(Context context, float dp) {
        return DensityUtils.dip2px(context, dp);
    }

    /** 1: the heavy face of titles and numbers; 2: the medium face of buttons. */
    public static Typeface getBlackTypeFace(Context context, int type) {
        if (type == 1) {
            return Typeface.create("sans-serif-black", Typeface.NORMAL);
        }
        if (type == 2) {
            return Typeface.create("sans-serif-medium", Typeface.NORMAL);
        }
        return Typeface.DEFAULT;
    }

    /** Drops emoji and other symbols that a name can't hold. */
    public static InputFilter getInputFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                boolean dropped = false;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    int type = Character.getType(c);
                    // An emoji arrives as a surrogate pair, so both halves are dropped here, and
                    // single-char symbols fall under OTHER_SYMBOL.
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        dropped = true;
                    } else {
                        kept.append(c);
                    }
                }
                // Returning null accepts the source unchanged, spans included; only when something
                // was dropped is the kept plain text put in its place.
                return dropped ? kept.toString() : null;
            }
        };
    }

    /** Accepts an edit only while the whole text stays a number within [min, max]. */
    public static InputFilter getNumberRangeFilter(int min, int max) {
        return new RangeInputFilter(min, max);
    }

    public static void setVibrator(Context context) {
        if (context == null) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        // VibrationEffect exists from API 26 on; older devices use vibrate(long) with the same 30
        // ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(30);
        }
    }

    /** Copies a shooting record (totals, then one line per segment) to the clipboard. */
    public static void copyStr(Context context, ShootingHistory history) {
        if (history == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        // Totals go on labelled lines in a fixed order; each detail then follows as serial number,
        // type and number separated by spaces.
        text.append(history.getEffectCreateTime()).append('\n')
                .append("count: ").append(history.getShootingCount()).append('\n')
                .append("total: ").append(history.getTotalNum()).append('\n')
                .append("points: ").append(history.getPointNum()).append('\n')
                .append("moves: ").append(history.getSportNum()).append('\n');
        List<ShootingDetail> details = history.getShootingDetails();
        if (details != null) {
            for (ShootingDetail detail : details) {
                text.append(detail.getSerialNum()).append(' ')
                        .append(detail.getType()).append(' ')
                        .append(detail.getNumber()).append('\n');
            }
        }
        copyToClipboard(context, text.toString());
    }

    public static void copyDMXStr(Context context, StringBuilder text) {
        // A null builder copies an empty string instead of leaving the clipboard as it was.
        copyToClipboard(context, text == null ? "" : text.toString());
    }

    private static void copyToClipboard(Context context, String text) {
        if (context == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // "text" is the clip's label; the copied content is the second argument.
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
