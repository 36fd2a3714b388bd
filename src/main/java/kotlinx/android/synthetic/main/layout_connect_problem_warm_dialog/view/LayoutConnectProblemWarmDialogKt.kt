/*
 * Exposes the same eleven views as extension properties on any View. Each getter passes the
 * receiver, the app's R id and the expected class to KaceViewUtils.findViewById, so it searches
 * under the receiver's own hierarchy and needs no AndroidExtensionsBase cast.
 */
package kotlinx.android.synthetic.main.layout_connect_problem_warm_dialog.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.percentlayout.widget.PercentRelativeLayout

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

val View.rl_layer_container: PercentRelativeLayout
        get() = KaceViewUtils.findViewById(this, R.id.rl_layer_container, PercentRelativeLayout::class.java)

/**
 * Returns a plain View, so topView gets no narrowing to a subclass.
 */
val View.topView: View
        get() = KaceViewUtils.findViewById(this, R.id.topView, View::class.java)

val View.ll_bottom: LinearLayout
        get() = KaceViewUtils.findViewById(this, R.id.ll_bottom, LinearLayout::class.java)

val View.close_img: ImageView
        get() = KaceViewUtils.findViewById(this, R.id.close_img, ImageView::class.java)

val View.ll_title: LinearLayout
        get() = KaceViewUtils.findViewById(this, R.id.ll_title, LinearLayout::class.java)

val View.hint_title: TextView
        get() = KaceViewUtils.findViewById(this, R.id.hint_title, TextView::class.java)

val View.hint_desc: TextView
        get() = KaceViewUtils.findViewById(this, R.id.hint_desc, TextView::class.java)

val View.ll_botton_show: LinearLayout
        get() = KaceViewUtils.findViewById(this, R.id.ll_botton_show, LinearLayout::class.java)

val View.tv_top_btn: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_top_btn, TextView::class.java)

val View.ll_i_know: LinearLayout
        get() = KaceViewUtils.findViewById(this, R.id.ll_i_know, LinearLayout::class.java)

/**
 * No result is stored on the receiver, so each read repeats the search.
 */
val View.tv_bottom_btn: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_bottom_btn, TextView::class.java)
