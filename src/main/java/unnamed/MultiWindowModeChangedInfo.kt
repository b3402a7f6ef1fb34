/*
 * Carries whether an activity is in multi-window mode, plus the new Configuration when built with
 * the API 26 constructor.
 */
package unnamed

import android.content.res.Configuration
import android.os.Build
import androidx.annotation.RequiresApi

class MultiWindowModeChangedInfo {
    val isInMultiWindowMode: Boolean

    @RequiresApi(Build.VERSION_CODES.O)
    private lateinit var config: Configuration

    constructor(isInMultiWindowMode: Boolean) {
        this.isInMultiWindowMode = isInMultiWindowMode
    }

    @RequiresApi(Build.VERSION_CODES.O)
    constructor(isInMultiWindowMode: Boolean, newConfig: Configuration) {
        this.isInMultiWindowMode = isInMultiWindowMode
        config = newConfig
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun getNewConfig(): Configuration {
        // config is set only by the two-argument constructor, so instances built with the
        // single-argument one throw here instead of returning a configuration.
        if (!::config.isInitialized) {
            throw IllegalStateException(
                "MultiWindowModeChangedInfo must be constructed with the constructor that takes a Configuration to access the newConfig. " +
                "Are you running on an API 26 or higher device that makes this information available?"
            )
        }
        return config
    }
}
