/*
 * Gives View-scoped lookups of img_empty and tv_empty by resource id. The same names exist in the
 * Activity and Fragment package, so the import decides which one a call uses.
 */
package kotlinx.android.synthetic.main.empty_view_coupon_list.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.img_empty: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.img_empty, ImageView::class.java)

public val View.tv_empty: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_empty, TextView::class.java)
