/*
 * Declares widget getters for the searchble layout, with one Activity and one Fragment variant for
 * each id. Every getter casts its receiver to AndroidExtensionsBase and calls findViewByIdCached
 * with the receiver, an R id and the expected class. The Activity or Fragment must therefore
 * implement that interface, or the cast fails. Paired variants share their id and class and differ
 * only in the receiver. This file keeps no state of its own, and any caching sits behind
 * AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.fragment_searchble

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.percentlayout.widget.PercentRelativeLayout
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

import pl.droidsonroids.gif.GifImageView

public val Activity.recycler_view: RecyclerView
    get() {
        // The as-cast is not checked at compile time: an Activity that does not implement
        // AndroidExtensionsBase throws ClassCastException the first time it reads any getter here.
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.recycler_view, RecyclerView::class.java)
    }

public val Fragment.recycler_view: RecyclerView
    get() {
        // This is the same lookup with a Fragment receiver, so the pair differs only in which
        // object is cast and passed as the first argument.
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.recycler_view, RecyclerView::class.java)
    }

public val Activity.rl_center: PercentRelativeLayout
    get() {
        // The requested class is the androidx PercentRelativeLayout, so the layout must declare
        // that widget under rl_center.
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rl_center, PercentRelativeLayout::class.java)
    }

public val Fragment.rl_center: PercentRelativeLayout
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rl_center, PercentRelativeLayout::class.java)
    }

public val Activity.gifImageView: GifImageView
    get() {
        // GifImageView comes from the pl.droidsonroids.gif library, and both gif getters ask for
        // that class rather than a plain ImageView.
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.gifImageView, GifImageView::class.java)
    }

public val Fragment.gifImageView: GifImageView
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.gifImageView, GifImageView::class.java)
    }

public val Activity.gifImageView_fofo: GifImageView
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.gifImageView_fofo, GifImageView::class.java)
    }

public val Fragment.gifImageView_fofo: GifImageView
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.gifImageView_fofo, GifImageView::class.java)
    }

public val Activity.ll_bottom: LinearLayout
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_bottom, LinearLayout::class.java)
    }

public val Fragment.ll_bottom: LinearLayout
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_bottom, LinearLayout::class.java)
    }

public val Activity.iv_ufo: ImageView
    get() {
        // iv_ufo and tv_ufo_name form an ImageView and TextView pair, as do iv_fofo and
        // tv_fofo_name below.
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_ufo, ImageView::class.java)
    }

public val Fragment.iv_ufo: ImageView
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_ufo, ImageView::class.java)
    }

public val Activity.tv_ufo_name: TextView
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_ufo_name, TextView::class.java)
    }

public val Fragment.tv_ufo_name: TextView
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_ufo_name, TextView::class.java)
    }

public val Activity.iv_fofo: ImageView
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_fofo, ImageView::class.java)
    }

public val Fragment.iv_fofo: ImageView
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_fofo, ImageView::class.java)
    }

public val Activity.tv_fofo_name: TextView
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_fofo_name, TextView::class.java)
    }

public val Fragment.tv_fofo_name: TextView
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_fofo_name, TextView::class.java)
    }
