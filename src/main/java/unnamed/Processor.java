package unnamed;

/**
 * A Processor represents a processing stage—which is both a {@link
 * Subscriber} and a {@link Publisher} and obeys the contracts of both.
 *
 * @param <T> the type of items received by this processor
 * @param <R> the type of items published by this processor
 */
public interface Processor<T,R> extends Subscriber<T>, Publisher<R> {
}
