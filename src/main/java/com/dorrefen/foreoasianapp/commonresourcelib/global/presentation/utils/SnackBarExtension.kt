package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import java.lang.ref.WeakReference

// The snackbar shown last, so snackDismiss can take it down.
private var shownSnackbar: WeakReference<Snackbar>? = null

/**
 * Shows the message in an error-coloured snackbar that stays until it is dismissed; onDismissed
 * runs when it goes away.
 */
fun View.snackError(message: String, onDismissed: () -> Unit = {}) {
    val snackbar = Snackbar.make(this, message, Snackbar.LENGTH_INDEFINITE)
    snackbar.view.setBackgroundColor(ContextCompat.getColor(context, SnackBarDorrefenColor.ERROR.colorRes))
    snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            onDismissed()
        }
    })
    shownSnackbar = WeakReference(snackbar)
    snackbar.show()
}

/**
 * Dismisses the snackbar shown last, if it is still up.
 */
fun View.snackDismiss() {
    shownSnackbar?.get()?.dismiss()
    shownSnackbar = null
}
