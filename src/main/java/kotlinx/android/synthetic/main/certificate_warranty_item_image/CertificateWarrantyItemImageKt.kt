/*
 * Exposes the views of the certificate_warranty_item_image layout as Activity and Fragment
 * extension properties, in the same two-step form as the ufo item layout. A public getter casts to
 * AndroidExtensionsBase and calls a private inline getter that passes the R.id and view class to
 * findViewByIdCached. The add container and icon use ids ending in 3, while rl_img, iv_img and
 * delete_pic_img use the same ids as the ufo layout.
 */
package kotlinx.android.synthetic.main.certificate_warranty_item_image

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.rl_img: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_img, RelativeLayout::class.java)

/**
 * This has the same receiver and name as rl_img in the ufo package. A caller that star-imports
 * both packages gets an ambiguity error and must import one property explicitly.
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

/**
 * Both the id and the name differ from ll_add_img, so code written against the ufo package will
 * not compile against this one without renaming.
 */
private inline val AndroidExtensionsBase.ll_add_img3: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_add_img3, LinearLayout::class.java)

public val Activity.ll_add_img3: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_add_img3

public val Fragment.ll_add_img3: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_add_img3

private inline val AndroidExtensionsBase.add_pic_img3: ImageView
    get() = findViewByIdCached(this, R.id.add_pic_img3, ImageView::class.java)

public val Activity.add_pic_img3: ImageView
    get() = (this as AndroidExtensionsBase).add_pic_img3

public val Fragment.add_pic_img3: ImageView
    get() = (this as AndroidExtensionsBase).add_pic_img3

private inline val AndroidExtensionsBase.delete_pic_img: ImageView
    get() = findViewByIdCached(this, R.id.delete_pic_img, ImageView::class.java)

public val Activity.delete_pic_img: ImageView
    get() = (this as AndroidExtensionsBase).delete_pic_img

public val Fragment.delete_pic_img: ImageView
    get() = (this as AndroidExtensionsBase).delete_pic_img
