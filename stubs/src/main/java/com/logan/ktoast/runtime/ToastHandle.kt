// Stand-in for KToast (com.logan.ktoast.runtime): ToastHandle, a toast that has been shown, which can be taken down
// before its time.
package com.logan.ktoast.runtime

import android.widget.Toast

class ToastHandle internal constructor(private val toast: Toast) {
    internal var cancelled = false

    fun cancel() {
        cancelled = true
        toast.cancel()
    }
}
