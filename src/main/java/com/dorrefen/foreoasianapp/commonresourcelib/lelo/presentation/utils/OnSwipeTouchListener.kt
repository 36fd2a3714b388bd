/*
 * Passes each touch event of the view it is set on to a GestureDetector, which reports flings back
 * through onFling. A fling is judged only along its larger axis, and one of the four swipe hooks
 * runs only when both the distance and the speed on that axis exceed 100. Subclasses override just
 * the hooks they need; the others do nothing.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.utils

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Turns flings on a view into swipes in the four directions; override the ones that matter.
 */
open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true here makes onTouch report the down event as consumed, so the view keeps
        // receiving the rest of the gesture and a fling can be detected.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Without a start event there is no distance to measure, so no swipe is reported.
            val start = e1 ?: return false
            val diffX = e2.x - start.x
            val diffY = e2.y - start.y
            // Example: diffX = -150 and diffY = 40 is horizontal, so with a horizontal speed above
            // 100 onSwipeLeft runs. Equal magnitudes fall to the vertical branch.
            if (abs(diffX) > abs(diffY)) {
                if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) onSwipeRight() else onSwipeLeft()
                    return true
                }
            } else if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                if (diffY > 0) onSwipeBottom() else onSwipeTop()
                return true
            }
            return false
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    open fun onSwipeRight() {}

    open fun onSwipeLeft() {}

    open fun onSwipeTop() {}

    open fun onSwipeBottom() {}

    private companion object {
        /**
         * Distance is in pixels of the event coordinates, and speed is in pixels per second as
         * GestureDetector reports it.
         */
        const val SWIPE_THRESHOLD = 100
        const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
