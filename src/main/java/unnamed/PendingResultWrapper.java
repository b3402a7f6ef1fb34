/*
 * Adapts a PendingResult to the PendingResultBase API by casting it to the Play services
 * BasePendingResult and forwarding each call, with results cast to R unchecked. The only added
 * logic is in get, which refuses to block.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.concurrent.TimeUnit;

@KeepForSdk
public final class PendingResultWrapper<R extends CallbackResult> extends PendingResultBase<R> {
  private final BasePendingResult mPendingResult;

  public PendingResultWrapper(@NonNull PendingResult pendingResult) {
    // The argument must be a BasePendingResult or this cast throws ClassCastException.
    this.mPendingResult = (BasePendingResult)pendingResult;
  }

  @Override
  public final void addStatusListener(@NonNull PendingResult.StatusListener statusListener) {
    this.mPendingResult.addStatusListener(statusListener);
  }

  @Override
  @NonNull
  public final R await() {
    // Blocks the calling thread until a result arrives.
    return (R)this.mPendingResult.await();
  }

  @Override
  @NonNull
  public final R await(long timeout, @NonNull TimeUnit unit) {
    return (R)this.mPendingResult.await(timeout, unit);
  }

  @Override
  public final void cancel() {
    this.mPendingResult.cancel();
  }

  @Override
  @NonNull
  public final R get() {
    // isReady guards the zero-timeout await, so get returns an available result at once; otherwise
    // it throws instead of waiting.
    if (this.mPendingResult.isReady())
      return (R)this.mPendingResult.await(0L, TimeUnit.MILLISECONDS);
    throw new IllegalStateException("Result is not available. Check that isDone() returns true before calling get().");
  }

  @Override
  public final boolean isCanceled() {
    return this.mPendingResult.isCanceled();
  }

  @Override
  public final boolean isDone() {
    // Reports the same readiness that get checks.
    return this.mPendingResult.isReady();
  }

  @Override
  public final void setResultCallback(@NonNull ResultCallback3<? super R> callback) {
    this.mPendingResult.setResultCallback(callback);
  }

  @Override
  public final void setResultCallback(@NonNull ResultCallback3<? super R> callback, long timeout, @NonNull TimeUnit unit) {
    this.mPendingResult.setResultCallback(callback, timeout, unit);
  }

  @Override
  @NonNull
  public final <S extends CallbackResult> PendingResult3<S> then(@NonNull ResultTransform<? super R, ? extends S> transform) {
    return this.mPendingResult.then(transform);
  }
}
