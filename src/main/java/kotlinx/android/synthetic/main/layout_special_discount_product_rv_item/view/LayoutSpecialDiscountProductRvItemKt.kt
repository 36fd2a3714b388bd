/*
 * Reads iv_image from any View holding the special-discount product item layout, looking it up by
 * id through KaceViewUtils on each access.
 */
@file:JvmName("LayoutSpecialDiscountProductRvItemKt")

package kotlinx.android.synthetic.main.layout_special_discount_product_rv_item.view

import android.view.View
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.kanyun.kace.KaceViewUtils

inline val View.iv_image: ResizableImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_image, ResizableImageView::class.java)
