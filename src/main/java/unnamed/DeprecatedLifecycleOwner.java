/*
 * Deprecated owner interface that redeclares getLifecycle with a non-null androidx.lifecycle.g
 * return.
 */
package unnamed;

import androidx.annotation.NonNull;

@Deprecated
public interface DeprecatedLifecycleOwner extends f33 {
    @Override
    @NonNull
    androidx.lifecycle.g getLifecycle();
}
