/*
 * Reads rl_bg, tv_tag and iv_left from any View through KaceViewUtils.findViewById, each property
 * supplying its id and expected view class.
 */
package kotlinx.android.synthetic.main.tag_item.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * Ids here come from the app R class, not commonresourcelib.
 */
public val View.`rl_bg`: RelativeLayout
  get() = KaceViewUtils.findViewById(this, R.id.rl_bg, RelativeLayout::class.java)

public val View.`tv_tag`: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_tag, TextView::class.java)

public val View.`iv_left`: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_left, ImageView::class.java)
