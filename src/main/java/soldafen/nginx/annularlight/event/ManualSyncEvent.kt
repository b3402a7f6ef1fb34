/*
 * Carries two mutable flags, complete and success, which are set independently.
 */
package soldafen.nginx.annularlight.event

class ManualSyncEvent(var complete: Boolean, var success: Boolean)
