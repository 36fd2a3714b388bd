/*
 * Exposes the ResizableImageView with id iv_item on an Activity or Fragment through a private
 * AndroidExtensionsBase lookup that calls findViewByIdCached.
 */
package kotlinx.android.synthetic.main.item_goods_desc_content_img

import android.app.Activity
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.iv_item: ResizableImageView
    get() = findViewByIdCached(this, R.id.iv_item, ResizableImageView::class.java)

/**
 * The receiver must implement AndroidExtensionsBase, or the cast throws.
 */
val Activity.iv_item: ResizableImageView
    get() = (this as AndroidExtensionsBase).iv_item

val Fragment.iv_item: ResizableImageView
    get() = (this as AndroidExtensionsBase).iv_item
