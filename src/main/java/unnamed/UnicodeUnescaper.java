package unnamed;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class UnicodeUnescaper {
    private static final Pattern UNICODE_ESCAPE_PATTERN = Pattern.compile("\\\\u[0-9a-fA-F]{4}");

    /**
     * Returns the same input when it is null, empty or has no decodable escape. Only an escape
     * preceded by an odd run of backslashes is decoded.
     */
    public static String unescape(String input) {
        StringBuilder unescaped = null;
        if (!TextUtils.isEmpty(input)) {
            Matcher m = UNICODE_ESCAPE_PATTERN.matcher(input);
            int start;
            int consideredStart;
            int marker = 0;
            while (m.find()) {
                if (unescaped == null) {
                    unescaped = new StringBuilder();
                }
                consideredStart = start = m.start();
                //A hex encoded string will be always preceded by \\u, let's check that the previous character was a backslash
                //loop through the backslashes at the beginning
                //using the modulo operator (e.g. 3 backslashes % 2 = 1), if uneven number of backslashes, our character is encoded
                while (consideredStart >= 0 && input.charAt(consideredStart) == '\\') {
                    consideredStart--;
                }

                if ((start - consideredStart) % 2 != 0) {
                    int codePoint = Integer.parseInt(m.group().substring(2), 16);
                    unescaped.append(input, marker, m.start());
                    // A decoded backslash is written out as two backslashes, not one.
                    if (codePoint == '\\') {
                        unescaped.append("\\\\");
                    } else {
                        // Four hex digits give at most 0xFFFF, so this always yields a single
                        // char.
                        unescaped.append(Character.toChars(codePoint));
                    }
                    marker = m.end();
                }
            }
            if (unescaped != null) {
                // This copies the text after the last decoded escape. regionEnd is the input
                // length here.
                if (marker < m.regionEnd()) {
                    unescaped.append(input, marker, m.regionEnd());
                }
                input = unescaped.toString();
            }
        }

        return input;
    }
}
