/*
 * View extensions for the same list item IDs, looked up from the receiver view itself, such as an
 * inflated row, through KaceViewUtils.findViewById rather than from an Activity or Fragment.
 */
package kotlinx.android.synthetic.main.device_delete_list_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.icon: ImageView
  get() = KaceViewUtils.findViewById(this,R.id.icon, ImageView::class.java)

public val View.text: TextView
  get() = KaceViewUtils.findViewById(this,R.id.text, TextView::class.java)
