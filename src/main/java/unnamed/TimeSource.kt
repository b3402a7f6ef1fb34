/*
 * Abstract clock whose subclasses return a Long reading from nanoTime, so callers can swap the
 * time source.
 */
package unnamed

abstract class TimeSource {
    abstract fun nanoTime(): Long
}
