/*
 * Gives an Activity or Fragment typed properties for the four views of the device-connect loading
 * layout: a plain View, a GifImageView from the pl.droidsonroids.gif library, and two TextViews.
 * Each view has a private getter on AndroidExtensionsBase. It also has Activity and Fragment
 * getters that cast the receiver to that interface and call findViewByIdCached with the receiver
 * as owner, so the host must implement it.
 */
package kotlinx.android.synthetic.main.layout_device_connect_loading

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

import pl.droidsonroids.gif.GifImageView

/**
 * topBar is typed as plain View, so callers get only View members unless they cast further.
 */
private val AndroidExtensionsBase.topBar: View
    get() = findViewByIdCached(this, R.id.topBar, View::class.java)

internal val Activity.topBar: View
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.topBar, View::class.java)

internal val Fragment.topBar: View
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.topBar, View::class.java)

/**
 * Needs the pl.droidsonroids.gif library at compile time, because the class literal
 * GifImageView::class.java is passed for the lookup.
 */
private val AndroidExtensionsBase.gifImageView: GifImageView
    get() = findViewByIdCached(this, R.id.gifImageView, GifImageView::class.java)

internal val Activity.gifImageView: GifImageView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.gifImageView, GifImageView::class.java)

internal val Fragment.gifImageView: GifImageView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.gifImageView, GifImageView::class.java)

private val AndroidExtensionsBase.tv_content: TextView
    get() = findViewByIdCached(this, R.id.tv_content, TextView::class.java)

internal val Activity.tv_content: TextView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_content, TextView::class.java)

internal val Fragment.tv_content: TextView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_content, TextView::class.java)

private val AndroidExtensionsBase.tv_bottom_content: TextView
    get() = findViewByIdCached(this, R.id.tv_bottom_content, TextView::class.java)

internal val Activity.tv_bottom_content: TextView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_bottom_content, TextView::class.java)

internal val Fragment.tv_bottom_content: TextView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_bottom_content, TextView::class.java)
