/*
 * Gives Activity and Fragment receivers typed access to iv_image of the special-discount product
 * item layout, both through one private getter on AndroidExtensionsBase.
 */
@file:JvmName("LayoutSpecialDiscountProductRvItemKt")

package kotlinx.android.synthetic.main.layout_special_discount_product_rv_item

import android.app.Activity
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.iv_image: ResizableImageView
    get() = findViewByIdCached(this, R.id.iv_image, ResizableImageView::class.java)

/**
 * This cast throws ClassCastException if the Activity does not implement AndroidExtensionsBase.
 */
val Activity.iv_image: ResizableImageView
    get() = (this as AndroidExtensionsBase).iv_image

val Fragment.iv_image: ResizableImageView
    get() = (this as AndroidExtensionsBase).iv_image
