package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件缓存工具.
 */
public class FileCacheUtils {

    private FileCacheUtils() {
    }

    /**
     * Copies the content behind uri into a new file of the app's cache folder whose name starts
     * with prefix. Returns the copy's absolute path, or null when the content can't be read.
     */
    public static String copyUriToAppCache(Context context, Uri uri, String prefix) {
        if (context == null || uri == null) {
            return null;
        }
        File target = new File(context.getCacheDir(), prefix + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return target.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            target.delete();
            return null;
        }
    }
}
