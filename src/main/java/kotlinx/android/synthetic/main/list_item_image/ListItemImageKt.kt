/*
 * Gives an Activity or Fragment typed access to the iv_img and delete_pic_img ImageViews. Each
 * public getter casts its receiver to AndroidExtensionsBase and delegates to one private lookup
 * per view.
 */
package kotlinx.android.synthetic.main.list_item_image

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.iv_img: ImageView
    get() = findViewByIdCached(this, R.id.iv_img, ImageView::class.java)

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase,
 * so only such hosts may use this property.
 */
public val Activity.iv_img: ImageView
    get() = (this as AndroidExtensionsBase).iv_img

public val Fragment.iv_img: ImageView
    get() = (this as AndroidExtensionsBase).iv_img

private inline val AndroidExtensionsBase.delete_pic_img: ImageView
    get() = findViewByIdCached(this, R.id.delete_pic_img, ImageView::class.java)

public val Activity.delete_pic_img: ImageView
    get() = (this as AndroidExtensionsBase).delete_pic_img

public val Fragment.delete_pic_img: ImageView
    get() = (this as AndroidExtensionsBase).delete_pic_img
