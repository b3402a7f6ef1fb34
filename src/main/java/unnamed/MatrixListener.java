/*
 * Callback interface whose onMatrixChanged method receives a RectF and returns nothing.
 */
package unnamed;

import android.graphics.RectF;

public interface MatrixListener {
    void onMatrixChanged(RectF rectF);
}
