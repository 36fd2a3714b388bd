package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

/**
 * Counts down from mCountTime seconds to 0, showing the time left as "mm:ss".
 */
class CountdownTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Seconds left; set before start to choose where the countdown begins.
     */
    var mCountTime: Int = 0
        set(value) {
            field = value
            text = format(value)
        }

    private var timer: CountDownTimer? = null

    /**
     * Starts counting down from mCountTime; onTick gets the seconds left after every second,
     * down to 0.
     */
    fun start(onTick: (Int) -> Unit) {
        timer?.cancel()
        timer = object : CountDownTimer(mCountTime * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounded up, so the first tick right after start still shows the full time
                val left = ((millisUntilFinished + 999) / 1000).toInt()
                if (left != mCountTime) {
                    mCountTime = left
                    onTick(left)
                }
            }

            override fun onFinish() {
                mCountTime = 0
                onTick(0)
            }
        }.start()
    }

    /**
     * Stops the countdown where it is.
     */
    fun stop() {
        timer?.cancel()
        timer = null
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    private fun format(seconds: Int): String =
        String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60)
}
