package unnamed;

/**
 * Formats the year, month and day values of a date.
 */
public interface DateFormatter {
    /**
     * Each date part is formatted separately; no range is checked here.
     */
    String formatYear(int year);

    String formatMonth(int month);

    String formatDay(int day);
}
