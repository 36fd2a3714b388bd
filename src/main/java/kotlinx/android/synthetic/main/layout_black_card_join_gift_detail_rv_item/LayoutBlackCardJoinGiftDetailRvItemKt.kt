/*
 * Gives Activity and Fragment a typed iv_goods property for the goods image of the black card join
 * gift detail list item. It shares its name and R.id.iv_goods with the coupons item's property, so
 * the imported package picks which one a caller gets.
 */
package kotlinx.android.synthetic.main.layout_black_card_join_gift_detail_rv_item

import android.app.Activity

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Activity Extensions
 */

val Activity.iv_goods: ResizableImageView
    @Suppress("NOTHING_TO_INLINE") inline get() {
        // The cast fails with ClassCastException unless the Activity implements
        // AndroidExtensionsBase.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_goods, ResizableImageView::class.java)
    }
/**
 * Fragment Extensions
 */

val Fragment.iv_goods: ResizableImageView
    @Suppress("NOTHING_TO_INLINE") inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_goods, ResizableImageView::class.java)
    }

/**
 * Cached Extensions
 */

private val AndroidExtensionsBase.iv_goods: ResizableImageView
    get() = findViewByIdCached(this, R.id.iv_goods, ResizableImageView::class.java)
