/*
 * Runs a countdown on a TextView, showing whole seconds left and keeping the view unclickable on
 * each tick, then clearing the text and re-enabling clicks when the timer finishes.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.peach.calibration

import android.os.CountDownTimer
import android.widget.TextView

class PeachCountDownTimer(private val mTextView: TextView, millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        mTextView.isClickable = false
        // Adding one to the whole-second floor shows 2999 ms as 3 and 500 ms as 1, so a tick never
        // reads 0.
        mTextView.text = "${(millisUntilFinished / 1000) + 1}"

    }

    override fun onFinish() {
        mTextView.text = ""
        mTextView.isClickable = true
    }

}
