/*
 * Exposes views of one layout as read-only properties on any View. Each getter passes the
 * receiver, an id from R.id and the expected class to KaceViewUtils.findViewById, and returns the
 * result typed as non-null. Nothing is stored in this file, so every property access repeats the
 * lookup against whatever View it is called on.
 */
package kotlinx.android.synthetic.main.fragment_searchble.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.percentlayout.widget.PercentRelativeLayout
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

import pl.droidsonroids.gif.GifImageView

/**
 * The name, receiver, id and type match recycler_view in the radar view package, so using it with
 * star imports of both packages is ambiguous and will not compile. Import one of them by name.
 */
val View.recycler_view: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.recycler_view, androidx.recyclerview.widget.RecyclerView::class.java)
val View.rl_center: PercentRelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_center, androidx.percentlayout.widget.PercentRelativeLayout::class.java)
/**
 * The two GifImageView properties differ only by id, so swapping R.id.gifImageView and
 * R.id.gifImageView_fofo would quietly bind the wrong animation.
 */
val View.gifImageView: GifImageView
    get() = KaceViewUtils.findViewById(this, R.id.gifImageView, pl.droidsonroids.gif.GifImageView::class.java)
val View.gifImageView_fofo: GifImageView
    get() = KaceViewUtils.findViewById(this, R.id.gifImageView_fofo, pl.droidsonroids.gif.GifImageView::class.java)
val View.ll_bottom: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_bottom, android.widget.LinearLayout::class.java)
val View.iv_ufo: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_ufo, android.widget.ImageView::class.java)
val View.tv_ufo_name: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_ufo_name, android.widget.TextView::class.java)
val View.iv_fofo: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_fofo, android.widget.ImageView::class.java)
val View.tv_fofo_name: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_fofo_name, android.widget.TextView::class.java)
