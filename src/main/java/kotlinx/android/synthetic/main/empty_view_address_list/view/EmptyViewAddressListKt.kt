/*
 * Lets any View fetch its img_empty ImageView and tv_empty TextView by resource id; each read
 * calls KaceViewUtils.findViewById again, searching from that View.
 */
package kotlinx.android.synthetic.main.empty_view_address_list.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.img_empty: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.img_empty, ImageView::class.java)

public val View.tv_empty: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_empty, TextView::class.java)
