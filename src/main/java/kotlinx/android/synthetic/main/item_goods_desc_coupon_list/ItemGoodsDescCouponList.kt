/*
 * Exposes a FrameLayout iv_item and a TextView tv_coupon_price on an Activity or Fragment, through
 * private AndroidExtensionsBase lookups that call findViewByIdCached.
 */
package kotlinx.android.synthetic.main.item_goods_desc_coupon_list

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The same name iv_item is typed ResizableImageView in the item_goods_desc_content_img package, so
 * the imported package decides which type callers get.
 */
private inline val AndroidExtensionsBase.iv_item: FrameLayout
    get() = findViewByIdCached(this, R.id.iv_item, FrameLayout::class.java)

val Activity.iv_item: FrameLayout
    get() = (this as AndroidExtensionsBase).iv_item

val Fragment.iv_item: FrameLayout
    get() = (this as AndroidExtensionsBase).iv_item

private inline val AndroidExtensionsBase.tv_coupon_price: TextView
    get() = findViewByIdCached(this, R.id.tv_coupon_price, TextView::class.java)

val Activity.tv_coupon_price: TextView
    get() = (this as AndroidExtensionsBase).tv_coupon_price

val Fragment.tv_coupon_price: TextView
    get() = (this as AndroidExtensionsBase).tv_coupon_price
