/*
 * Declares keyed result operations: store or clear a Bundle under a request key, and register or
 * clear a listener for that key tied to a LifecycleOwner.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;

public interface FragmentResultManager {
    void clearFragmentResult(@NonNull String requestKey);

    void clearFragmentResultListener(@NonNull String requestKey);

    void setFragmentResult(@NonNull String requestKey, @NonNull Bundle result);

    void setFragmentResultListener(@NonNull String requestKey,
                                   @NonNull LifecycleOwner lifecycleOwner,
                                   @NonNull FragmentResultListener listener);
}
