/*
 * Shows a legacy Camera preview in a TextureView and derives an RGB colour from each preview
 * frame. Preview starts once the surface texture is available, with this view registered as the
 * frame callback. For each frame, onPreviewFrame resets the shared pickedColor array and converts
 * pixels from YUV to RGB through accumulateYuvPixel. It uses a 6 x 6 block ending at the frame
 * centre, or every pixel in full mode, then reports the averaged colour to the colour listener.
 * The raw frame is afterwards passed to the data listener if one is set.
 */
package soldafen.nginx.annularlight.ui.view.cameracolorpicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;
import android.view.TextureView;

@SuppressLint("ViewConstructor")
public class CameraColorPickerPreview extends TextureView implements TextureView.SurfaceTextureListener, Camera.PreviewCallback {
    /**
     * 选择颜色回调
     */
    protected OnColorSelectedListener colorSelectedListener;
    /**
     * 获取预览数据回调
     */
    private OnPreviewDataListener previewDataListener;
    /**
     * 摄像头对象
     */
    protected Camera camera;
    /**
     * 预览尺寸
     */
    protected Camera.Size previewSize;
    /**
     * 选择的颜色
     */
    protected int[] pickedColor;
    /**
     * 是否使用全屏幕取色
     *
     * @see #setPickColorForFull(boolean)
     */
    private boolean pickColorForFull = false;

    public CameraColorPickerPreview(Context context, Camera camera) {
        super(context);
        Log.e("CameraColorPickerPreview", "CameraColorPickerPreview------->初始化");
        this.camera = camera;
        camera.getParameters().getPreviewFormat();

        setSurfaceTextureListener(this);
        // Read once here; the sampling in onPreviewFrame assumes every frame has this size.
        previewSize = this.camera.getParameters().getPreviewSize();
        pickedColor = new int[3];
    }

    /**
     * 累计一个像素的采样值
     */
    protected void accumulateYuvPixel(byte[] data, int[] pickedColor, int count, int x, int y, int dataWidth, int dataHeight) {
        byte yByte = data[y * dataWidth + x];
        // 色度平面位于亮度平面之后, 每2x2像素共用一对色度值
        int uIndex = dataWidth * dataHeight + x / 2 * 2 + y / 2 * dataWidth;
        // The pair is read in NV21 order, V (Cr) first and then U (Cb); x / 2 * 2 aligns to the
        // start of the pair, and each chroma row spans dataWidth bytes.
        float cr = (data[uIndex] & 0xff) - 128;
        float cb = (data[uIndex + 1] & 0xff) - 128;
        // Video-range conversion: Y = 16 with neutral chroma gives 0, and Y = 235 gives 219 *
        // 1.164 = 254.9, truncated to 254.
        float yf = ((yByte & 0xff) - 16) * 1.164f;
        int r = (int) (yf + 1.596f * cr);
        int g = (int) (yf - 0.813f * cr - 0.391f * cb);
        int b = (int) (yf + 2.018f * cb);
        // Each channel is clamped to 0..255 because strong chroma can push results outside that
        // range.
        if (r < 0) {
            r = 0;
        } else if (r > 255) {
            r = 255;
        }
        if (g < 0) {
            g = 0;
        } else if (g > 255) {
            g = 255;
        }
        if (b < 0) {
            b = 0;
        } else if (b > 255) {
            b = 255;
        }
        if (!pickColorForFull) {
            //均值模糊采样  count用于均值运算 当前像素的取样值
            pickedColor[0] += (r - pickedColor[0]) / count;
            pickedColor[1] += (g - pickedColor[1]) / count;
            pickedColor[2] += (b - pickedColor[2]) / count;
        } else {
            // Full mode only sums and ignores the count argument; onPreviewFrame divides by the
            // pixel count afterwards.
            pickedColor[0] += r;
            pickedColor[1] += g;
            pickedColor[2] += (b);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // No pixels are converted unless a colour listener is set.
        if (colorSelectedListener != null) {
            int sampleX = previewSize.width / 2;
            int sampleY = previewSize.height / 2;
            // The array is reused across frames, so it is cleared before accumulating.
            pickedColor[0] = 0;
            pickedColor[1] = 0;
            pickedColor[2] = 0;
            if (pickColorForFull) {
                for (int x = 0; x <= previewSize.width - 1; x++) {
                    for (int y = 0; y <= previewSize.height - 1; y++) {
                        accumulateYuvPixel(data, pickedColor, x * y + y + 1, x, y, previewSize.width, previewSize.height);
                    }
                }
                // The sums are ints: 1920x1080 pixels at 255 each is about 529 million, which is
                // within int range. The divisor is the pixel count.
                int count = previewSize.width * previewSize.height;
                pickedColor[0] = pickedColor[0] / count;
                pickedColor[1] = pickedColor[1] / count;
                pickedColor[2] = pickedColor[2] / count;
            } else {
                // x and y run 0..5 and count runs 1..36; for a 640 x 480 preview the block covers
                // x 315 to 320 and y 235 to 240.
                for (int x = 0; x <= 5; x++) {
                    for (int y = 0; y <= 5; y++) {
                        accumulateYuvPixel(data, pickedColor, x * 6 + y + 1, sampleX - 5 + x, sampleY - 5 + y, previewSize.width, previewSize.height);
                    }
                }
            }
            colorSelectedListener.onColorSelected(pickedColor[0], pickedColor[1], pickedColor[2]);
        }

        if (previewDataListener != null) {
            previewDataListener.onCameraPreviewData(data, camera);
        }
    }

    /**
     * 设置是否要选择颜色回调
     *
     * @param listener a OnColorSelectedListener
     */
    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.colorSelectedListener = listener;
    }

    public void setPickColorForFull(boolean pickColorForFull) {
        this.pickColorForFull = pickColorForFull;
    }

    /**
     * 设置是否要获取预览数据回调
     */
    public void setPreviewDataCallback(OnPreviewDataListener listener) {
        this.previewDataListener = listener;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        try {
            Log.e("onSurfaceTextureAvailable", "onSurfaceTextureAvailable------->初始化");

            // The texture is attached before startPreview; any failure is only printed, and the
            // preview does not start.
            camera.setPreviewTexture(surface);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the SurfaceTexture itself.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    public static interface OnPreviewDataListener {
        void onCameraPreviewData(byte[] data, Camera camera);
    }

    public static interface OnColorSelectedListener {
        void onColorSelected(int r, int g, int b);
    }
}
