package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator of the DMX frame strip: the default add, remove, move and change animations, all
 * with one duration.
 */
public class DmxItemAnimator extends DefaultItemAnimator {

    /** Sets the duration, in milliseconds, of every animation kind. */
    public void setAnimationDuration(int duration) {
        setAddDuration(duration);
        setRemoveDuration(duration);
        setMoveDuration(duration);
        setChangeDuration(duration);
    }
}
