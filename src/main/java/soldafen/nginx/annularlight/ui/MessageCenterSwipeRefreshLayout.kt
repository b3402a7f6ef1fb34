/*
 * Implements a custom pull-to-refresh on top of SwipeRefreshLayout with the built-in spinner
 * hidden. A downward drag becomes a damped offset. The offset fades in a header view and slides a
 * message panel down from a position shifted up by the header height. On release past 80% of the
 * header height, startRefreshing holds the header open and calls the stored listener.
 * setRefreshing(false) later shows a "complete" text for a minimum time and then a delayed hide.
 * Views are bound after inflation through post, so until the header is bound and laid out its
 * height reads 0 and every offset method returns early. The refreshing state lives in this class
 * and the superclass is always told false.
 */
package soldafen.nginx.annularlight.ui

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ProgressBar
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import soldafen.nginx.annularlight.R
import kotlin.math.abs

class MessageCenterSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwipeRefreshLayout(context, attrs) {

    /**
     * The same slop threshold separates horizontal from vertical drags in both
     * onInterceptTouchEvent and onTouchEvent.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var refreshHeader: View? = null
    private var messagePanel: View? = null
    private var messageList: View? = null
    private var stateText: TextView? = null
    private var progressBar: ProgressBar? = null

    private var refreshListener: OnRefreshListener? = null
    /**
     * Own refresh flag reported by isRefreshing; while true, both touch methods refuse every
     * gesture.
     */
    private var refreshing = false
    private var isDragging = false
    private var startX = 0f
    private var startY = 0f
    /**
     * Last offset applied or targeted; completePull compares it with the trigger offset to decide
     * whether a release starts a refresh.
     */
    private var currentOffset = 0f
    /**
     * Taken from elapsedRealtime, so the minimum display time is unaffected by wall-clock changes.
     */
    private var refreshStartTime = 0L
    private val completeRunnable = Runnable {
        showRefreshComplete()
    }
    /**
     * refreshing is cleared only here, after the complete text has shown, so no new pull is
     * accepted until the header starts hiding.
     */
    private val hideHeaderRunnable = Runnable {
        refreshing = false
        setHeaderText(R.string.message_center_pull_refresh)
        applyOffset(0f)
    }

    init {
        // The built-in spinner is hidden; the custom header shows the refresh state.
        setColorSchemeColors(Color.TRANSPARENT)
        setProgressBackgroundColorSchemeColor(Color.TRANSPARENT)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding runs in a posted message after inflation; applyOffset(0f) then hides the header,
        // e.g. a 120 px header gives the panel translationY -120.
        post {
            bindViews()
            applyOffset(0f)
        }
    }

    override fun onDetachedFromWindow() {
        // Drops pending complete and hide steps so they cannot touch views after detach.
        removeCallbacks(completeRunnable)
        removeCallbacks(hideHeaderRunnable)
        super.onDetachedFromWindow()
    }

    override fun isRefreshing(): Boolean = refreshing

    override fun setOnRefreshListener(listener: OnRefreshListener?) {
        refreshListener = listener
        // The superclass gets no listener, so only startRefreshing with notifyListener = true ever
        // calls onRefresh.
        super.setOnRefreshListener(null)
    }

    override fun setRefreshing(refreshing: Boolean) {
        if (refreshing) {
            // A refresh started from code shows the header but does not call the listener back.
            startRefreshing(notifyListener = false)
        } else {
            finishRefreshing()
        }
        // Passing false every time keeps the stock spinner from appearing; state is tracked by the
        // custom flag.
        super.setRefreshing(false)
    }

