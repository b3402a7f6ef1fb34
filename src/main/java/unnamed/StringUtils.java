package unnamed;

import android.content.res.Resources;

import com.blankj.utilcode.util.Utils;

/**
 * 字符串工具类
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * True for null, or for a CharSequence of length 0. Any other object counts as present.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        return obj instanceof CharSequence && ((CharSequence) obj).length() == 0;
    }

    /**
     * True for null or for a string of length 0.
     */
    public static boolean isEmptyString(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * True for null or for text that is empty after trimming.
     */
    public static boolean isTrimEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * Equal when both are null, or when they hold the same characters.
     */
    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null || a.length() != b.length()) {
            return false;
        }
        if (a instanceof String && b instanceof String) {
            return a.equals(b);
        }
        for (int i = 0; i < a.length(); i++) {
            if (a.charAt(i) != b.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A string resource of the application, formatted with the arguments when there are any.
     */
    public static String getString(int id, Object... formatArgs) {
        Resources resources = Utils.getApp().getResources();
        return formatArgs == null || formatArgs.length == 0
                ? resources.getString(id) : resources.getString(id, formatArgs);
    }
}
