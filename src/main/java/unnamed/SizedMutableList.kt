/*
 * Abstract mutable list built on java.util.AbstractList that leaves set, size, add at index and
 * removeAt to subclasses.
 */
package unnamed

import java.util.AbstractList
import kotlin.SinceKotlin

@SinceKotlin("1.1") abstract class SizedMutableList<E> protected constructor() : AbstractList<E>(), MutableList<E> {
	abstract override fun set(index: Int, element: E): E
	abstract override val size: Int
	abstract override fun add(index: Int, element: E)
	abstract override fun removeAt(index: Int): E
}
