/*
 * Contract for setting, or passing null as, an up-fetch listener.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface OnUpFetchable {
    void setOnUpFetchListener(@Nullable OnUpFetchListener listener);
}
