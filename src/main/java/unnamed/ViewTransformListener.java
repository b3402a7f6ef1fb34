/*
 * Callback pair notified after a view's translation or its scale changes.
 */
package unnamed;

import android.view.View;

/**
 * view 平移、缩放的监听
 */
public interface ViewTransformListener<T extends View> {

    void onTranslationChanged(T view);

    void onScaleChanged(T view);

}
