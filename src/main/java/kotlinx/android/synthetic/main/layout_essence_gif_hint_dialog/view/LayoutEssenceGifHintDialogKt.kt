/*
 * Mirrors the Activity and Fragment accessors for the essence gif hint dialog on a plain View
 * receiver, so code holding the dialog's inflated view can reach its widgets. Each getter calls
 * KaceViewUtils.findViewById on the receiver with the widget's id and class and keeps no reference
 * between reads.
 */
package kotlinx.android.synthetic.main.layout_essence_gif_hint_dialog.view

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

import pl.droidsonroids.gif.GifImageView

public val View.prl_container: RelativeLayout
        get() = KaceViewUtils.findViewById(this, R.id.prl_container, RelativeLayout::class.java)
public val View.tv_title: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_title, TextView::class.java)
public val View.rll_bottom: CardView
        get() = KaceViewUtils.findViewById(this, R.id.rll_bottom, CardView::class.java)
public val View.gifImageView: GifImageView
        get() = KaceViewUtils.findViewById(this, R.id.gifImageView, GifImageView::class.java)
public val View.ll_checkbox: LinearLayout
        get() = KaceViewUtils.findViewById(this, R.id.ll_checkbox, LinearLayout::class.java)
public val View.cb_btn: CheckBox
        get() = KaceViewUtils.findViewById(this, R.id.cb_btn, CheckBox::class.java)
/**
 * Shares its name and receiver type with iv_cancle in the download video dialog view package, so
 * one must be qualified when both are imported.
 */
public val View.iv_cancle: ImageView
        get() = KaceViewUtils.findViewById(this, R.id.iv_cancle, ImageView::class.java)
