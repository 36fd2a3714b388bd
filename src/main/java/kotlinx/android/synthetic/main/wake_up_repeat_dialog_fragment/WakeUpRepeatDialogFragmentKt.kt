/*
 * Gives an Activity or Fragment typed access to the cancel, title and confirm texts and the week
 * list of one layout. All four ids follow one pattern: a private inline getter on
 * AndroidExtensionsBase calls findViewByIdCached with the id and class, and two public getters
 * cast their receiver and delegate to it.
 */
package kotlinx.android.synthetic.main.wake_up_repeat_dialog_fragment

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.cancelView: TextView
    get() = findViewByIdCached(this, R.id.cancelView, TextView::class.java)

public val Activity.cancelView: TextView
    get() = (this as AndroidExtensionsBase).cancelView

/**
 * A Fragment that does not implement AndroidExtensionsBase fails here with ClassCastException at
 * run time, not at compile time.
 */
public val Fragment.cancelView: TextView
    get() = (this as AndroidExtensionsBase).cancelView

private inline val AndroidExtensionsBase.titleView: TextView
    get() = findViewByIdCached(this, R.id.titleView, TextView::class.java)

public val Activity.titleView: TextView
    get() = (this as AndroidExtensionsBase).titleView

public val Fragment.titleView: TextView
    get() = (this as AndroidExtensionsBase).titleView

private inline val AndroidExtensionsBase.confirmView: TextView
    get() = findViewByIdCached(this, R.id.confirmView, TextView::class.java)

public val Activity.confirmView: TextView
    get() = (this as AndroidExtensionsBase).confirmView

public val Fragment.confirmView: TextView
    get() = (this as AndroidExtensionsBase).confirmView

/**
 * Private and inline, so only the two public getters below reach this lookup.
 */
private inline val AndroidExtensionsBase.weekRecyclerView: RecyclerView
    get() = findViewByIdCached(this, R.id.weekRecyclerView, RecyclerView::class.java)

public val Activity.weekRecyclerView: RecyclerView
    get() = (this as AndroidExtensionsBase).weekRecyclerView

public val Fragment.weekRecyclerView: RecyclerView
    get() = (this as AndroidExtensionsBase).weekRecyclerView
