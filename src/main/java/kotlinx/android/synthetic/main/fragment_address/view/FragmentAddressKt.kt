/*
 * Gives any View the address_details_tv TextView and the check_selcet_img ImageView as properties,
 * and each read calls KaceViewUtils.findViewById on that view.
 */
package kotlinx.android.synthetic.main.fragment_address.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.address_details_tv: TextView
  get() = KaceViewUtils.findViewById(this,R.id.address_details_tv,TextView::class.java)

public val View.check_selcet_img: ImageView
  get() = KaceViewUtils.findViewById(this,R.id.check_selcet_img,ImageView::class.java)
