/*
 * Gives an Activity or Fragment typed access to the title, close and recyclerView widgets of the
 * tip dialog layout. Each widget has one private inline getter on AndroidExtensionsBase that does
 * the id lookup, and two public getters that cast their receiver to it and delegate.
 */
package kotlinx.android.synthetic.main.technologies_tip_dialog

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.title: TextView
    get() = findViewByIdCached(this, R.id.title, TextView::class.java)

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase,
 * so only hosts of that type can read these properties.
 */
internal val Activity.title: TextView
    get() = (this as AndroidExtensionsBase).title

internal val Fragment.title: TextView
    get() = (this as AndroidExtensionsBase).title

private inline val AndroidExtensionsBase.close: ImageView
    get() = findViewByIdCached(this, R.id.close, ImageView::class.java)

internal val Activity.close: ImageView
    get() = (this as AndroidExtensionsBase).close

internal val Fragment.close: ImageView
    get() = (this as AndroidExtensionsBase).close

private inline val AndroidExtensionsBase.recyclerView: RecyclerView
    get() = findViewByIdCached(this, R.id.recyclerView, RecyclerView::class.java)

internal val Activity.recyclerView: RecyclerView
    get() = (this as AndroidExtensionsBase).recyclerView

internal val Fragment.recyclerView: RecyclerView
    get() = (this as AndroidExtensionsBase).recyclerView
