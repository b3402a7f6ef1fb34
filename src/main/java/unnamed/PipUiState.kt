package unnamed

import android.app.PictureInPictureUiState
import android.os.Build
import kotlin.jvm.JvmStatic

/**
 * Snapshot of system UI elements associated with a picture-in-picture activity.
 */
class PipUiState(val isStashed: Boolean, val isTransitioningToPip: Boolean) {

    companion object {

        /**
         * Builds a [PipUiState] from a [PictureInPictureUiState]
         *
         * @param uiState the state where properties come from
         * @return a [PipUiState] with properties from [PictureInPictureUiState]
         */
        @JvmStatic
        fun fromPictureInPictureUiState(
            uiState: PictureInPictureUiState
        ): PipUiState {
            // isTransitioningToPip exists only from API 35 and isStashed from API 31, so older
            // levels report false for fields they lack.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                PipUiState(
                    uiState.isStashed,
                    uiState.isTransitioningToPip
                )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PipUiState(uiState.isStashed, false)
            } else {
                // Below API 31 neither state can be read, so both are false.
                PipUiState(false, false)
            }
        }
    }
}
