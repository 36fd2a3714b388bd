/*
 * Exposes four views of one layout as properties on any Activity or Fragment: a root LinearLayout,
 * two QMUIVerticalTextView widgets and an ImageView. Each view has one private lookup on
 * AndroidExtensionsBase that calls findViewByIdCached with its R.id and expected class. Two public
 * wrappers then cast the receiver to that interface and delegate to the lookup.
 */
package kotlinx.android.synthetic.main.item_fragment_use_guidance

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase
import com.qmuiteam.qmui.widget.QMUIVerticalTextView

/**
 * The lookup is private and inline, so code outside this file reaches it only through the Activity
 * and Fragment wrappers below.
 */
private inline val AndroidExtensionsBase.ll_rootView: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_rootView, LinearLayout::class.java)

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase.
 */
val Activity.ll_rootView: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_rootView

/**
 * The Fragment wrapper has the same rule: the receiver must implement AndroidExtensionsBase, or
 * the cast fails.
 */
val Fragment.ll_rootView: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_rootView

private inline val AndroidExtensionsBase.verticalTextView1: QMUIVerticalTextView
    get() = findViewByIdCached(this, R.id.verticalTextView1, QMUIVerticalTextView::class.java)

val Activity.verticalTextView1: QMUIVerticalTextView
    get() = (this as AndroidExtensionsBase).verticalTextView1

val Fragment.verticalTextView1: QMUIVerticalTextView
    get() = (this as AndroidExtensionsBase).verticalTextView1

private inline val AndroidExtensionsBase.iv_img: ImageView
    get() = findViewByIdCached(this, R.id.iv_img, ImageView::class.java)

val Activity.iv_img: ImageView
    get() = (this as AndroidExtensionsBase).iv_img

val Fragment.iv_img: ImageView
    get() = (this as AndroidExtensionsBase).iv_img

private inline val AndroidExtensionsBase.verticalTextView2: QMUIVerticalTextView
    get() = findViewByIdCached(this, R.id.verticalTextView2, QMUIVerticalTextView::class.java)

val Activity.verticalTextView2: QMUIVerticalTextView
    get() = (this as AndroidExtensionsBase).verticalTextView2

val Fragment.verticalTextView2: QMUIVerticalTextView
    get() = (this as AndroidExtensionsBase).verticalTextView2
