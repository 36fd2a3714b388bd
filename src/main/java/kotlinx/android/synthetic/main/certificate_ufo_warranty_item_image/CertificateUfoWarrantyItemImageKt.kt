/*
 * Exposes five views of the certificate_ufo_warranty_item_image layout (a RelativeLayout, a
 * LinearLayout and three ImageViews) as extension properties on Activity and Fragment. Each public
 * property casts its receiver to AndroidExtensionsBase and hands off to a private inline property
 * of the same name. That private property resolves the view by its R.id through
 * findViewByIdCached.
 */
package kotlinx.android.synthetic.main.certificate_ufo_warranty_item_image

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Every private getter here has the same shape: the receiver, the R.id constant and the expected
 * view class. Being inline, each body is copied into both the Activity and the Fragment getter.
 */
private inline val AndroidExtensionsBase.rl_img: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_img, RelativeLayout::class.java)

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase,
 * so the host must implement it before any property here is read.
 */
public val Activity.rl_img: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_img

public val Fragment.rl_img: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_img

private inline val AndroidExtensionsBase.iv_img: ImageView
    get() = findViewByIdCached(this, R.id.iv_img, ImageView::class.java)

public val Activity.iv_img: ImageView
    get() = (this as AndroidExtensionsBase).iv_img

public val Fragment.iv_img: ImageView
    get() = (this as AndroidExtensionsBase).iv_img

private inline val AndroidExtensionsBase.ll_add_img: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_add_img, LinearLayout::class.java)

public val Activity.ll_add_img: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_add_img

public val Fragment.ll_add_img: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_add_img

private inline val AndroidExtensionsBase.add_pic_img: ImageView
    get() = findViewByIdCached(this, R.id.add_pic_img, ImageView::class.java)

public val Activity.add_pic_img: ImageView
    get() = (this as AndroidExtensionsBase).add_pic_img

public val Fragment.add_pic_img: ImageView
    get() = (this as AndroidExtensionsBase).add_pic_img

private inline val AndroidExtensionsBase.delete_pic_img: ImageView
    get() = findViewByIdCached(this, R.id.delete_pic_img, ImageView::class.java)

public val Activity.delete_pic_img: ImageView
    get() = (this as AndroidExtensionsBase).delete_pic_img

public val Fragment.delete_pic_img: ImageView
    get() = (this as AndroidExtensionsBase).delete_pic_img
