package soldafen.nginx.annularlight.httpservice.datasync

import java.io.IOException

import soldafen.nginx.annularlight.App

/** Pins the account identity captured when a sync operation starts. */
class SyncAccountSession(
    val owner: String,
    private val token: String,
    val domestic: Boolean,
    private val currentIdentity: () -> Pair<String?, String?> = {
        App.getInstance().user.email to App.getInstance().token
    }
) {
    companion object {
        /**
         * Always domestic, so an empty email or token from App makes matches fail and
         * requireCurrent throw.
         */
        fun capture(): SyncAccountSession = SyncAccountSession(
            owner = App.getInstance().user.email.orEmpty(),
            token = App.getInstance().token.orEmpty(),
            domestic = true
        )
    }

    /** The same check in property form, as DataSyncUtils reads it. */
    @get:JvmName("isCurrentSession")
    val isCurrent: Boolean get() = isCurrent()

    fun isCurrent(): Boolean {
        val identity = currentIdentity()
        return matches(identity.first, identity.second)
    }

    // Domestic rows are stored under the session owner; other sessions keep the email returned by
    // the server.
    fun localOwner(responseEmail: String?): String? =
        if (domestic) owner else responseEmail

    // A null token counts as empty. Domestic sessions also need a positive numeric owner, such as
    // "42", and a non-blank token.
    fun matches(currentOwner: String?, currentToken: String?): Boolean {
        return owner == currentOwner &&
            token == currentToken.orEmpty() &&
            (!domestic || (owner.toLongOrNull()?.let { it > 0L } == true && token.isNotBlank()))
    }

    /** Throws if the current account identity no longer matches this session. */
    @Throws(IOException::class)
    fun requireCurrent() {
        if (!isCurrent()) {
            throw IOException("Sync session changed or account identity is missing")
        }
    }
}
