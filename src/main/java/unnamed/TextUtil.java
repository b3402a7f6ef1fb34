/*
 * Static text helpers: highlighting a word with an HTML font tag, measuring length with wide
 * characters counted twice, a language check, and an input filter that caps that weighted length.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;

import java.util.Locale;

public class TextUtil {

    public static Spanned getSpanned(String content, String searchWord, String color) {
        String replaceWord = "<font color=" + color + ">" + searchWord + "</font>";
        // String.replace swaps every literal occurrence, not just the first, so "a-b-a" with "a"
        // yields two font tags.
        String replaceContent = content.replace(searchWord, replaceWord);
        return Html.fromHtml(replaceContent);
    }

    /**
     * @return The length of the specified text, counting characters above U+00FF as two
     */
    public static int getTextLength(String text) {
        String temp;
        int len = 0;
        // Counts per UTF-16 char, so "a中" gives 1 + 2 = 3 and a surrogate pair counts as 4.
        for (int i = 0; i < text.length(); i++) {
            temp = text.substring(i, i + 1);
            char c = temp.charAt(0);
            if (c > 255) {
                len += 2;
            } else {
                len++;
            }
        }
        return len;
    }

    /**
     * Validating password
     */
    @Deprecated
    public static boolean isLetterDigit(String password) {
        return AccountValidator.isValidPassword(password);
    }

    public static boolean isZh(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        // Uses endsWith rather than equals, so any language code ending in "zh" matches.
        return language.endsWith("zh");
    }

    /**
     * Limit the length of edittext input
     */
    public static InputFilter[] setEditTextLengthLimit(final int MAX_TEXT_LENGTH) {
        InputFilter[] filters = new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // Returning null keeps the typed source, while "" rejects it.
                if (getTextLength(dest.toString()) + getTextLength(source.toString()) > MAX_TEXT_LENGTH) {
                    if (getTextLength(dest.toString()) >= MAX_TEXT_LENGTH) {
                        return "";
                    } else if (getTextLength(dest.toString()) == 0) {
                        return source.toString().substring(0, MAX_TEXT_LENGTH / 2);
                    } else if (getTextLength(dest.toString()) % 2 == 0) {
                        // Treats every source char as weight 2. With MAX_TEXT_LENGTH 10 and dest
                        // weight 4, it keeps 10/2 - 4/2 = 3 source chars.
                        return source.toString().substring(0, MAX_TEXT_LENGTH / 2 - getTextLength(dest.toString()) / 2);
                    } else {
                        // An odd dest weight rounds the room down: weight 5 with max 10 keeps 5 -
                        // (2 + 1) = 2 chars.
                        return source.toString().substring(0, MAX_TEXT_LENGTH / 2 - (getTextLength(dest.toString()) / 2 + 1));
                    }
                }
                return null;
            }
        }};
        return filters;
    }
}
