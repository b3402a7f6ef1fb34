package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Callback for a result that a fragment receives under a request key.
 */
public interface FragmentResultListener{
    /**
     * Called when your fragment receives a result.
     *
     * @param requestKey The requested result key
     * @param result     The result bundle sent as the result of a fragment request.
     *                   Never null.
     */
    void onFragmentResult(@NonNull String requestKey, @NonNull final Bundle result);
}
