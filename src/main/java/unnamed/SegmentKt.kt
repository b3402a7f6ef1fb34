/*
 * Lock-free helpers for a chain of numbered segments shared between threads. findSegmentInternal
 * walks the chain and extends it through trySetNext. The moveForward variants then advance a
 * shared tail, held in an updater field or an AtomicReferenceArray slot, by compare-and-set.
 * Before a CAS they call tryIncPointers on the new segment. Afterwards they call decPointers on
 * the reference that is no longer held, and remove that segment when decPointers returns true.
 * closedMarker in a next pointer ends every walk.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerArray
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

// Stored as the next pointer of a node once the list has been closed.
internal val closedMarker: Symbol = Symbol("CLOSED")

/**
 * Adds value only while condition accepts the current value, retrying on CAS contention. Example:
 * at 3 with value 1 and condition cur < 4, the field becomes 4 and the call returns true. The next
 * call sees 4 and returns false without writing.
 */
private inline fun addConditionally(
    updater: AtomicIntegerFieldUpdater<Any>,
    instance: Any,
    value: Int,
    condition: (Int) -> Boolean,
): Boolean {
    while (true) {
        val cur: Int = updater.get(instance)
        if (!condition(cur)) {
            return false
        }
        if (updater.compareAndSet(instance, cur, cur + value)) {
            break
        }
    }
    return true
}

/**
 * The same retry loop, applied to one slot of an AtomicIntegerArray.
 */
private inline fun addConditionally(
    array: AtomicIntegerArray,
    index: Int,
    value: Int,
    condition: (Int) -> Boolean,
): Boolean {
    while (true) {
        val cur: Int = array.get(index)
        if (!condition(cur)) {
            return false
        }
        if (array.compareAndSet(index, cur, cur + value)) {
            break
        }
    }
    return true
}

// Follows the list to its last node and marks it as closed; returns that node.
public fun <N : ConcurrentLinkedListNode<N>> N.close(): N {
    var node: N = this
    while (true) {
        val next: Any? = node.nextOrClosed
        if (next === closedMarker) {
            return node
        }
        val nextNode = next as N?
        if (nextNode == null) {
            // When markAsClosed returns false, the loop rereads nextOrClosed on the same node. It
            // then either follows a new successor or finds the marker.
            if (node.markAsClosed()) {
                return node
            }
        } else {
            node = nextNode
        }
    }
}

public fun <S : Segment<S>> findSegmentAndMoveForward(
    instance: Any,
    updater: AtomicReferenceFieldUpdater<Any, Any?>,
    id: Long,
    startFrom: S,
    createNewSegment: (Long, S) -> S,
): SegmentOrClosed<S> {
    while (true) {
        val found: SegmentOrClosed<S> = findSegmentInternal(startFrom, id, createNewSegment)
        if (found.isClosed) {
            return found
        }
        val segmentOrClosed: S = found.segment
        // This inner loop retries only the tail CAS. It breaks out to rerun the whole search when
        // tryIncPointers on the found segment fails.
        while (true) {
            val curTail: S = updater.get(instance) as S
            // The tail never moves backwards: with the tail at id 7 and segment 5 found, it stays
            // at 7.
            if (curTail.id >= segmentOrClosed.id) {
                return found
            }
            if (!segmentOrClosed.tryIncPointers()) {
                break
            }

            if (updater.compareAndSet(instance, curTail, segmentOrClosed)) {
                if (curTail.decPointers()) {
                    curTail.remove()
                }

                return found
            }

            // The CAS lost, so the reference taken by tryIncPointers is given back before
            // rereading the tail.
            if (segmentOrClosed.decPointers()) {
                segmentOrClosed.remove()
            }
        }
    }
}

public fun <S : Segment<S>> findSegmentAndMoveForward(
    array: AtomicReferenceArray<Any?>,
    index: Int,
    id: Long,
    startFrom: S,
    createNewSegment: (Long, S) -> S,
): SegmentOrClosed<S> {
    while (true) {
        val found: SegmentOrClosed<S> = findSegmentInternal(startFrom, id, createNewSegment)
        if (found.isClosed) {
            return found
        }
        val segmentOrClosed: S = found.segment
        while (true) {
            val curTail: S = array.get(index) as S
            if (curTail.id >= segmentOrClosed.id) {
                return found
            }
            if (!segmentOrClosed.tryIncPointers()) {
                break
            }
            if (array.compareAndSet(index, curTail, segmentOrClosed)) {
                if (curTail.decPointers()) {
                    curTail.remove()
                }

                return found
            }

            if (segmentOrClosed.decPointers()) {
                segmentOrClosed.remove()
            }
        }
    }
}

// Walks forward from startFrom, creating missing segments, until a segment that is not
// removed and has at least the requested id is found, or the list turns out to be closed.
public fun <S : Segment<S>> findSegmentInternal(
    startFrom: S,
    id: Long,
    createNewSegment: (Long, S) -> S,
): SegmentOrClosed<S> {
    var segment: S = startFrom
    while (segment.id < id || segment.isRemoved) {
        val next: Any? = segment.nextOrClosed
        if (next === closedMarker) {
            return SegmentOrClosed(closedMarker)
        }
        var nextSegment = next as S?
        if (nextSegment == null) {
            // The new segment gets the next id, so ids step by one along the chain. If trySetNext
            // fails, the created segment is dropped and the same segment's next pointer is read
            // again.
            nextSegment = createNewSegment(segment.id + 1L, segment)
            if (!segment.trySetNext(nextSegment)) {
                continue
            }

            // A segment already flagged removed gets remove called once its successor is linked.
            // The walk then moves on, because the loop condition skips removed segments.
            if (segment.isRemoved) {
                segment.remove()
            }
        }

        segment = nextSegment
    }

    return SegmentOrClosed(segment)
}

private inline fun loop(array: AtomicReferenceArray<Any?>, index: Int, block: (Any?) -> Unit) {
    while (true) {
        block(array.get(index))
    }
}

private inline fun loop(updater: AtomicReferenceFieldUpdater<Any, Any?>, instance: Any, block: (Any?) -> Unit) {
    while (true) {
        block(updater.get(instance))
    }
}

public fun <S : Segment<S>> moveForward(
    instance: Any,
    updater: AtomicReferenceFieldUpdater<Any, Any?>,
    to: S,
): Boolean {
    while (true) {
        val curTail: S = updater.get(instance) as S
        if (curTail.id >= to.id) {
            return true
        }
        // Returns false when tryIncPointers fails, telling the caller that `to` was not installed
        // as the tail.
        if (!to.tryIncPointers()) {
            return false
        }
        if (updater.compareAndSet(instance, curTail, to)) {
            if (curTail.decPointers()) {
                curTail.remove()
            }

            return true
        }
        if (to.decPointers()) {
            to.remove()
        }
    }
}

public fun <S : Segment<S>> moveForward(array: AtomicReferenceArray<Any?>, index: Int, to: S): Boolean {
    while (true) {
        val curTail: S = array.get(index) as S
        if (curTail.id >= to.id) {
            return true
        }
        if (!to.tryIncPointers()) {
            return false
        }
        if (array.compareAndSet(index, curTail, to)) {
            if (curTail.decPointers()) {
                curTail.remove()
            }

            return true
        }
        if (to.decPointers()) {
            to.remove()
        }
    }
}
