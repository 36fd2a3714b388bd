/*
 * Lets any View fetch its gif_header_loading child as a GifImageView, looking it up anew on each
 * read.
 */
package kotlinx.android.synthetic.main.view_loading_head.view

import android.view.View

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

import pl.droidsonroids.gif.GifImageView

public inline val View.gif_header_loading: GifImageView
    @JvmName(name = "getGif_header_loading")
    get() = KaceViewUtils.findViewById(this, R.id.gif_header_loading, GifImageView::class.java)
