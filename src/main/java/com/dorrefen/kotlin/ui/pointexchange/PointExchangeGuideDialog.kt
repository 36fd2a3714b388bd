/*
 * Shows a non-cancelable AlertDialog with a title and a guide text rendered from HTML, closed
 * through its cancel icon. The companion show() displays the dialog first so that onCreate can
 * bind the two text views. It then sets the title and passes the guide string through the Html
 * helper's fromHtml to get styled text.
 */
package com.dorrefen.kotlin.ui.pointexchange

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dorrefen.foreoasianapp.R
import com.zzhoujay.html.Html

class PointExchangeGuideDialog : AlertDialog {

    constructor(context: Context) : super(context)

    private var tvTitle: TextView? = null
    private var tvGuide: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_point_exchange_guide_dialog)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        initView()
    }

    private fun initView() {
        tvTitle = findViewById(R.id.tv_title)
        tvGuide = findViewById(R.id.tv_guide)
        // The lookup is null-safe, so a layout without iv_cancel still opens, just with no close
        // control.
        findViewById<ImageView>(R.id.iv_cancel)?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * This overload takes a String, so show() calls it rather than Dialog.setTitle; it writes into
     * tv_title instead of the window title.
     */
    private fun setTitle(title: String) {
        tvTitle?.text = title
    }

    private fun setPointExchangeGuide(pointExchangeGuide: String) {
        tvGuide?.text = Html.fromHtml(pointExchangeGuide)
    }

    companion object {
        fun show(
            context: Context,
            title: String,
            pointExchangeGuide: String
        ): PointExchangeGuideDialog {
            val pointExchangeGuideDialog = PointExchangeGuideDialog(context)
            pointExchangeGuideDialog.show()
            pointExchangeGuideDialog.setTitle(title)
            pointExchangeGuideDialog.setPointExchangeGuide(pointExchangeGuide)
            return pointExchangeGuideDialog
        }
    }
}
