/*
 * Exposes four views of one loading layout as properties on any View; each getter hands the
 * receiver, an R.id constant and the expected class to KaceViewUtils.findViewById, and nothing is
 * stored here, so every read repeats the call.
 */
package kotlinx.android.synthetic.main.layout_device_connect_loading.view

import android.view.View
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

import pl.droidsonroids.gif.GifImageView

val View.topBar: View
    get() = KaceViewUtils.findViewById(this, R.id.topBar, View::class.java)

val View.gifImageView: GifImageView
    get() = KaceViewUtils.findViewById(this, R.id.gifImageView, GifImageView::class.java)

val View.tv_content: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_content, TextView::class.java)

val View.tv_bottom_content: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_bottom_content, TextView::class.java)
