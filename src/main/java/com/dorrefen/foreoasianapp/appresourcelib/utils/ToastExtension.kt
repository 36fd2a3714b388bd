/*
 * Context, Fragment and View extensions that show a message through toastHandle on the string.
 * They forward an optional callback that runs when the toast hides. The receiver itself is not
 * passed on, so all three behave the same.
 */
package com.dorrefen.foreoasianapp.appresourcelib.utils

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.logan.ktoast.runtime.KToastCallbacks
import com.logan.ktoast.toastHandle

fun Context.toast(msg: String, duration: Int = Toast.LENGTH_SHORT, onHidden: (() -> Unit)? = null) {
    msg.toastHandle(
        duration = duration,
        callbacks = KToastCallbacks(
            onHidden = { _, reason ->
                if (onHidden != null) {
                    onHidden()
                }
            }
        )
    )
}

fun Fragment.toast(msg: String, duration: Int = Toast.LENGTH_SHORT, onHidden: (() -> Unit)? = null) {
    msg.toastHandle(
        duration = duration,
        callbacks = KToastCallbacks(
            onHidden = { _, reason ->
                if (onHidden != null) {
                    onHidden()
                }
            }
        )
    )
}

fun View.toast(msg: String, duration: Int = Toast.LENGTH_SHORT, onHidden: (() -> Unit)? = null) {
    msg.toastHandle(
        duration = duration,
        callbacks = KToastCallbacks(
            onHidden = { _, reason ->
                if (onHidden != null) {
                    onHidden()
                }
            }
        )
    )
}
