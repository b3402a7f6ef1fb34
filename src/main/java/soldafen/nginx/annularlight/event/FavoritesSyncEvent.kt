/*
 * Wraps a DataSyncUtils.ThreadSyncStatus for favorites; the status stays mutable after
 * construction.
 */
package soldafen.nginx.annularlight.event

import soldafen.nginx.annularlight.httpservice.DataSyncUtils

class FavoritesSyncEvent(var favoritesStatus: DataSyncUtils.ThreadSyncStatus)
