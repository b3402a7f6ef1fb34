package soldafen.nginx.annularlight.utils

object LogoutSyncRules {
    enum class Action {
        WAIT,
        COMPLETE_LOGOUT,
        SHOW_SYNC_SUCCESS,
        SHOW_SYNC_FAILURE
    }

    // A pending logout is finished as soon as the sync either completes or fails.
    @JvmStatic
    fun decide(
        logoutPending: Boolean,
        complete: Boolean,
        success: Boolean
    ): Action = when {
        logoutPending && (complete || !success) -> Action.COMPLETE_LOGOUT
        // Failure is checked before completion, so complete with success false shows failure,
        // never success.
        !success -> Action.SHOW_SYNC_FAILURE
        complete -> Action.SHOW_SYNC_SUCCESS
        else -> Action.WAIT
    }
}
