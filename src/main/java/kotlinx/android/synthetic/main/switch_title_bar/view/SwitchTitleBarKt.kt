/*
 * Offers the same three title bar views as properties on any View, resolving each through
 * KaceViewUtils.findViewById against the receiver with commonresourcelib ids.
 */
package kotlinx.android.synthetic.main.switch_title_bar.view

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

public val View.`iconView`: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iconView, ImageView::class.java)

public val View.`titleView`: TextView
  get() = KaceViewUtils.findViewById(this, R.id.titleView, TextView::class.java)

/**
 * switchView is typed ImageButton, unlike iconView's ImageView.
 */
public val View.`switchView`: ImageButton
  get() = KaceViewUtils.findViewById(this, R.id.switchView, ImageButton::class.java)
