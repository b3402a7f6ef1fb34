/*
 * Waits 100 ms, then tells the AI assistant dialog, if there is one, to refresh the lights' online
 * status.
 */
package soldafen.nginx.annularlight.fragment

import kotlinx.coroutines.delay

suspend fun SceneFragment.notifyLightOnlineDelayed() {
    delay(100)
    aiAssistantBottomDialog?.notifyLightOnlineStatus()
}
