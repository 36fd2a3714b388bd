/*
 * Covers the same three ids as the Activity and Fragment variants, but reads them from any View:
 * each getter calls KaceViewUtils.findViewById on the receiver at every access.
 */
package kotlinx.android.synthetic.main.toast_view.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.imgContent: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.imgContent, ImageView::class.java)

public val View.txtContent: TextView
  get() = KaceViewUtils.findViewById(this, R.id.txtContent, TextView::class.java)

public val View.add_charm_tv: TextView
  get() = KaceViewUtils.findViewById(this, R.id.add_charm_tv, TextView::class.java)
