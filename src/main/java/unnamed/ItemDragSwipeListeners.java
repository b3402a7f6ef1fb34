package unnamed;

import androidx.annotation.Nullable;

/**
 * It is used to handle drag and swipe when called.
 */
public interface ItemDragSwipeListeners {

    /**
     * Called when sliding
     *
     * @param listener The listener that called when swiping.
     */
    void setOnItemSwipeListener(@Nullable ItemSwipeCallback listener);

    //事件回调
    void setOnItemDragListener(@Nullable vz3 listener);

}
