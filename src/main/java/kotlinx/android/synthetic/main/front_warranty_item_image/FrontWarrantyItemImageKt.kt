/*
 * Gives Activity and Fragment code typed properties for the five views of the
 * front_warranty_item_image layout. Each one hands the receiver, a resource id and the expected
 * widget class to findViewByIdCached. The public getters are inline, so every read expands at the
 * call site into its own cast and lookup. No state is held in this file.
 */
package kotlinx.android.synthetic.main.front_warranty_item_image

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private form for a receiver already typed as AndroidExtensionsBase; it passes that receiver
 * itself as the lookup's first argument.
 */
private val AndroidExtensionsBase.rl_img: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_img, RelativeLayout::class.java)

/**
 * The Activity has to implement AndroidExtensionsBase, or the cast throws ClassCastException
 * wherever the property is read. Kotlin does not let a public inline getter call the private
 * property above, so the lookup is written out again here.
 */
public inline val Activity.rl_img: RelativeLayout
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.rl_img, RelativeLayout::class.java) }

/**
 * The Fragment form works the same way: a Fragment that does not implement AndroidExtensionsBase
 * fails with ClassCastException on the first read.
 */
public inline val Fragment.rl_img: RelativeLayout
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.rl_img, RelativeLayout::class.java) }

private val AndroidExtensionsBase.iv_img: ImageView
    get() = findViewByIdCached(this, R.id.iv_img, ImageView::class.java)

public inline val Activity.iv_img: ImageView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.iv_img, ImageView::class.java) }

public inline val Fragment.iv_img: ImageView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.iv_img, ImageView::class.java) }

private val AndroidExtensionsBase.ll_add_img: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_add_img, LinearLayout::class.java)

public inline val Activity.ll_add_img: LinearLayout
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.ll_add_img, LinearLayout::class.java) }

public inline val Fragment.ll_add_img: LinearLayout
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.ll_add_img, LinearLayout::class.java) }

private val AndroidExtensionsBase.add_pic_img: ImageView
    get() = findViewByIdCached(this, R.id.add_pic_img, ImageView::class.java)

public inline val Activity.add_pic_img: ImageView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.add_pic_img, ImageView::class.java) }

public inline val Fragment.add_pic_img: ImageView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.add_pic_img, ImageView::class.java) }

private val AndroidExtensionsBase.delete_pic_img: ImageView
    get() = findViewByIdCached(this, R.id.delete_pic_img, ImageView::class.java)

public inline val Activity.delete_pic_img: ImageView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.delete_pic_img, ImageView::class.java) }

public inline val Fragment.delete_pic_img: ImageView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.delete_pic_img, ImageView::class.java) }
