/*
 * Shows a non-cancelable confirmation dialog whose left button runs a stored callback and then
 * dismisses, while its right button only dismisses, the reverse of the button roles in
 * PointExchangeTipDialog. The companion show() displays the dialog and then stores the callback
 * through setContinueExchangeCallback; the callback is read only at click time.
 */
package com.dorrefen.kotlin.ui.pointexchange

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.dorrefen.foreoasianapp.R

class UnRegisterAccountTipDialog: Dialog {

    /**
     * Null until it is set; a left-button tap with no callback just closes the dialog.
     */
    private var continueUnRegisterCallback: (() -> Unit)? = null

    constructor(context: Context) : super(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_unregister_account_tip)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<View>(R.id.tv_left_btn).setOnClickListener {
            // The callback runs before dismiss(), so it executes while the dialog is still
            // showing.
            continueUnRegisterCallback?.invoke()
            dismiss()
        }
        findViewById<View>(R.id.tv_right_btn).setOnClickListener {
            dismiss()
        }
    }

    fun setContinueExchangeCallback(continueUnRegisterCallback: () -> Unit) {
        this.continueUnRegisterCallback = continueUnRegisterCallback
    }

    companion object{
        fun show(context: Context, continueUnRegisterCallback: () -> Unit): UnRegisterAccountTipDialog {
            val pointExchangeTipDialog = UnRegisterAccountTipDialog(context)
            pointExchangeTipDialog.show()
            pointExchangeTipDialog.setContinueExchangeCallback(continueUnRegisterCallback)
            return pointExchangeTipDialog
        }
    }
}
