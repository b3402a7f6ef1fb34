package unnamed;

/**
 * Keys the app's settings share.
 */
public final class AppConstants {

    /** SpUtils key of the language chosen on the language page (as LaunchActivity reads it). */
    public static final String KEY_LANGUAGE = "language";

    private AppConstants() {
    }
}
