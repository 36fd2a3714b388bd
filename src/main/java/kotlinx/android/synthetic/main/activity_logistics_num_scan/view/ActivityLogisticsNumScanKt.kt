/*
 * View-receiver versions of the scan layout's accessors. Each hands its receiver and id to
 * KaceViewUtils.findViewById, so any inflated view that contains the layout works.
 */
package kotlinx.android.synthetic.main.activity_logistics_num_scan.view

import android.view.View
import android.widget.RelativeLayout

import cn.bingoogolapple.qrcode.zxing.ZXingView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.rl_myzbarview: RelativeLayout
  get() = KaceViewUtils.findViewById<RelativeLayout>(this, R.id.rl_myzbarview)

public val View.zbarview: ZXingView
  get() = KaceViewUtils.findViewById<ZXingView>(this, R.id.zbarview)

public val View.topBar: View
  get() = KaceViewUtils.findViewById<View>(this, R.id.topBar)
