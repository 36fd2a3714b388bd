/*
 * Offers the same ids as the Activity and Fragment accessors, but on any View, for reading them
 * from an inflated layout root. Each getter calls KaceViewUtils.findViewById with the receiver,
 * the id and the expected class, with no AndroidExtensionsBase cast involved.
 */
package kotlinx.android.synthetic.main.fragment_failed_connect_device.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.iv_icon_connect_gz: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_icon_connect_gz, ImageView::class.java)

public val View.iv_icon_connect_dl: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_icon_connect_dl, ImageView::class.java)

public val View.iv_icon_connect_yzc: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_icon_connect_yzc, ImageView::class.java)

public val View.iv_icon_connect_sb: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_icon_connect_sb, ImageView::class.java)

public val View.tv_device_gz: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_device_gz, TextView::class.java)

public val View.tv_lxkf: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_lxkf, TextView::class.java)
