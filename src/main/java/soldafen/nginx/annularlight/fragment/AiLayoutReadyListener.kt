/*
 * Runs once, on the first layout pass of the view it is attached to. It removes itself, reports
 * the time elapsed since startTime to a tracking event, and then refreshes the scene's AI entry if
 * the fragment is still attached.
 */
package soldafen.nginx.annularlight.fragment

import android.view.View
import unnamed.EventTracker

/**
 * AI 面板首帧布局就绪监听器：记录埋点耗时，并在页面仍可见时刷新 AI 入口。
 */
class AiLayoutReadyListener(
    private val fragment: SceneFragment,
    private val startTime: Long
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        EventTracker.end("ai.preload.layoutReady", fragment, startTime, "")
        // The time is reported even when the fragment has gone; only the refresh needs an attached
        // fragment that still has a view.
        if (!fragment.isAdded || fragment.view == null) return
        fragment.refreshAiEntryForScene()
    }
}
