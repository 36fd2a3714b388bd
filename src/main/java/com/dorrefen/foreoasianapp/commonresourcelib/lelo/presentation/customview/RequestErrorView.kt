/*
 * Full-screen network error view that inflates its layout into itself and forwards clicks on the
 * retry button to onRetryListener. Both constructors do the same setup, and with no listener set a
 * click does nothing.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import com.dorrefen.foreoasianapp.commonresourcelib.R

class RequestErrorView : FrameLayout {
    /**
     * The owner assigns this after construction; it is read at click time, so it can be replaced
     * later.
     */
    var onRetryListener: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.lelo_layout_network_error_fullscreen, this)
        findViewById<AppCompatButton>(R.id.retryButton).setOnClickListener {
            onRetryListener?.invoke()
        }
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.lelo_layout_network_error_fullscreen, this)
        findViewById<AppCompatButton>(R.id.retryButton).setOnClickListener {
            onRetryListener?.invoke()
        }
    }
}
