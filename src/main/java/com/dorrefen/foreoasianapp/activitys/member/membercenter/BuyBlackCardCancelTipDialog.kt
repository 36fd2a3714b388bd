/*
 * Asks the user whether to keep paying after backing out of a black card purchase, with a message
 * that includes the money they would save. The static show method opens the dialog first, so that
 * onCreate binds the views and button listeners, and then fills the message and stores the
 * callback. Each button reports its choice to that callback and then closes the dialog.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.CustomerTagHandler
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.HtmlParser
import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils

class BuyBlackCardCancelTipDialog(mContext: Context) :
    Dialog(mContext) {
    var tv_left_btn:TextView? = null
    var tv_desc:TextView? = null
    var tv_right_btn:TextView? = null

    /**
     * Holds the answer callback: false for giving up and true for continuing to pay. If it is
     * null, the buttons only close the dialog.
     */
    private var continueToPayCallback:((Boolean) -> Unit)? = null
    companion object {
        /**
         * 显示
         * @param saveMoney String 节省的金额
         * @param isRenew Boolean true:续费，false：开通
         */
        fun show(
            context: Context,
            saveMoney: String,
            isRenew: Boolean,
            continueToPayCallback: (isContinue: Boolean) -> Unit
        ): BuyBlackCardCancelTipDialog {
            val dialog = BuyBlackCardCancelTipDialog(context)
            // Showing first triggers onCreate, which finds the views that setSaveMoneyNumber
            // writes into.
            dialog.show()
            dialog.setSaveMoneyNumber(saveMoney, isRenew)
            dialog.setContinueToPayCallback(continueToPayCallback)
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_buy_black_card_cancel_tip)
        initViewField()
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The dialog cannot be cancelled by back press or outside touch, so the callback is only
        // reached through one of the two buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // The left button gives up on the purchase, reports false and logs the same cancel event
        // that the payment handler logs.
        tv_left_btn?.setOnClickListener {
            continueToPayCallback?.invoke(false)
            dismiss()
            UmAnalyzeUtils.logEvent(context,"mc.joinM.cancel")
        }
        tv_right_btn?.setOnClickListener {
            continueToPayCallback?.invoke(true)
            dismiss()
        }
    }

    private fun initViewField(){
        tv_left_btn = findViewById(R.id.tv_left_btn)
        tv_desc = findViewById(R.id.tv_desc)
        tv_right_btn = findViewById(R.id.tv_right_btn)
    }

    fun setSaveMoneyNumber(saveMoney:String, isRenew: Boolean){
        // When renewing, the left button label also changes, and a different message resource is
        // used. Either resource is formatted with the saved amount and parsed as HTML.
        val tip = if(isRenew){
            tv_left_btn?.text = context.getString(R.string.member_center_renewal_black_card_cancel)
            R.string.member_center_renew_black_card
        }else{
            R.string.member_center_join_black_card_tip
        }
        tv_desc?.text = HtmlParser.buildSpannedText(
            context.getString(tip, saveMoney)
            , CustomerTagHandler())
    }

    /**
     * A later call replaces any earlier callback, and only the latest one receives the button
     * result.
     */
    fun setContinueToPayCallback(continueToPayCallback:(Boolean) -> Unit){
        this.continueToPayCallback = continueToPayCallback
    }
}
