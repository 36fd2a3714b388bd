/*
 * Gives any View the same seven typed lookups, under the same names and ids, as the Activity and
 * Fragment accessors for item_select_refund. Each passes the receiver, an R.id constant and the
 * widget class to KaceViewUtils.findViewById, so no AndroidExtensionsBase cast is needed. The
 * JvmName matches the one in the other package, but the package differs, so the two facade classes
 * do not clash.
 */
@file:JvmName("ItemSelectRefundKt")

package kotlinx.android.synthetic.main.item_select_refund.view

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * A file importing both packages gets two cb_choose extensions, and the one used depends on
 * whether the receiver is a View or an Activity or Fragment.
 */
@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
public inline val View.cb_choose: CheckBox
    inline get() = KaceViewUtils.findViewById(this, R.id.cb_choose, CheckBox::class.java)

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
/**
 * Each read calls findViewById again with this View as the first argument; the property keeps no
 * reference.
 */
public inline val View.goods_image: ImageView
    inline get() = KaceViewUtils.findViewById(this, R.id.goods_image, ImageView::class.java)

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
public inline val View.goods_name: TextView
    inline get() = KaceViewUtils.findViewById(this, R.id.goods_name, TextView::class.java)

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
public inline val View.goodSkuSmallText: TextView
    inline get() = KaceViewUtils.findViewById(this, R.id.goodSkuSmallText, TextView::class.java)

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
public inline val View.goods_price: TextView
    inline get() = KaceViewUtils.findViewById(this, R.id.goods_price, TextView::class.java)

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
public inline val View.tv_buynum: TextView
    inline get() = KaceViewUtils.findViewById(this, R.id.tv_buynum, TextView::class.java)

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
/**
 * The Button type and the Button Class literal must stay in step if the layout's widget for
 * del_btn changes.
 */
public inline val View.del_btn: Button
    inline get() = KaceViewUtils.findViewById(this, R.id.del_btn, Button::class.java)
