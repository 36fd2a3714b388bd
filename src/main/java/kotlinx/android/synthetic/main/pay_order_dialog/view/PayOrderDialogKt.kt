/*
 * Exposes the views of a payment dialog layout as read-only extension properties on View, so code
 * holding the dialog's root view can write root.wechat_price_tv instead of calling findViewById
 * with an id and a class. Every property follows one pattern: a getter with no backing field that
 * passes its receiver, an R.id constant and the expected widget class to
 * KaceViewUtils.findViewById. Because nothing is stored, each read repeats the lookup, so code
 * that touches a view often may keep the result in a local. The receiver must be a view whose
 * hierarchy holds these ids.
 */
package kotlinx.android.synthetic.main.pay_order_dialog.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.alipay_price_tv: TextView
  /**
   * The JvmName sets the name Java code calls, a static getAlipay_price_tv taking the view as its
   * argument, and keeps the underscore form of the id.
   */
  @JvmName(name = "getAlipay_price_tv")
  get() = KaceViewUtils.findViewById(this, R.id.alipay_price_tv, TextView::class.java)

public val View.check_selcet_img2: ImageView
  @JvmName(name = "getCheck_selcet_img2")
  get() = KaceViewUtils.findViewById(this, R.id.check_selcet_img2, ImageView::class.java)

public val View.wechat_price_tv: TextView
  @JvmName(name = "getWechat_price_tv")
  get() = KaceViewUtils.findViewById(this, R.id.wechat_price_tv, TextView::class.java)

public val View.check_selcet_img: ImageView
  @JvmName(name = "getCheck_selcet_img")
  get() = KaceViewUtils.findViewById(this, R.id.check_selcet_img, ImageView::class.java)

public val View.ll_huabei_all: LinearLayout
  @JvmName(name = "getLl_huabei_all")
  get() = KaceViewUtils.findViewById(this, R.id.ll_huabei_all, LinearLayout::class.java)

public val View.huabei_price_tv: TextView
  @JvmName(name = "getHuabei_price_tv")
  get() = KaceViewUtils.findViewById(this, R.id.huabei_price_tv, TextView::class.java)

public val View.check_selcet_img3: ImageView
  @JvmName(name = "getCheck_selcet_img3")
  get() = KaceViewUtils.findViewById(this, R.id.check_selcet_img3, ImageView::class.java)

/**
 * Each of the layout and instalment text getters from here on pairs one id with one widget class;
 * renaming an id in the layout needs the matching R.id reference here changed too, or compilation
 * fails.
 */
public val View.ll_huabei_content: LinearLayout
  @JvmName(name = "getLl_huabei_content")
  get() = KaceViewUtils.findViewById(this, R.id.ll_huabei_content, LinearLayout::class.java)

public val View.tv_huabei_3_divide: TextView
  @JvmName(name = "getTv_huabei_3_divide")
  get() = KaceViewUtils.findViewById(this, R.id.tv_huabei_3_divide, TextView::class.java)

public val View.tv_huabei_3_divide_poundage: TextView
  @JvmName(name = "getTv_huabei_3_divide_poundage")
  get() = KaceViewUtils.findViewById(this, R.id.tv_huabei_3_divide_poundage, TextView::class.java)

public val View.tv_huabei_6_divide: TextView
  @JvmName(name = "getTv_huabei_6_divide")
  get() = KaceViewUtils.findViewById(this, R.id.tv_huabei_6_divide, TextView::class.java)

public val View.tv_huabei_6_divide_poundage: TextView
  @JvmName(name = "getTv_huabei_6_divide_poundage")
  get() = KaceViewUtils.findViewById(this, R.id.tv_huabei_6_divide_poundage, TextView::class.java)

public val View.tv_huabei_12_divide: TextView
  @JvmName(name = "getTv_huabei_12_divide")
  get() = KaceViewUtils.findViewById(this, R.id.tv_huabei_12_divide, TextView::class.java)

public val View.tv_huabei_12_divide_poundage: TextView
  @JvmName(name = "getTv_huabei_12_divide_poundage")
  get() = KaceViewUtils.findViewById(this, R.id.tv_huabei_12_divide_poundage, TextView::class.java)

/**
 * commit_invoice_btn is the only Button-typed getter in this file; the class argument is what sets
 * the returned type.
 */
public val View.commit_invoice_btn: Button
  @JvmName(name = "getCommit_invoice_btn")
  get() = KaceViewUtils.findViewById(this, R.id.commit_invoice_btn, Button::class.java)
