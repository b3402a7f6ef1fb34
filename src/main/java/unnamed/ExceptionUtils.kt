package unnamed

/**
 * Checks whether this throwable's class or one of its superclasses is
 * `com.intellij.openapi.progress.ProcessCanceledException`.
 */
fun Throwable.isProcessCanceledException(): Boolean {
    var workingClass: Class<*>? = this::class.java
    while (workingClass != null) {
        // Compares by name, so the class need not be loadable here; subclasses match too.
        if (workingClass.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") {
            return true
        }
        workingClass = workingClass.superclass
    }
    return false
}

// Rethrows the given throwable unchanged
fun rethrow(e: Throwable): RuntimeException {
    // Never returns. The return type lets callers write throw rethrow(e).
    throw e
}
