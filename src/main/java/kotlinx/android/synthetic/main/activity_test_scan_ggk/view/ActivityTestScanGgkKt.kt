/*
 * Exposes child views of a layout as typed extension properties on any View, so code holding a
 * root view reaches its children by property name. Each getter passes the receiver, a resource ID
 * from R and the expected class to KaceViewUtils.findViewById. The getters store nothing, so every
 * read repeats the lookup under that receiver.
 */
package kotlinx.android.synthetic.main.activity_test_scan_ggk.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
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
 * Declared as the QR code library's ZXingView, so callers can use its scanner methods on the
 * result without a cast.
 */
public val View.zbarview: ZXingView
  get() = KaceViewUtils.findViewById(this, R.id.zbarview, ZXingView::class.java)

public val View.rl_input_sn: RelativeLayout
  get() = KaceViewUtils.findViewById(this, R.id.rl_input_sn, RelativeLayout::class.java)

public val View.tv_or: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_or, TextView::class.java)

public val View.ll_input_sn: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_input_sn, LinearLayout::class.java)

/**
 * Declared as EditText, so callers get the editable text API from this property without casting.
 */
public val View.tv_input_sn: EditText
  get() = KaceViewUtils.findViewById(this, R.id.tv_input_sn, EditText::class.java)

public val View.iv_next: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_next, ImageView::class.java)

public val View.bottom_find_code_tip: TextView
  get() = KaceViewUtils.findViewById(this, R.id.bottom_find_code_tip, TextView::class.java)

public val View.iv_gif_show: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_gif_show, ImageView::class.java)

public val View.light: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.light, ImageView::class.java)
