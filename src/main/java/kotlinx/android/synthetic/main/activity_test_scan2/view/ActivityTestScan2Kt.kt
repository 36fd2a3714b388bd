/*
 * Offers the scan screen's views as extension properties on any View, for code that holds a view
 * rather than the Activity or Fragment. Each read calls KaceViewUtils.findViewById with the id and
 * class; no AndroidExtensionsBase cast is involved here.
 */
package kotlinx.android.synthetic.main.activity_test_scan2.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import cn.bingoogolapple.qrcode.zxing.ZXingView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.topBar: View
  get() = KaceViewUtils.findViewById(this, R.id.topBar, View::class.java)

public val View.rl_myzbarview: RelativeLayout
  get() = KaceViewUtils.findViewById(this, R.id.rl_myzbarview, RelativeLayout::class.java)

/**
 * Same ZXingView type as the host-level accessor, so both paths give callers the same API.
 */
public val View.zbarview: ZXingView
  get() = KaceViewUtils.findViewById(this, R.id.zbarview, ZXingView::class.java)

public val View.bottom_find_code_tip: TextView
  get() = KaceViewUtils.findViewById(this, R.id.bottom_find_code_tip, TextView::class.java)

public val View.iv_gif_show: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_gif_show, ImageView::class.java)

public val View.rl_input_sn: RelativeLayout
  get() = KaceViewUtils.findViewById(this, R.id.rl_input_sn, RelativeLayout::class.java)

public val View.tv_input_sn: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_input_sn, TextView::class.java)

/**
 * Reads the same R.id.light as the host-level accessor and returns it as an ImageView.
 */
public val View.light: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.light, ImageView::class.java)
