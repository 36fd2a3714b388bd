/*
 * Builds its content in code: a vertical column holding the message and the retry button, centred
 * in the frame; renderTheme recolours it for a given theme, and setOnRetryListener swaps the
 * action the button runs.
 */
package com.dorrefen.foreoasianapp.appresourcelib.customview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.google.android.material.color.MaterialColors

/**
 * Full-screen view shown when a page request failed: a message and a retry button. The button runs
 * the retry listener and does nothing while there is none.
 */
class RequestErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var onRetryListener: (() -> Unit)? = null
    private val messageView = TextView(context)
    private val retryButton = AppCompatButton(context)

    init {
        // Being clickable, the view takes the touches that land on it, so the screen beneath does
        // not react while it is shown.
        isClickable = true
        // 24dp in pixels, used both as the column's padding and as the space above the button.
        val padding = (24 * resources.displayMetrics.density).toInt()
        messageView.gravity = Gravity.CENTER
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        messageView.setText(R.string.network_error_dialog_message)
        retryButton.setText(R.string.find_device_bl_retry_dialog_retry)
        // The listener is read at tap time, so one set after construction still applies.
        retryButton.setOnClickListener { onRetryListener?.invoke() }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
            addView(messageView, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            addView(retryButton, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                topMargin = padding
            })
        }
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /**
     * Passing null leaves the button without an action.
     */
    fun setOnRetryListener(onRetryListener: (() -> Unit)?) {
        this.onRetryListener = onRetryListener
    }

    /**
     * Takes the background and text colours of the theme, so the view matches the screen it
     * covers.
     */
    fun renderTheme(themeResId: Int) {
        // Wrapping the context lets the theme's attributes be resolved without changing the view's
        // own theme; white and black are the fallbacks when the theme does not define them.
        val themed = ContextThemeWrapper(context, themeResId)
        setBackgroundColor(MaterialColors.getColor(themed, R.attr.appResourceBackground, Color.WHITE))
        messageView.setTextColor(MaterialColors.getColor(themed, android.R.attr.textColorPrimary, Color.BLACK))
    }
}
