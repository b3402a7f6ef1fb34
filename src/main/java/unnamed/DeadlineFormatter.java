package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows the account-deletion deadline the server sends ("2026-12-24 12:00:00", or the ISO form
 * "2026-12-24T12:00:00") as "2026-12-24 12:00"; any other text is shown as it came.
 */
public class DeadlineFormatter {

    private static final String[] INPUT_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"
    };

    public static String formatForDisplay(String deadline) {
        if (deadline == null) {
            return "";
        }
        String text = deadline.trim();
        for (String pattern : INPUT_PATTERNS) {
            SimpleDateFormat input = new SimpleDateFormat(pattern, Locale.US);
            input.setLenient(false);
            try {
                Date date = input.parse(text);
                if (date != null) {
                    return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(date);
                }
            } catch (ParseException ignored) {
                // Try the next form.
            }
        }
        return deadline;
    }
}
