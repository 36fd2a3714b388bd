/*
 * Shows one view, built by a factory that DebugLauncher.preview stores in the companion field
 * before starting this activity. onCreate reads that field, finishes at once if it is empty, and
 * otherwise centres the built view at its own size on a full-screen coloured background. onDestroy
 * clears the field.
 */
package com.dorrefen.foreoasianapp.appresourcelib.utils.debuglauncher

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class DebugViewActivity : Activity() {

    companion object {
        /**
         * This field is static and shared by all instances, so it must be set before the activity
         * starts.
         */
        var viewFactory: ((Context) -> View)? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val factory = viewFactory
        // If the activity is started without a factory, for example after an earlier instance
        // cleared the field, it closes without showing anything.
        if (factory == null) {
            finish()
            return
        }

        val container = FrameLayout(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(0xFFF5F5F5.toInt())
        }

        // The factory receives this activity as its Context.
        val child = factory(this)

        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }

        container.addView(child, lp)
        setContentView(container)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the field releases the factory and anything it captured once the preview
        // closes.
        viewFactory = null
    }
}
