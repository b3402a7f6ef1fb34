package unnamed;

import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

import java.util.List;

/**
 * Camera preview helpers of the colour pickers: a preview size that fits the frame, the frame
 * size that keeps the preview's aspect, and the display orientation of the back camera.
 */
public class CameraUtils {

    /**
     * The supported size closest in aspect to the frame (camera sizes are landscape, so a
     * portrait frame is turned first), the largest of those.
     */
    public static Camera.Size getBestPreviewSize(List<Camera.Size> sizes, int width, int height, boolean portrait) {
        double target = portrait ? (double) height / Math.max(1, width) : (double) width / Math.max(1, height);
        Camera.Size best = null;
        double bestDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            double diff = Math.abs((double) size.width / size.height - target);
            if (best == null || diff < bestDiff - 0.01
                    || (Math.abs(diff - bestDiff) <= 0.01 && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = Math.min(diff, bestDiff);
            }
        }
        return best;
    }

    /** The largest {width, height} inside the frame with the preview's aspect. */
    public static int[] getProportionalDimension(Camera.Size size, int width, int height, boolean portrait) {
        double previewWidth = portrait ? size.height : size.width;
        double previewHeight = portrait ? size.width : size.height;
        double scale = Math.min(width / previewWidth, height / previewHeight);
        return new int[]{(int) Math.round(previewWidth * scale), (int) Math.round(previewHeight * scale)};
    }

    /** Turns the back camera's preview upright for the screen's current rotation. */
    public static void setCameraDisplayOrientation(Context context, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager.getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        camera.setDisplayOrientation((info.orientation - degrees + 360) % 360);
    }
}
