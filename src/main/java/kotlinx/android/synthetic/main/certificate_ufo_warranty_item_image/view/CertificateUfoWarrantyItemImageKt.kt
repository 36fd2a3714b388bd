/*
 * Gives any View the same five views as extension properties. Each is looked up below the receiver
 * by calling KaceViewUtils.findViewById with its R.id and expected class, so no
 * AndroidExtensionsBase cast is needed.
 */
package kotlinx.android.synthetic.main.certificate_ufo_warranty_item_image.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.rl_img: RelativeLayout
  get() = KaceViewUtils.findViewById(this, R.id.rl_img, RelativeLayout::class.java)

public val View.iv_img: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_img, ImageView::class.java)

public val View.ll_add_img: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_add_img, LinearLayout::class.java)

public val View.add_pic_img: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.add_pic_img, ImageView::class.java)

/**
 * Each read of these properties makes the findViewById call again, because nothing in this file
 * stores the result.
 */
public val View.delete_pic_img: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.delete_pic_img, ImageView::class.java)
