/*
 * Lets any View fetch img_empty, tv_empty and tv_empty_btn by resource id. Each read calls
 * KaceViewUtils.findViewById with the class that the result is typed as.
 */
package kotlinx.android.synthetic.main.empty_view_error.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.img_empty: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.img_empty, ImageView::class.java)

public val View.tv_empty: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_empty, TextView::class.java)

public val View.tv_empty_btn: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_empty_btn, TextView::class.java)
