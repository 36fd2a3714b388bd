package com.dorrefen.foreoapp.faqcare.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/**
 * A NestedScrollView that reports its scroll offsets and whether it is being dragged, flung or
 * has come to rest. With a stop slop set, a fling that passes that offset stops there.
 */
class FaqCareNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    enum class ScrollState {
        IDLE,
        TOUCH_SCROLL,
        FLING
    }

    interface AddScrollChangeListener {
        fun onScrollChange(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
        fun onScrollState(state: ScrollState)
    }

    private val listeners = mutableListOf<AddScrollChangeListener>()

    private var scrollState = ScrollState.IDLE
    private var isTouching = false
    private var stopScrollSlop = 0
    private var lastCheckedScrollY = 0

    /**
     * Checks a short while after the last movement whether the offset still changes; once it no
     * longer does and no finger is down, the view is at rest.
     */
    private val idleCheck = object : Runnable {
        override fun run() {
            if (isTouching) return
            if (scrollY == lastCheckedScrollY) {
                updateScrollState(ScrollState.IDLE)
            } else {
                lastCheckedScrollY = scrollY
                postDelayed(this, IDLE_CHECK_DELAY)
            }
        }
    }

    fun addScrollChangeListener(listener: AddScrollChangeListener) {
        listeners.add(listener)
    }

    /**
     * The offset a fling stops at; 0 lets flings run out.
     */
    fun setStopScrollSlop(slop: Int) {
        stopScrollSlop = slop
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isTouching = true
                removeCallbacks(idleCheck)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isTouching = false
                if (scrollState == ScrollState.TOUCH_SCROLL) {
                    updateScrollState(ScrollState.FLING)
                }
                lastCheckedScrollY = scrollY
                removeCallbacks(idleCheck)
                postDelayed(idleCheck, IDLE_CHECK_DELAY)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (isTouching) {
            updateScrollState(ScrollState.TOUCH_SCROLL)
        } else {
            if (scrollState == ScrollState.FLING && stopScrollSlop > 0 &&
                ((oldt < stopScrollSlop && t >= stopScrollSlop) || (oldt > stopScrollSlop && t <= stopScrollSlop))
            ) {
                // Stopping the fling leaves the view exactly at the slop.
                fling(0)
                scrollTo(scrollX, stopScrollSlop)
            }
            removeCallbacks(idleCheck)
            lastCheckedScrollY = scrollY
            postDelayed(idleCheck, IDLE_CHECK_DELAY)
        }
        listeners.forEach { it.onScrollChange(l, t, oldl, oldt) }
    }

    private fun updateScrollState(state: ScrollState) {
        if (scrollState == state) return
        scrollState = state
        listeners.forEach { it.onScrollState(state) }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(idleCheck)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val IDLE_CHECK_DELAY = 80L
    }
}
