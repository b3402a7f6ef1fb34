/*
 * Wraps a DataSyncUtils.ThreadSyncStatus for effects; the status stays mutable after construction.
 */
package soldafen.nginx.annularlight.event

import soldafen.nginx.annularlight.httpservice.DataSyncUtils

class EffectSyncEvent(var effectStatus: DataSyncUtils.ThreadSyncStatus)
