/*
 * Reveals a menu behind a row by sliding a content child left with translationX, limited to the
 * menu child's width. Horizontal drags past the touch slop are claimed, and the parent is asked
 * not to intercept them. On release, the content snaps open or closed depending on whether it has
 * moved past half the menu width. Swipes, openMenu, closeMenu and bindMenuState all go through
 * setMenuState. setMenuState records menuOpen and calls the listener only when the state changed
 * and notification was requested. bindMenuState moves instantly and never notifies.
 */
package soldafen.nginx.annularlight.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import soldafen.nginx.annularlight.R
import kotlin.math.abs

class MessageSwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var contentView: View? = null
    private var menuView: View? = null

    private var downX = 0f
    private var downY = 0f
    /**
     * Keeps the start position so a drag on an open row continues from -menuWidth instead of
     * jumping.
     */
    private var startTranslationX = 0f
    private var isSwiping = false
    private var menuOpen = false
    private var onMenuStateChange: ((Boolean) -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        contentView = findViewById(R.id.layout_message_content)
        menuView = findViewById(R.id.layout_delete_container)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Before both children are found and the menu has a width, the layout behaves as a plain
        // FrameLayout.
        if (!canSwipe()) return super.onInterceptTouchEvent(ev)

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                startTranslationX = currentTranslationX()
                isSwiping = false
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                val dy = ev.y - downY
                if (abs(dx) > touchSlop && abs(dx) > abs(dy)) {
                    // Stops a scrolling parent from taking the gesture once the swipe is
                    // horizontal.
                    parent?.requestDisallowInterceptTouchEvent(true)
                    isSwiping = true
                    return true
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                isSwiping = false
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!canSwipe()) return super.onTouchEvent(event)

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                startTranslationX = currentTranslationX()
                isSwiping = false
                // Returning true on down is needed to receive the following move and up events.
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - downX
                val dy = event.y - downY

                // A swipe can also start here when touches reach this view directly and
                // interception did not claim them.
                if (!isSwiping && abs(dx) > touchSlop && abs(dx) > abs(dy)) {
                    isSwiping = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }

                if (isSwiping) {
                    val menuWidth = menuWidth.toFloat()
                    // Example: with a 200 px menu and the row open at -200, dx +50 gives -150;
                    // from closed, dx +40 stays clamped at 0.
                    val nextTranslation = (startTranslationX + dx).coerceIn(-menuWidth, 0f)
                    moveContentTo(nextTranslation)
                    return true
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                if (isSwiping) {
                    settleMenu()
                    isSwiping = false
                    parent?.requestDisallowInterceptTouchEvent(false)
                    return true
                }
            }
        }

        return super.onTouchEvent(event)
    }

    fun bindMenuState(isOpen: Boolean) {
        // Sets the position without animation or callback, though menuOpen is still updated.
        setMenuState(isOpen = isOpen, animated = false, notify = false)
    }

    fun openMenu(animated: Boolean = true) {
        setMenuState(isOpen = true, animated = animated, notify = true)
    }

    fun closeMenu(animated: Boolean = true) {
        setMenuState(isOpen = false, animated = animated, notify = true)
    }

    fun setOnMenuStateChangeListener(listener: ((Boolean) -> Unit)?) {
        onMenuStateChange = listener
    }

    fun isMenuOpen(): Boolean = menuOpen

    private fun canSwipe(): Boolean = contentView != null && menuWidth > 0

    private fun currentTranslationX(): Float = contentView?.translationX ?: 0f

    private fun moveContentTo(translationX: Float) {
        contentView?.translationX = translationX
    }

    private fun settleMenu() {
        // Example: with a 200 px menu, translation -100 opens it and -99 closes it.
        val shouldOpen = abs(currentTranslationX()) >= menuWidth / 2f
        setMenuState(isOpen = shouldOpen, animated = true, notify = true)
    }

    private fun setMenuState(isOpen: Boolean, animated: Boolean, notify: Boolean) {
        val width = menuWidth
        val content = contentView
        if (content == null || width <= 0) {
            // Views not laid out yet; retry after the next layout pass
            post { setMenuState(isOpen, animated, notify) }
            return
        }

        val targetTranslation = if (isOpen) -width.toFloat() else 0f
        // Cancelling a running animation also skips its end action, so only the newest target's
        // state is dispatched.
        content.animate().cancel()

        if (animated) {
            content.animate()
                .translationX(targetTranslation)
                .setDuration(180L)
                .withEndAction {
                    // menuOpen changes only when the animation ends, so isMenuOpen reports the old
                    // state for those 180 ms.
                    dispatchMenuStateChanged(isOpen, notify)
                }
                .start()
        } else {
            moveContentTo(targetTranslation)
            dispatchMenuStateChanged(isOpen, notify)
        }
    }

    private fun dispatchMenuStateChanged(isOpen: Boolean, notify: Boolean) {
        // Repeated requests for the current state update nothing visible to the listener.
        val changed = menuOpen != isOpen
        menuOpen = isOpen
        if (changed && notify) {
            onMenuStateChange?.invoke(isOpen)
        }
    }

    /**
     * Stays 0 until the menu child is laid out, which disables swiping and defers setMenuState.
     */
    private val menuWidth: Int
        get() = menuView?.width ?: 0
}
