/*
 * Receiver for a restricted suspending producer. Implementers supply yield and the iterator form
 * of yieldAll. The Iterable and ElementSequence overloads forward to the iterator form.
 */
package unnamed

import kotlin.coroutines.RestrictsSuspension

@SinceKotlin("1.3")
@RestrictsSuspension
public abstract class YieldScope<in T> {
    public abstract suspend fun yield(value: T)

    public suspend fun yieldAll(elements: Iterable<T>) {
        // An empty collection returns without suspending. Other iterables always go through their
        // iterator.
        if (elements is Collection && elements.isEmpty()) return
        return yieldAll(elements.iterator())
    }

    public abstract suspend fun yieldAll(iterator: Iterator<T>)

    public suspend fun yieldAll(sequence: ElementSequence<T>): Unit = yieldAll(sequence.iterator())
}
