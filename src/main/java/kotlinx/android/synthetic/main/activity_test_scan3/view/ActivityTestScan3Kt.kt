/*
 * Gives any View, such as an inflated activity_test_scan3 root, typed properties for the same ids
 * as this layout's Activity/Fragment file. Each read searches beneath the receiver through
 * KaceViewUtils.findViewById, and no cache is kept here.
 */
package kotlinx.android.synthetic.main.activity_test_scan3.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * The suppression silences the warning that inlining a getter without lambda parameters brings no
 * gain; because these getters are public and inline, each read site calls KaceViewUtils directly.
 */
@Suppress("NOTHING_TO_INLINE")
inline public val View.topBar: View
    get() = KaceViewUtils.findViewById(this, R.id.topBar, View::class.java)

@Suppress("NOTHING_TO_INLINE")
inline public val View.zbarview: ZXingView
    get() = KaceViewUtils.findViewById(this, R.id.zbarview, ZXingView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline public val View.bottom_find_code_tip: TextView
    get() = KaceViewUtils.findViewById(this, R.id.bottom_find_code_tip, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline public val View.iv_gif_show: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_gif_show, ImageView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline public val View.rl_input_sn: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_input_sn, RelativeLayout::class.java)

/**
 * Here tv_input_sn is typed TextView, which matches this layout's Activity/Fragment file.
 */
@Suppress("NOTHING_TO_INLINE")
inline public val View.tv_input_sn: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_input_sn, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline public val View.light: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.light, ImageView::class.java)
