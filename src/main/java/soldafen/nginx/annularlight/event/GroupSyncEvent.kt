/*
 * Wraps a DataSyncUtils.ThreadSyncStatus for groups; the status stays mutable after construction.
 */
package soldafen.nginx.annularlight.event

import soldafen.nginx.annularlight.httpservice.DataSyncUtils

class GroupSyncEvent(var groupStatus: DataSyncUtils.ThreadSyncStatus)
