/*
 * Copies a file from a path into the shared Pictures or Movies collection. Each public method
 * builds the row's name, MIME type and folder, then copyToCollection inserts the row and streams
 * the file into it. The image method takes the display name from the caller, while the video
 * method uses the file's own name. Both return the new content Uri, or null.
 */
package soldafen.nginx.annularlight.ai;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

/**
 * 把下载好的 AI 图片或视频存入系统相册（MediaStore 的 Pictures / Movies）。
 */
public class SaveResourceSystem {

    private static final String TAG = "SaveResourceSystem";

    public static Uri saveImgFileToAlbum(Context context, String name, String path) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        // The type is guessed from the name's extension, so photo.png gives image/png; an unknown
        // extension falls back to image/jpeg.
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType(name, "image/jpeg"));
        // RELATIVE_PATH is a MediaStore column from Android 10 (API 29) onward.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        return copyToCollection(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values, path);
    }

    public static Uri saveVideoToAlbum(Context context, String path) {
        String name = new File(path).getName();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Video.Media.MIME_TYPE, mimeType(name, "video/mp4"));
        values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
        return copyToCollection(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values, path);
    }

    private static String mimeType(String name, String fallback) {
        String type = URLConnection.guessContentTypeFromName(name);
        return type != null ? type : fallback;
    }

    /**
     * The album entry is removed again when the file cannot be copied; null means nothing was
     * saved.
     */
    private static Uri copyToCollection(Context context, Uri collection, ContentValues values, String path) {
        ContentResolver resolver = context.getContentResolver();
        // The row is created before any bytes are written; a null Uri means the insert was refused
        // and nothing was copied.
        Uri uri = resolver.insert(collection, values);
        if (uri == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(path); OutputStream out = resolver.openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB pieces until read returns -1 at the end of the file.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return uri;
        } catch (IOException e) {
            Log.e(TAG, "copyToCollection: " + e);
            // The row inserted above is deleted, so the album does not keep an empty or partly
            // written entry.
            resolver.delete(uri, null, null);
            return null;
        }
    }
}
