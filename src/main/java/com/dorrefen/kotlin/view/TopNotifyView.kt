package com.dorrefen.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A notice bar at the top of a page: it shows the messages added to it, one line each, and is
 * hidden while it has none.
 */
class TopNotifyView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private val messages = mutableListOf<String>()

    init {
        gravity = Gravity.CENTER_VERTICAL
        visibility = GONE
    }

    /**
     * Blank messages are ignored.
     */
    fun addData(message: String?) {
        if (message.isNullOrBlank()) return
        messages.add(message)
        text = messages.joinToString("\n")
        visibility = VISIBLE
    }
}