    override fun canChildScrollUp(): Boolean {
        val list = messageList
        return if (list != null) {
            list.canScrollVertically(-1)
        } else {
            super.canChildScrollUp()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Gestures are left to children while disabled, refreshing, or when the list can still
        // scroll up.
        if (!isEnabled || refreshing || canChildScrollUp()) {
            isDragging = false
            return false
        }

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                removeCallbacks(completeRunnable)
                removeCallbacks(hideHeaderRunnable)
                startX = ev.x
                startY = ev.y
                isDragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - startY
                val dx = ev.x - startX
                // A mostly horizontal move past the slop is given up to children.
                if (abs(dx) > touchSlop && abs(dx) > abs(dy)) {
                    isDragging = false
                    return false
                }
                // Only a downward, mostly vertical move past the slop is claimed for the pull.
                if (dy > touchSlop && dy > abs(dx)) {
                    isDragging = true
                    return true
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                isDragging = false
            }
        }

        return isDragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!isEnabled || refreshing) return false

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - startX
                val dy = ev.y - startY
                if (abs(dx) > touchSlop && abs(dx) > abs(dy)) {
                    isDragging = false
                    return false
                }
                // Damped pull distance past the touch slop
                val pullDistance = (dy - touchSlop).coerceAtLeast(0f) * 0.55f
                // Example: dy 100 with slop 16 gives (100 - 16) × 0.55 = 46.2 px of offset.
                updatePullOffset(pullDistance)
                return true
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                completePull()
                isDragging = false
                return true
            }
        }

        return super.onTouchEvent(ev)
    }

    private fun bindViews() {
        refreshHeader = findViewById(R.id.ll_refresh_header)
        messagePanel = findViewById(R.id.ll_message_panel)
        messageList = findViewById(R.id.rv_message_list)
        stateText = findViewById(R.id.tv_refresh_state)
        progressBar = findViewById(R.id.pb_refresh)
    }

    private fun updatePullOffset(distance: Float) {
        val headerHeight = getHeaderHeight()
        if (headerHeight <= 0) return
        // Clamping stops the pull at one header height however far the finger goes.
        currentOffset = distance.coerceIn(0f, headerHeight.toFloat())
        setHeaderText(R.string.message_center_pull_refresh)
        applyOffset(currentOffset)
    }

    private fun completePull() {
        val triggerOffset = getTriggerOffset()
        // Example: a 120 px header needs an offset of at least 96 px to start a refresh.
        if (currentOffset >= triggerOffset) {
            startRefreshing(notifyListener = true)
        } else {
            animateOffsetTo(0f)
        }
    }

    private fun startRefreshing(notifyListener: Boolean) {
        // A second start while already refreshing is ignored, so the listener fires at most once
        // per refresh.
        if (refreshing) return
        refreshing = true
        refreshStartTime = SystemClock.elapsedRealtime()
        setHeaderText(R.string.message_center_refreshing)
        // Animating to the full header height keeps the header open and fully opaque during the
        // refresh.
        animateOffsetTo(getHeaderHeight().toFloat())
        if (notifyListener) {
            refreshListener?.onRefresh()
        }
    }

    private fun finishRefreshing() {
        // Without an active refresh, finishing only collapses the header.
        if (!refreshing) {
            animateOffsetTo(0f)
            return
        }

        removeCallbacks(completeRunnable)
        removeCallbacks(hideHeaderRunnable)
        // Keep the refreshing state visible for at least 500 ms
        val elapsed = SystemClock.elapsedRealtime() - refreshStartTime
        // Example: 200 ms after the start the complete step waits 300 ms; after 700 ms it runs at
        // once.
        val delay = (500L - elapsed).coerceAtLeast(0L)
        postDelayed(completeRunnable, delay)
    }

    private fun showRefreshComplete() {
        setHeaderText(R.string.message_center_refresh_complete)
        animateOffsetTo(getHeaderHeight().toFloat())
        // The complete text stays for 450 ms before hideHeaderRunnable collapses the header.
        postDelayed(hideHeaderRunnable, 450L)
    }

    private fun applyOffset(offset: Float) {
        val headerHeight = getHeaderHeight()
        if (headerHeight <= 0) return
        currentOffset = offset
        // Header alpha follows the pull fraction, e.g. 60 of 120 px gives 0.5.
        val progress = (offset / headerHeight.toFloat()).coerceIn(0f, 1f)
        refreshHeader?.alpha = progress
        // Offset 0 keeps the panel shifted up by the header height; offset equal to the height
        // gives translationY 0.
        messagePanel?.translationY = offset - headerHeight
    }

    private fun animateOffsetTo(targetOffset: Float) {
        // Running animations are cancelled so a new target replaces rather than competes with the
        // old one.
        messagePanel?.animate()?.cancel()
        refreshHeader?.animate()?.cancel()
        val headerHeight = getHeaderHeight()
        if (headerHeight <= 0) return
        // The offset is recorded as the target immediately, not when the 180 ms animation ends.
        currentOffset = targetOffset
        val progress = (targetOffset / headerHeight.toFloat()).coerceIn(0f, 1f)
        messagePanel?.animate()
            ?.translationY(targetOffset - headerHeight)
            ?.setDuration(180L)
            ?.start()
        refreshHeader?.animate()
            ?.alpha(progress)
            ?.setDuration(180L)
            ?.start()
    }

    private fun setHeaderText(textRes: Int) {
        stateText?.setText(textRes)
        // The progress bar is shown only while the refreshing text is displayed.
        progressBar?.visibility =
            if (textRes == R.string.message_center_refreshing) View.VISIBLE else View.GONE
    }

    private fun getTriggerOffset(): Float = getHeaderHeight() * 0.8f

    /**
     * Reads 0 until the header is bound and measured.
     */
    private fun getHeaderHeight(): Int {
        return refreshHeader?.height ?: 0
    }
}
