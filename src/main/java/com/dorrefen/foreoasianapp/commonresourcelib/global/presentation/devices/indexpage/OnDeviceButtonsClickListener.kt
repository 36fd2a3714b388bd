package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets taps on the device buttons reach the buttons, and hands every other touch on the list to
 * onTouchEvent, for the page to move its bottom sheet with.
 */
abstract class OnDeviceButtonsClickListener(recyclerView: RecyclerView) :
    RecyclerView.OnItemTouchListener {

    private val gestureDetector =
        GestureDetector(recyclerView.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean = true
        })

    abstract fun onTouchEvent(event: MotionEvent)

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (!gestureDetector.onTouchEvent(e)) {
            onTouchEvent(e)
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        onTouchEvent(e)
    }
}
