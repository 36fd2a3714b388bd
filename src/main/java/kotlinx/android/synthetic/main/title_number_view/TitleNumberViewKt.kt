/*
 * Gives Activity and Fragment receivers typed properties for the icon, title, tipIcon and number
 * views of the title_number_view layout, with ids taken from the commonresourcelib R class rather
 * than the app's own. Each public getter casts the receiver to AndroidExtensionsBase, which throws
 * ClassCastException if the receiver does not implement it. It then reads a private inline
 * property that calls findViewByIdCached with the id and expected class.
 */
package kotlinx.android.synthetic.main.title_number_view

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.icon: ImageView
    get() = findViewByIdCached(this, R.id.icon, ImageView::class.java)

public val Activity.icon: ImageView
    get() = (this as AndroidExtensionsBase).icon

public val Fragment.icon: ImageView
    get() = (this as AndroidExtensionsBase).icon

private inline val AndroidExtensionsBase.title: TextView
    get() = findViewByIdCached(this, R.id.title, TextView::class.java)

public val Activity.title: TextView
    get() = (this as AndroidExtensionsBase).title

public val Fragment.title: TextView
    get() = (this as AndroidExtensionsBase).title

private inline val AndroidExtensionsBase.tipIcon: ImageView
    get() = findViewByIdCached(this, R.id.tipIcon, ImageView::class.java)

public val Activity.tipIcon: ImageView
    get() = (this as AndroidExtensionsBase).tipIcon

public val Fragment.tipIcon: ImageView
    get() = (this as AndroidExtensionsBase).tipIcon

private inline val AndroidExtensionsBase.number: TextView
    get() = findViewByIdCached(this, R.id.number, TextView::class.java)

public val Activity.number: TextView
    get() = (this as AndroidExtensionsBase).number

public val Fragment.number: TextView
    get() = (this as AndroidExtensionsBase).number
