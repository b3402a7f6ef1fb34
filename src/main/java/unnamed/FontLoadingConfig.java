/*
 * Holds one process-wide static flag for synchronous font loading. It starts false and is read and
 * written without synchronization.
 */
package unnamed;

@Deprecated
public class FontLoadingConfig {
    private static boolean loadFontSynchronously;

    public static void setShouldLoadFontSynchronously(final boolean loadFontSynchronously) {
        FontLoadingConfig.loadFontSynchronously = loadFontSynchronously;
    }

    public static boolean shouldLoadFontSynchronously() {
        return FontLoadingConfig.loadFontSynchronously;
    }
}
