package unnamed;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * 灯效文件工具. DMX effects are kept as zip files, each holding one text file with the effect's
 * JSON, in the app's external files folder "DMX". An effect string is either such a local path or
 * the URL of the uploaded zip; both end in the file name.
 */
public class EffectFileUtils {

    private static final String FOLDER = "DMX";

    private EffectFileUtils() {
    }

    /**
     * The part after the last '/', or the whole string when it has none.
     */
    public static String getFileNameByUrl(String url) {
        if (url == null) {
            return "";
        }
        return url.substring(url.lastIndexOf('/') + 1);
    }

    public static String getFolderPath(Context context) {
        File dir = context.getExternalFilesDir(FOLDER);
        if (dir == null) {
            dir = new File(context.getFilesDir(), FOLDER);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getFilePath(Context context, String fileName) {
        return getFolderPath(context) + "/" + fileName;
    }

    public static boolean isExist(Context context, String fileName) {
        return new File(getFilePath(context, fileName)).exists();
    }

    public static void makeRootDirectory(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Copies the asset folder (or single asset) assetPath into destPath, sub-folders included.
     */
    public static void copyFilesFromAssets(Context context, String assetPath, String destPath) {
        AssetManager assets = context.getAssets();
        try {
            String[] names = assets.list(assetPath);
            if (names != null && names.length > 0) {
                makeRootDirectory(destPath);
                for (String name : names) {
                    copyFilesFromAssets(context, assetPath + "/" + name, destPath + "/" + name);
                }
            } else {
                try (InputStream in = assets.open(assetPath);
                     OutputStream out = new FileOutputStream(destPath)) {
                    copy(in, out);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes content to txtPath, then packs that file into zipPath. Returns whether both worked.
     */
    public static boolean saveAndZipFile(String zipPath, String txtPath, String content) {
        File txt = new File(txtPath);
        try {
            try (OutputStream out = new FileOutputStream(txt)) {
                out.write(content.getBytes(StandardCharsets.UTF_8));
            }
            try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipPath));
                 InputStream in = new FileInputStream(txt)) {
                zip.putNextEntry(new ZipEntry(txt.getName()));
                copy(in, zip);
                zip.closeEntry();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The text of the first file in the zip, or "" when the zip can't be read or holds no file.
     */
    public static String openZipFile(String zipPath) {
        if (zipPath == null) {
            return "";
        }
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (!entry.isDirectory()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    copy(zip, out);
                    return out.toString("UTF-8");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
