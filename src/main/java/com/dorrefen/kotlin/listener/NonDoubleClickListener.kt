/*
 * Forwards a click to either a wrapped View.OnClickListener or a Kotlin lambda, but only when
 * enough time has passed since the last forwarded click, tracked in the shared last timestamp.
 */
package com.dorrefen.kotlin.listener

import android.view.View

class NonDoubleClickListener : View.OnClickListener {
    private var delegateListener: View.OnClickListener? = null
    private var listener: ((View?) -> Unit)? = null
    var last = 0L
    private var limt = 5000.0

    constructor(listener: View.OnClickListener) {
        delegateListener = listener
    }

    constructor(listener: (View?) -> Unit) {
        this.listener = listener
    }

    // Clicks arriving within limt milliseconds of the previous accepted click are ignored
    override fun onClick(v: View?) {
        // While last is still 0 the click passes; with last=1000, a click at 4000 gives 3000 <
        // 5000 and is dropped.
        if (last <= 0 || System.currentTimeMillis() - last >= limt) {
            last = System.currentTimeMillis()
            if (delegateListener != null) {
                delegateListener?.onClick(v)
            } else {
                listener?.invoke(v)
            }
        }
    }
}
