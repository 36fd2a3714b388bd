/*
 * Moves every registered view sideways off the screen or back, driven by horizontal swipes or by
 * toggle(). onInterceptTouchEvent records where the finger lands and takes over a gesture once it
 * runs mostly sideways, unless it began over a shown registered pager. onTouchEvent then waits for
 * the finger to lift and uses the sign of the drag and slideDirection to pick clear or restore.
 * animateTo moves all views together through one animator and reports a change of state to the
 * listener.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.clearscreen

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * A layout whose registered views a horizontal swipe moves off the screen ("clear screen") and a
 * swipe the other way brings back. Swipes that start on the registered view pagers stay with
 * the pagers. While disabled it ignores swipes.
 */
class ClearScreenLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnSlideClearListener {
        fun onCleared()
        fun onRestored()
    }

    /**
     * The first view's translationX is the start point of each animation, so all views are
     * expected to share one offset.
     */
    private val clearViews = mutableListOf<View>()
    private var viewPager2s: List<ViewPager2> = emptyList()
    private var slideDirection = SlideDirection.RIGHT
    private var listener: OnSlideClearListener? = null
    /**
     * Pixels a finger must travel before a drag counts as a swipe.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    /**
     * Set as soon as an animation starts, not when it ends.
     */
    private var isCleared = false
    private var animator: ValueAnimator? = null

    fun addClearViews(vararg views: View) {
        views.forEach { if (!clearViews.contains(it)) clearViews.add(it) }
    }

    fun setSlideDirection(slideDirection: SlideDirection) {
        this.slideDirection = slideDirection
    }

    fun setOnSlideListener(listener: OnSlideClearListener) {
        this.listener = listener
    }

    fun setViewPager2(viewPager2s: List<ViewPager2>) {
        this.viewPager2s = viewPager2s
    }

    /**
     * Puts the views back at once, without telling the listener.
     */
    fun restoreWithoutAnim() {
        // Cancelled first so a running animation's update cannot move the views again after they
        // are reset to 0.
        animator?.cancel()
        isCleared = false
        clearViews.forEach { it.translationX = 0f }
    }

    /**
     * Clears a restored screen, restores a cleared one.
     */
    fun toggle() {
        if (isCleared) restore() else clear()
    }

    private fun clear() = animateTo(true)

    private fun restore() = animateTo(false)

    private fun animateTo(cleared: Boolean) {
        animator?.cancel()
        // With RIGHT and a width of 1080 the views clear to 1080; with LEFT they clear to -1080.
        val sign = if (slideDirection == SlideDirection.RIGHT) 1 else -1
        // Starting from the current offset lets a reversal mid-way continue smoothly: at 540,
        // restore animates 540 to 0.
        val start = clearViews.firstOrNull()?.translationX ?: 0f
        val end = if (cleared) sign * width.toFloat() else 0f
        animator = ValueAnimator.ofFloat(start, end).apply {
            duration = ANIMATION_DURATION
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                clearViews.forEach { it.translationX = value }
            }
            start()
        }
        // The listener fires once per change, when the animation starts; clearing an already
        // cleared screen re-animates silently.
        if (isCleared != cleared) {
            isCleared = cleared
            if (cleared) listener?.onCleared() else listener?.onRestored()
        }
    }

    private fun isOnViewPager(x: Float, y: Float): Boolean {
        val rect = Rect()
        val location = IntArray(2)
        // Adds this layout's screen position to the local touch point before testing it against
        // each pager's visible rectangle.
        getLocationOnScreen(location)
        return viewPager2s.any { pager ->
            pager.isShown && pager.getGlobalVisibleRect(rect) &&
                rect.contains((x + location[0]).toInt(), (y + location[1]).toInt())
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                val dy = ev.y - downY
                // The test uses the landing point, not the current one. A drag of dx 30, dy 10 is
                // taken once 30 exceeds touchSlop; dx 10, dy 30 stays with the children.
                if (abs(dx) > touchSlop && abs(dx) > abs(dy) && !isOnViewPager(downX, downY)) {
                    return true
                }
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            // Claiming DOWN keeps the rest of the gesture coming here when no child took it.
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_UP -> {
                val dx = event.x - downX
                // Acts only on lift: the views do not follow the finger, and this path does not
                // compare dx with dy.
                if (abs(dx) > touchSlop) {
                    // With RIGHT, dx +200 clears and dx -200 restores; LEFT reverses both.
                    val towardsClear = (dx > 0) == (slideDirection == SlideDirection.RIGHT)
                    if (towardsClear) clear() else restore()
                }
            }
        }
        return true
    }

    companion object {
        private const val ANIMATION_DURATION = 300L
    }
}
