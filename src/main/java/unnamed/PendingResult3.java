/*
 * Abstract chainable result: then maps this result through a transform into a new pending result
 * of another StatusResult type, and andFinally hands the result to a consumer.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

public abstract class PendingResult3<R extends StatusResult> {
    public abstract void andFinally(@NonNull ResultConsumer<? super R> resultConsumer);

    @ResultIgnorabilityUnspecified
    @NonNull
    public abstract <S extends StatusResult> PendingResult3<S> then(@NonNull ResultTransform<? super R, ? extends S> resultTransform);
}
