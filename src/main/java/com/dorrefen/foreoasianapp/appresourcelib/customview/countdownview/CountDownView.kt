package com.dorrefen.foreoasianapp.appresourcelib.customview.countdownview

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Counts down whole seconds, showing the seconds left, e.g. on a splash page before it is
 * skipped. onFinish runs once the count reaches 0.
 */
class CountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var timer: CountDownTimer? = null

    /**
     * Starts counting down from seconds, replacing a count already running.
     */
    fun start(seconds: Int, onFinish: (() -> Unit)? = null) {
        timer?.cancel()
        text = seconds.toString()
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                text = ((millisUntilFinished + 999) / 1000).toString()
            }

            override fun onFinish() {
                text = "0"
                onFinish?.invoke()
            }
        }.start()
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        timer = null
        super.onDetachedFromWindow()
    }
}
