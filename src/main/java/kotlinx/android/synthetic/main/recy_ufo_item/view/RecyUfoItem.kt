/*
 * Lets any View reach the recy_ufo_item LinearLayout, ImageView and TextView by id through
 * KaceViewUtils.findViewById, with no AndroidExtensionsBase cast.
 */
package kotlinx.android.synthetic.main.recy_ufo_item.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.ll_item_container: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_item_container, LinearLayout::class.java)

public val View.img_item: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.img_item, ImageView::class.java)

public val View.txt_item: TextView
  get() = KaceViewUtils.findViewById(this, R.id.txt_item, TextView::class.java)
