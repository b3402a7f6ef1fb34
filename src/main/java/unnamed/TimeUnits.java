package unnamed;

/** Helpers for converting between time units. */
public final class TimeUnits {

    /** Converts milliseconds to seconds, returning -1 if {@code millis} is -1. */
    public static int toSeconds(int millis) {
        // Truncates toward zero: 1999 gives 1, and -1500 also gives -1.
        return millis == -1 ? -1 : millis / 1000;
    }
}
