/*
 * Returns the RecyclerView, the top ResizableImageView, a LinearLayout and a TextView of one
 * layout through extension properties on Activity and Fragment. Unlike the commonresourcelib-based
 * accessor files, ids here are read from the app module's com.dorrefen.foreoasianapp.R, and the
 * image type comes from the app's widget package. Every public getter casts the receiver to
 * AndroidExtensionsBase and calls findViewByIdCached with the id and class. A file-private
 * AndroidExtensionsBase property repeats the call uncast.
 */
package kotlinx.android.synthetic.main.fragment_member_renewal_normal

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.goods_details_recycleview: RecyclerView
  get() = findViewByIdCached(this, R.id.goods_details_recycleview, RecyclerView::class.java)

public val Activity.goods_details_recycleview: RecyclerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.goods_details_recycleview, RecyclerView::class.java)
  }

public val Fragment.goods_details_recycleview: RecyclerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.goods_details_recycleview, RecyclerView::class.java)
  }

private val AndroidExtensionsBase.iv_top_goods_img: ResizableImageView
  get() = findViewByIdCached(this, R.id.iv_top_goods_img, ResizableImageView::class.java)

/**
 * ResizableImageView is imported from the app's widget package, and the class literal and the
 * property type name the same class.
 */
public val Activity.iv_top_goods_img: ResizableImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_top_goods_img, ResizableImageView::class.java)
  }

public val Fragment.iv_top_goods_img: ResizableImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_top_goods_img, ResizableImageView::class.java)
  }

private val AndroidExtensionsBase.ll_bottom_title: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_bottom_title, LinearLayout::class.java)

/**
 * ll_bottom_title is typed as LinearLayout, so callers may use LinearLayout members such as
 * orientation without casting.
 */
public val Activity.ll_bottom_title: LinearLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ll_bottom_title, LinearLayout::class.java)
  }

public val Fragment.ll_bottom_title: LinearLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ll_bottom_title, LinearLayout::class.java)
  }

private val AndroidExtensionsBase.tv_coupon_purchase: TextView
  get() = findViewByIdCached(this, R.id.tv_coupon_purchase, TextView::class.java)

public val Activity.tv_coupon_purchase: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_coupon_purchase, TextView::class.java)
  }

/**
 * If this Fragment is not an AndroidExtensionsBase, the as cast throws ClassCastException before
 * any lookup happens.
 */
public val Fragment.tv_coupon_purchase: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_coupon_purchase, TextView::class.java)
  }
