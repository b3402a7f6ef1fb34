package unnamed;

import android.graphics.RectF;

import androidx.annotation.NonNull;

/**
 * 提供获取圆角大小的方法。
 */
public interface CornerSizeProvider {
    /**
     * 返回给定矩形所需的圆角大小。
     */
    float getCornerSize(@NonNull RectF rectF);
}
