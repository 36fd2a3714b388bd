/*
 * Shows a non-cancelable dialog listing the coupon codes from one points exchange record, with a
 * copy button beside each code. The companion show() creates and shows the dialog, which runs
 * onCreate to look up the views and wire the buttons. Only then does it pass the record to
 * setIntegralExchangeLogDto, which fills the texts and decides which code blocks and the divider
 * are visible. The copy buttons read the code back from the text views and place it on the system
 * clipboard.
 */
package com.dorrefen.kotlin.ui.pointexchange

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.bean.IntegralExchangeLogDto
import com.dorrefen.foreoasianapp.utils.DToast
import com.dorrefen.foreoasianapp.utils.DisplayUtils

class PointExchangeCouponsDialog : Dialog {

    constructor(context: Context) : super(context)

    private var tvTitle: TextView? = null
    private var tvProjectCode: TextView? = null
    /**
     * Divider between the two code blocks, made visible only when both blocks are showing.
     */
    private var viewDashLine: View? = null
    private var tvCashCode: TextView? = null
    private var llProjectCode: LinearLayout? = null
    private var llCashCode: LinearLayout? = null
    private var tvCopyProjectCode: TextView? = null
    private var tvCopyCashCode: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_point_exchange_coupons_dialog)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // With cancel and outside-touch disabled, the back key and taps outside do nothing, so the
        // iv_cancel icon is how the user closes the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        tvTitle = findViewById(R.id.tv_title)
        tvProjectCode = findViewById(R.id.tv_project_code)
        viewDashLine = findViewById(R.id.view_dash_line)
        tvCashCode = findViewById(R.id.tv_cash_code)
        llProjectCode = findViewById(R.id.ll_project_code)
        llCashCode = findViewById(R.id.ll_cash_code)
        tvCopyProjectCode = findViewById(R.id.tv_copy_project_code)
        tvCopyCashCode = findViewById(R.id.tv_copy_cash_code)
        findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {
            dismiss()
        }
        tvCopyProjectCode?.setOnClickListener {
            // Copies whatever the code view currently shows, which is the value set by the last
            // setIntegralExchangeLogDto call.
            setClipboardText(tvProjectCode?.text.toString())
            DToast.showShort(R.string.user_point_copy_success)
        }
        tvCopyCashCode?.setOnClickListener {
            setClipboardText(tvCashCode?.text.toString())
            DToast.showShort(R.string.user_point_copy_success)
        }
    }

    /**
     * Wraps the text in an unlabeled plain-text clip; if the clipboard service is unavailable, the
     * copy is skipped without an error.
     */
    fun setClipboardText(text : String){
        val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText(null, text)
        if (cmb != null) {
            cmb.setPrimaryClip(clip)
        }
    }

    /**
     * Needs onCreate to have run first; before that every view field is null, and each assignment
     * here is skipped by the safe calls.
     */
    fun setIntegralExchangeLogDto(integralExchangeLogDto: IntegralExchangeLogDto) {
        tvTitle?.text = integralExchangeLogDto.exchangeName
        // Uses the lannExchange coupon when present and falls back to giftCardExchange; if both
        // are null, both codes read as empty and both blocks end up hidden.
        val lannExchangeCoupon = integralExchangeLogDto.lannExchange
            ?: integralExchangeLogDto.giftCardExchange
        if (!TextUtils.isEmpty(lannExchangeCoupon?.projectCoupon)) {
            tvProjectCode?.text = lannExchangeCoupon?.projectCoupon
            llProjectCode?.visibility = View.VISIBLE
            // Puts a 27dp gap above the cash block so it stands apart from the visible project
            // block; the else branch resets the gap to 0 so the cash block has no top gap.
            llCashCode?.let {
                (it.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    DisplayUtils.dp2px(it.context, 27f)
            }
        } else {
            llProjectCode?.visibility = View.GONE
            llCashCode?.let {
                (it.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
            }
        }
        if (!TextUtils.isEmpty(lannExchangeCoupon?.cashCoupon)) {
            tvCashCode?.text = lannExchangeCoupon?.cashCoupon
            llCashCode?.visibility = View.VISIBLE
        } else {
            llCashCode?.visibility = View.GONE
        }
        // Example: projectCoupon set and cashCoupon empty leaves the project block visible and the
        // cash block gone, so the divider is gone too.
        if (llProjectCode?.visibility == View.VISIBLE && llCashCode?.visibility == View.VISIBLE) {
            viewDashLine?.visibility = View.VISIBLE
        } else {
            viewDashLine?.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Calls show() before filling in the record because the views are found in onCreate, which
         * runs during the first show(); in the reverse order the data would be dropped.
         */
        fun show(
            context: Context,
            integralExchangeLogDto: IntegralExchangeLogDto
        ): PointExchangeCouponsDialog {
            val pointExchangeCouponsDialog = PointExchangeCouponsDialog(context)
            pointExchangeCouponsDialog.show()
            pointExchangeCouponsDialog.setIntegralExchangeLogDto(integralExchangeLogDto)
            return pointExchangeCouponsDialog
        }
    }
}
