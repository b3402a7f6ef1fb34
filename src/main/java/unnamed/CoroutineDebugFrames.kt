/*
 * Produces synthetic stack-trace frames: each method hands a fresh exception and a marker class's
 * simple name to ArtificialFrameFactory.
 */
package unnamed

class CoroutineDebugFrames {
    fun coroutineBoundary(): StackTraceElement =
        ArtificialFrameFactory.artificialFrame(Exception(), BoundaryMarker::class.java.simpleName)

    fun coroutineCreation(): StackTraceElement =
        ArtificialFrameFactory.artificialFrame(Exception(), CreationMarker::class.java.simpleName)
}
