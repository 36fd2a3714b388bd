/*
 * Shows a non-cancelable dialog asking whether to continue an exchange. The right button runs the
 * stored callback and then dismisses, while the left button only dismisses. The companion show()
 * displays the dialog and then stores the callback, which is read only when the right button is
 * clicked.
 */
package com.dorrefen.kotlin.ui.pointexchange

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.dorrefen.foreoasianapp.R

class PointExchangeTipDialog: Dialog {

    /**
     * Null until it is set; a right-button tap with no callback just closes the dialog.
     */
    private var continueExchangeCallback: (() -> Unit)? = null

    constructor(context: Context) : super(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_point_exchange_tip)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<View>(R.id.tv_left_btn).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.tv_right_btn).setOnClickListener {
            // The callback runs before dismiss(), so it executes while the dialog is still
            // showing.
            continueExchangeCallback?.invoke()
            dismiss()
        }
    }

    fun setContinueExchangeCallback(continueExchangeCallback: () -> Unit) {
        this.continueExchangeCallback = continueExchangeCallback
    }

    companion object{
        fun show(context: Context, continueExchangeCallback: () -> Unit): PointExchangeTipDialog {
            val pointExchangeTipDialog = PointExchangeTipDialog(context)
            pointExchangeTipDialog.show()
            pointExchangeTipDialog.setContinueExchangeCallback(continueExchangeCallback)
            return pointExchangeTipDialog
        }
    }
}
