/*
 * Exposes the order details screen's top bar and add_fg container to Activities and Fragments,
 * through a private AndroidExtensionsBase lookup that both public properties cast to and delegate
 * through.
 */
package kotlinx.android.synthetic.main.activity_order_details

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Typed as plain View, so callers must cast it themselves to use subclass methods.
 */
private val AndroidExtensionsBase.topBar: View
    get() = findViewByIdCached(this, R.id.topBar, View::class.java)

public val Activity.topBar: View
    get() = (this as AndroidExtensionsBase).topBar

public val Fragment.topBar: View
    get() = (this as AndroidExtensionsBase).topBar

private val AndroidExtensionsBase.add_fg: FrameLayout
    get() = findViewByIdCached(this, R.id.add_fg, FrameLayout::class.java)

public val Activity.add_fg: FrameLayout
    get() = (this as AndroidExtensionsBase).add_fg

public val Fragment.add_fg: FrameLayout
    get() = (this as AndroidExtensionsBase).add_fg
