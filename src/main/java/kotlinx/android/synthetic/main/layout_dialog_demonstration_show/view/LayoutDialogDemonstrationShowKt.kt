/*
 * View-receiver versions of the same dialog layout's lookups, for code that holds an inflated view
 * rather than an Activity or Fragment. Each getter calls KaceViewUtils.findViewById with the
 * receiver, id and class on every read, keeping nothing between calls. The names match the
 * Activity and Fragment properties in the sibling package, so the import chooses which receiver
 * style applies.
 */
package kotlinx.android.synthetic.main.layout_dialog_demonstration_show.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.percentlayout.widget.PercentRelativeLayout

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout
import com.kanyun.kace.KaceViewUtils

import pl.droidsonroids.gif.GifImageView

public val View.prl_container: PercentRelativeLayout
    @JvmName("getPrl_container")
    get() = KaceViewUtils.findViewById(this, R.id.prl_container, PercentRelativeLayout::class.java)

public val View.rll_bottom: RoundLinearLayout
    @JvmName("getRll_bottom")
    get() = KaceViewUtils.findViewById(this, R.id.rll_bottom, RoundLinearLayout::class.java)

public val View.iv_close: ImageView
    @JvmName("getIv_close")
    get() = KaceViewUtils.findViewById(this, R.id.iv_close, ImageView::class.java)

public val View.tv_title: TextView
    @JvmName("getTv_title")
    get() = KaceViewUtils.findViewById(this, R.id.tv_title, TextView::class.java)

public val View.gifImageView: GifImageView
    @JvmName("getGifImageView")
    get() = KaceViewUtils.findViewById(this, R.id.gifImageView, GifImageView::class.java)
