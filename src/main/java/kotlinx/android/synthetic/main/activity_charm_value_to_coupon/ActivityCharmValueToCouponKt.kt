/*
 * Adds topBar and add_fg properties to Activity and Fragment. Each pair shares one private inline
 * getter on AndroidExtensionsBase that calls findViewByIdCached with the id and the expected
 * class.
 */
package kotlinx.android.synthetic.main.activity_charm_value_to_coupon

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.topBar: View
    get() = findViewByIdCached(this, R.id.topBar, View::class.java)

/**
 * This cast needs the Activity to implement AndroidExtensionsBase, or reading the property throws
 * ClassCastException.
 */
val Activity.topBar: View
    get() = (this as AndroidExtensionsBase).topBar

val Fragment.topBar: View
    get() = (this as AndroidExtensionsBase).topBar

private inline val AndroidExtensionsBase.add_fg: FrameLayout
    get() = findViewByIdCached(this, R.id.add_fg, FrameLayout::class.java)

val Activity.add_fg: FrameLayout
    get() = (this as AndroidExtensionsBase).add_fg

val Fragment.add_fg: FrameLayout
    get() = (this as AndroidExtensionsBase).add_fg
