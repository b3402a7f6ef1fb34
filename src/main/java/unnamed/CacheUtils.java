/*
 * Measures and empties the app's internal and external cache folders. getTotalCacheSize sums file
 * lengths by recursing through both trees and formats the total in 1024-based units. clearAllCache
 * removes the entries below each folder depth first, leaving the folders. A null external folder
 * counts as zero and is skipped.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 缓存工具. The app's cache is its internal and external cache folders.
 */
public class CacheUtils {

    private CacheUtils() {
    }

    /**
     * The size of both cache folders, as "0K", "12.50KB", "3.20MB" and so on.
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Empties the folder, keeping the folder itself.
     */
    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are emptied before deletion because File.delete fails on a non-empty
                // directory; its result is ignored, so a file that cannot be removed stays.
                deleteContents(child);
                child.delete();
            }
        }
    }

    private static String getFormatSize(long bytes) {
        // Example: 5,000,000 bytes give kb 4882.8 and mb 4.77, so the result is "4.77MB"; anything
        // under 1024 bytes gives "0K".
        double kb = bytes / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", gb);
    }
}
