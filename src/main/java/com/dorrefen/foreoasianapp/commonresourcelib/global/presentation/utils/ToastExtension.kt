/*
 * Shows a message through the library's toastHandle from a Context, Fragment or View. Each
 * receiver is ignored, so all three extensions behave the same.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.logan.ktoast.runtime.KToastCallbacks
import com.logan.ktoast.toastHandle

fun Context.toast(msg: String, duration: Int = Toast.LENGTH_SHORT, onHidden: (() -> Unit)? = null) {
    // The callbacks object's second slot gets a two-argument lambda that ignores both arguments
    // and runs onHidden when one is given.
    msg.toastHandle(
        duration,
        null,
        KToastCallbacks(null, { _, _ -> onHidden?.invoke() }, null, null)
    )
}

fun Fragment.toast(msg: String, duration: Int = Toast.LENGTH_SHORT, onHidden: (() -> Unit)? = null) {
    msg.toastHandle(
        duration,
        null,
        KToastCallbacks(null, { _, _ -> onHidden?.invoke() }, null, null)
    )
}

fun View.toast(msg: String, duration: Int = Toast.LENGTH_SHORT, onHidden: (() -> Unit)? = null) {
    msg.toastHandle(
        duration,
        null,
        KToastCallbacks(null, { _, _ -> onHidden?.invoke() }, null, null)
    )
}
