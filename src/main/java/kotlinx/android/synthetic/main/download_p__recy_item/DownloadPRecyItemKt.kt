/*
 * Exposes six views of the download_p__recy_item layout as Activity and Fragment properties: a
 * CardView, a RelativeLayout, an ImageView, two TextViews and a RecyclerView. Unlike the
 * dialog_view_group_root accessors, these use the app module's R ids. Each getter casts its
 * receiver to AndroidExtensionsBase and calls findViewByIdCached with the base, the R.id and the
 * view class. Receivers that do not implement AndroidExtensionsBase fail with ClassCastException
 * on first access.
 */
package kotlinx.android.synthetic.main.download_p__recy_item

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

public val Activity.card_layout: CardView
    get() {
        // The cast is the only precondition check; an activity without AndroidExtensionsBase
        // throws here before any lookup runs.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.card_layout, CardView::class.java)
    }

public val Fragment.card_layout: CardView
    get() {
        // The Fragment path repeats the activity logic exactly, so both receiver kinds resolve
        // card_layout by the same id and class.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.card_layout, CardView::class.java)
    }

/**
 * Private to this file; lets code that already holds an AndroidExtensionsBase skip the cast.
 */
private val AndroidExtensionsBase.card_layout: CardView
    get() = findViewByIdCached(this, R.id.card_layout, CardView::class.java)

public val Activity.rl_top: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rl_top, RelativeLayout::class.java)
    }

public val Fragment.rl_top: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rl_top, RelativeLayout::class.java)
    }

/**
 * Same private overload pattern, here typed as RelativeLayout.
 */
private val AndroidExtensionsBase.rl_top: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_top, RelativeLayout::class.java)

public val Activity.iv_top_icon: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_top_icon, ImageView::class.java)
    }

public val Fragment.iv_top_icon: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_top_icon, ImageView::class.java)
    }

private val AndroidExtensionsBase.iv_top_icon: ImageView
    get() = findViewByIdCached(this, R.id.iv_top_icon, ImageView::class.java)

public val Activity.tv_top_title: TextView
    get() {
        val base = this as AndroidExtensionsBase
        // tv_top_title and tv_size below are both TextViews but use distinct ids, so each resolves
        // to its own view.
        return base.findViewByIdCached(base, R.id.tv_top_title, TextView::class.java)
    }

public val Fragment.tv_top_title: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_top_title, TextView::class.java)
    }

private val AndroidExtensionsBase.tv_top_title: TextView
    get() = findViewByIdCached(this, R.id.tv_top_title, TextView::class.java)

public val Activity.tv_size: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_size, TextView::class.java)
    }

public val Fragment.tv_size: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_size, TextView::class.java)
    }

private val AndroidExtensionsBase.tv_size: TextView
    get() = findViewByIdCached(this, R.id.tv_size, TextView::class.java)

public val Activity.content_recyclerView: RecyclerView
    get() {
        val base = this as AndroidExtensionsBase
        // content_recyclerView is typed as RecyclerView, so the returned view can be given an
        // adapter without a further cast.
        return base.findViewByIdCached(base, R.id.content_recyclerView, RecyclerView::class.java)
    }

public val Fragment.content_recyclerView: RecyclerView
    get() {
        val base = this as AndroidExtensionsBase
        // A Fragment that lacks AndroidExtensionsBase fails on this cast just as on every other
        // accessor in this file.
        return base.findViewByIdCached(base, R.id.content_recyclerView, RecyclerView::class.java)
    }

/**
 * Private counterpart for the RecyclerView, visible only within this file like the other
 * AndroidExtensionsBase overloads.
 */
private val AndroidExtensionsBase.content_recyclerView: RecyclerView
    get() = findViewByIdCached(this, R.id.content_recyclerView, RecyclerView::class.java)
