/*
 * Supplies a single object that answers true both as a Callable<Boolean> and as an RxJava
 * Predicate<Object>, so both public constants share one instance.
 */
package unnamed;

import androidx.annotation.RestrictTo;

import io.reactivex.functions.Predicate;

import java.util.concurrent.Callable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class AlwaysTrue {

    private AlwaysTrue() {
        super();
        // Reflection can still reach the private constructor, so it throws as well.
        throw new AssertionError("No instances.");
    }

    private static final class TrueHolder implements Callable<Boolean>, Predicate<Object> {

        private final Boolean value;

        TrueHolder(final Boolean value) {
            super();
            this.value = value;
        }

        @Override
        public boolean test(final Object t) throws Exception {
            return (boolean) this.value;
        }

        @Override
        public Boolean call() {
            return this.value;
        }
    }

    private static final TrueHolder TRUE_HOLDER = new TrueHolder(true);

    public static final Callable<Boolean> TRUE_CALLABLE = TRUE_HOLDER;

    /**
     * The cast succeeds because TRUE_CALLABLE holds the TrueHolder instance, which also implements
     * Predicate.
     */
    public static final Predicate<Object> TRUE_PREDICATE = (Predicate<Object>) TRUE_CALLABLE;

}
