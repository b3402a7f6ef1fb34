/*
 * Abstract handle for a result of type R that subclasses complete. Subclasses implement waiting,
 * cancellation and callback registration; addStatusListener and then throw
 * UnsupportedOperationException unless a subclass overrides them.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Status;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import java.util.concurrent.TimeUnit;

public abstract class PendingResult<R extends StatusResult> {

    @KeepForSdk
    public interface StatusListener {
        /**
         * Single-method callback that receives a non-null Status.
         */
        @KeepForSdk
        void onComplete(@NonNull Status status);
    }

    @ResultIgnorabilityUnspecified
    @NonNull
    public abstract R await();

    @ResultIgnorabilityUnspecified
    @NonNull
    public abstract R await(long time, @NonNull TimeUnit timeUnit);

    public abstract void cancel();

    public abstract boolean isCanceled();

    public abstract void setResultCallback(@NonNull ResultCallback3<? super R> resultCallback3);

    /**
     * Overload that also takes a time bound and its unit.
     */
    public abstract void setResultCallback(@NonNull ResultCallback3<? super R> resultCallback3, long time, @NonNull TimeUnit timeUnit);

    @KeepForSdk
    public void addStatusListener(@NonNull StatusListener statusListener) {
        throw new UnsupportedOperationException();
    }

    @NonNull
    public <S extends StatusResult> PendingResult3<S> then(@NonNull ResultTransform<? super R, ? extends S> resultTransform) {
        throw new UnsupportedOperationException();
    }
}
