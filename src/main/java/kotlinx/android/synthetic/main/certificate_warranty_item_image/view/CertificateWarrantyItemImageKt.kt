/*
 * Lets any View reach this layout's five views by calling KaceViewUtils.findViewById on the
 * receiver with each R.id and expected class, with no AndroidExtensionsBase cast.
 */
package kotlinx.android.synthetic.main.certificate_warranty_item_image.view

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

/**
 * The 3-suffixed ids here are the only names that differ from the ufo item properties. The other
 * three resolve the same R.id values.
 */
public val View.ll_add_img3: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_add_img3, LinearLayout::class.java)

public val View.add_pic_img3: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.add_pic_img3, ImageView::class.java)

public val View.delete_pic_img: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.delete_pic_img, ImageView::class.java)
