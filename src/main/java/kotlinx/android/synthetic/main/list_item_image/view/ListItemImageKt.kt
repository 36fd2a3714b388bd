/*
 * Finds the iv_img and delete_pic_img ImageViews under any View through
 * KaceViewUtils.findViewById, with no AndroidExtensionsBase cast like the Activity getters.
 */
package kotlinx.android.synthetic.main.list_item_image.view

import android.view.View
import android.widget.ImageView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.iv_img: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_img, ImageView::class.java)

public val View.delete_pic_img: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.delete_pic_img, ImageView::class.java)
