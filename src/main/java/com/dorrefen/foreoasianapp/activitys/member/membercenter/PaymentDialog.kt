/*
 * Bottom-sheet dialog for buying the black card membership: the user picks WeChat or Alipay, ticks
 * the membership agreement, and the choice is reported through payCallback as one of the PAYMENT_*
 * strings. show() creates and displays the dialog, which runs onCreate. onCreate inflates the
 * layout, binds the view fields and wires the click handlers. Only then does show() assign
 * memberCenterBean, whose setter fills the price and discount text into those bound views. The
 * callback is attached last.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.homepage.X5WebViewActivity
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.MemberCenterBean
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.HtmlParser
import com.dorrefen.foreoasianapp.bean.UserManager
import com.dorrefen.foreoasianapp.utils.DToast
import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils

class PaymentDialog(context: Context) : Dialog(context) {
  var iv_cancel: ImageView? = null
  var tv_member_policy: TextView? = null
  var cl_ali_payment: View? = null
  var cl_wechat_payment: View? = null
  var tv_buy: TextView? = null
  var cb_member_policy: CheckBox? = null
  var tv_wechat_pay_amount: TextView? = null
  var tv_ali_pay_amount: TextView? = null
  var tv_desc: TextView? = null
  /**
   * Null until show() assigns it; until then, taps on cancel or buy report nothing.
   */
  private var payCallback: ((payRouter: String) -> Unit)? = null
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.dialog_payment)
    initViewField()
    // Makes the dialog full width, as tall as its content, pinned to the bottom, with a
    // transparent window background.
    window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    window?.setGravity(Gravity.BOTTOM)
    window?.setBackgroundDrawableResource(android.R.color.transparent)
    window?.setWindowAnimations(R.style.dialogWindowAnim)
    // The back key and outside taps cannot close the dialog; only the buy path dismisses it here.
    setCancelable(false)
    setCanceledOnTouchOutside(false)
    init()
  }

  /**
   * Runs after setContentView so these ids resolve against dialog_payment.
   */
  private fun initViewField() {
    iv_cancel = findViewById<View>(R.id.iv_cancel) as ImageView?
    tv_member_policy = findViewById<View>(R.id.tv_member_policy) as TextView?
    cl_ali_payment = findViewById<View>(R.id.cl_ali_payment)
    cl_wechat_payment = findViewById<View>(R.id.cl_wechat_payment)
    tv_buy = findViewById<View>(R.id.tv_buy) as TextView?
    cb_member_policy = findViewById<View>(R.id.cb_member_policy) as CheckBox?
    tv_wechat_pay_amount = findViewById<View>(R.id.tv_wechat_pay_amount) as TextView?
    tv_ali_pay_amount = findViewById<View>(R.id.tv_ali_pay_amount) as TextView?
    tv_desc = findViewById<View>(R.id.tv_desc) as TextView?
  }

  private fun init() {
    // Cancel does not dismiss here; the callback receives PAYMENT_CANCEL and is left to handle
    // closing.
    iv_cancel?.setOnClickListener { payCallback?.invoke(PAYMENT_CANCEL) }
    tv_member_policy?.text = HtmlParser.buildSpannedText(
        context.getString(R.string.member_center_payment_member_policy),
        com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.CustomerTagHandler()
    )
    cl_ali_payment?.setOnClickListener { v: View? -> selectPayment(false) }
    cl_wechat_payment?.setOnClickListener { v: View? -> selectPayment(true) }
    // Buying requires the agreement checkbox. The dialog is dismissed before the callback runs,
    // which reports WeChat only if its row is selected and Alipay in every other case.
    tv_buy?.setOnClickListener { v: View? ->
      if (cb_member_policy?.isChecked == true) {
        dismiss()
        if (cl_wechat_payment?.isSelected == true) {
          payCallback?.invoke(PAYMENT_WECHAT)
        } else {
          payCallback?.invoke(PAYMENT_ALI)
        }
      } else {
        // Without agreement only a toast is shown and the dialog stays open.
        DToast.show(R.string.member_center_please_agree_the_member_agreement, 0)
      }
    }
    // Opens the agreement page in the web view activity, with the current time appended so each
    // request URL differs.
    tv_member_policy?.setOnClickListener { v: View? ->
      val intent = Intent(context, X5WebViewActivity::class.java)
        intent.putExtra(
            X5WebViewActivity.URL,
          "https://app.shop.example/pages/agreement/membershipAgreement.html?time=" + System
                .currentTimeMillis()
        )
      // NEW_TASK lets startActivity work when the dialog's context is not an Activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      context.startActivity(intent)
      UmAnalyzeUtils.logEvent(context, "mc.mContract")
    }
  }

  /**
   * Keeps exactly one row selected and shows only the selected method's amount.
   */
  private fun selectPayment(isWechat: Boolean) {
    cl_ali_payment?.isSelected = !isWechat
    cl_wechat_payment?.isSelected = isWechat
    tv_ali_pay_amount?.visibility = if (isWechat) View.GONE else View.VISIBLE
    tv_wechat_pay_amount?.visibility = if (isWechat) View.VISIBLE else View.GONE
  }

  /**
   * Its views are bound only after the dialog is shown. A null bean or null memberSkuDto is stored
   * but leaves all text unchanged.
   */
  var memberCenterBean: MemberCenterBean? = null
    set(bean) {
      field = bean
      if (bean == null || bean.memberSkuDto == null) {
        return
      }
      val originDiscount: String
      val discount: String
      // canRenew true gives the renewal tip and the SKU discount; false or null gives the
      // open-card tip and the predicted savings.
      if (UserManager.getInstance().userMemberInfo.canRenew == true) {
        originDiscount = context.getString(R.string.member_center_renewal_black_card_tip)
        discount = context.getString(
            R.string.member_center_renewal_black_card_discount,
            bean.memberSkuDto.mallSkuDiscount
        )
      } else {
        originDiscount = context.getString(R.string.member_center_open_black_card_tip)
        discount = context.getString(
            R.string.member_center_buy_black_card_desc,
            MemberCenterDataManager.getInstance().predictSaveMoney
        )
      }
      // Fills the tip, sell price and original price into the price string resource, which
      // HtmlParser then renders with the custom tag handler.
      val priceMarkup =
        context.getString(R.string.member_center_black_card_price, originDiscount,
          bean.memberSkuDto.mallSkuSellPrice, bean.memberSkuDto.mallSkuOriginPrice)
      tv_buy?.text = HtmlParser.buildSpannedText(priceMarkup,
          com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.CustomerTagHandler())
      // Both payment rows show the same sell price; selectPayment decides which one is visible.
      tv_wechat_pay_amount?.text = HtmlParser.buildSpannedText(
          context.getString(R.string.member_center_pay_amount, bean.memberSkuDto.mallSkuSellPrice),
          com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.CustomerTagHandler()
      )
      tv_ali_pay_amount?.text = HtmlParser.buildSpannedText(
          context.getString(R.string.member_center_pay_amount, bean.memberSkuDto.mallSkuSellPrice),
          com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.CustomerTagHandler()
      )
      // Every time a bean is set, the selection resets to Alipay.
      selectPayment(false)
      tv_desc?.text = HtmlParser.buildSpannedText(discount,
          com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.CustomerTagHandler())
    }

  companion object {
    fun show(
        context: Context, memberCenterBean: MemberCenterBean,
        payCallback: (payRouter: String) -> Unit
    ): PaymentDialog {
      val dialog = PaymentDialog(context)
      // show() must come before the bean is assigned so that onCreate has already bound the views
      // the setter writes to.
      dialog.show()
      dialog.memberCenterBean = memberCenterBean
      dialog.payCallback = payCallback
      return dialog
    }

    /**
     * These strings are the only values passed to payCallback. Cancel comes from the close icon;
     * the other two come from the buy button.
     */
    const val PAYMENT_CANCEL = "cancel"
    const val PAYMENT_WECHAT = "wxAppPay"
    const val PAYMENT_ALI = "aliAppPay"
  }
}
