/*
 * Decides where a scene goes after a network check. When the check passes, it opens a control
 * fragment inside the container activity, choosing the fragment by the current device's type and
 * always passing mER1Bundle. When it fails, it fires the no-network event.
 */
package soldafen.nginx.annularlight.viewmodel

import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.fragment.DL200MainFragment
import soldafen.nginx.annularlight.fragment.ERMainFragment
import soldafen.nginx.annularlight.fragment.R360ControlFragment

internal fun SceneViewModel.handleNetworkCheck(valid: Boolean) {
    if (valid) {
        // A device type matched by none of these branches falls through, and nothing is opened.
        when {
            App.getInstance().mDevice.deviceType == 23 -> {
                //跳转   ER1
                startContainerActivity(
                    ERMainFragment::class.java
                        .canonicalName, mER1Bundle
                )
            }

            // Three device types share the same fragment here.
            App.getInstance().mDevice.deviceType == 35 || App.getInstance().mDevice.deviceType == 41 || App.getInstance().mDevice.deviceType == 93 -> {
                startContainerActivity(
                    DL200MainFragment::class.java
                        .canonicalName, mER1Bundle
                )
            }

            App.getInstance().mDevice.deviceType == 48 -> {
                startContainerActivity(
                    R360ControlFragment::class.java
                        .canonicalName, mER1Bundle
                )
            }

        }
    } else {
        noNetWorkEvent.call()
    }
}
