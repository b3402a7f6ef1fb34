/*
 * A callback that receives one non-null result, whose type is bounded by StatusResult.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ResultCallback3<R extends StatusResult> {
    void onResult(@NonNull R result);
}
