/*
 * Before a synced item is saved, moves a local row with the same server ID over to the domestic
 * session owner, then rewrites the item's owner field. Each prepare overload passes its own table,
 * owner column, server ID and response owner to recover, then calls localOwner. recover checks the
 * session first, so a changed account stops with an IOException before any write.
 */
package soldafen.nginx.annularlight.httpservice.datasync

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper

import java.io.IOException

import soldafen.nginx.annularlight.httpservice.device.DeviceItemObject
import soldafen.nginx.annularlight.httpservice.effect.EffectItemObject
import soldafen.nginx.annularlight.httpservice.favorites.FavoritesItemObject
import soldafen.nginx.annularlight.httpservice.group.GroupItemObject

/** Repairs only rows uniquely identified by a returned server ID into the domestic owner. */
object SyncOwnershipRecovery {
    @Throws(IOException::class)
    private fun recover(session: SyncAccountSession, db: DatabaseWrapper, table: String, ownerColumn: String, serverId: Long?, responseOwner: String?) {
        session.requireCurrent()
        // Returns early for non-domestic sessions, null or non-positive IDs, and owners that
        // already match the session; for example, serverId 0 never updates anything.
        if (!session.domestic || serverId == null || serverId <= 0L || responseOwner == session.owner) return
        // A non-blank owner without '@' is left alone; only null, blank or email-style owners are
        // reassigned.
        if (responseOwner != null && responseOwner.isNotBlank() && !responseOwner.contains("@")) return
        // IS lets a null old owner match; NOT EXISTS blocks the update when the session owner
        // already holds a row with this serverId.
        db.compileStatement("UPDATE $table SET $ownerColumn = ? WHERE serverId = ? AND $ownerColumn IS ? " +
            "AND NOT EXISTS (SELECT 1 FROM $table AS owned WHERE owned.serverId = ? AND owned.$ownerColumn = ?)").run {
            // serverId is bound twice, once for the target row and once for the existence check;
            // finally closes the statement even if execution throws.
            try { bindString(1, session.owner); bindLong(2, serverId); bindStringOrNull(3, responseOwner); bindLong(4, serverId); bindString(5, session.owner); executeUpdateDelete() }
            finally { close() }
        }
    }

    @Throws(IOException::class)
    fun prepare(session: SyncAccountSession, item: DeviceItemObject, db: DatabaseWrapper) { recover(session, db, "SoldafenDevice", "emailName", item.devId?.toLong(), item.emailName); item.emailName = session.localOwner(item.emailName) }
    @Throws(IOException::class)
    fun prepare(session: SyncAccountSession, item: GroupItemObject, db: DatabaseWrapper) { recover(session, db, "SoldafenGroup", "emailName", item.groupId?.toLong(), item.emailName); item.emailName = session.localOwner(item.emailName) }
    @Throws(IOException::class)
    fun prepare(session: SyncAccountSession, item: FavoritesItemObject, db: DatabaseWrapper) { recover(session, db, "UserLightFavorites", "userEmail", item.favoriteId, item.emailName); item.emailName = session.localOwner(item.emailName) }
    @Throws(IOException::class)
    fun prepare(session: SyncAccountSession, item: EffectItemObject, db: DatabaseWrapper) { recover(session, db, "Effect", "userEmail", item.effectId, item.emailName); item.emailName = session.localOwner(item.emailName) }
}
