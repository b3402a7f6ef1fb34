/*
 * Contract for components that accept a load-more listener; null is allowed.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface LoadMoreListenerHolder {

    void setOnLoadMoreListener(@Nullable OnLoadMoreListener listener);
}
