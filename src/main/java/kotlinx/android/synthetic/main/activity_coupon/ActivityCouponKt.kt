/*
 * Adds topBar and add_fg properties to Activity and Fragment. Both public forms cast the receiver
 * to AndroidExtensionsBase and reuse a private inline getter that calls findViewByIdCached.
 */
package kotlinx.android.synthetic.main.activity_coupon

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.topBar: View
    get() = findViewByIdCached(this, R.id.topBar, View::class.java)

val Activity.topBar: View
    get() = (this as AndroidExtensionsBase).topBar

val Fragment.topBar: View
    get() = (this as AndroidExtensionsBase).topBar

/**
 * Being inline, this lookup body is copied into both public add_fg getters below.
 */
private inline val AndroidExtensionsBase.add_fg: FrameLayout
    get() = findViewByIdCached(this, R.id.add_fg, FrameLayout::class.java)

val Activity.add_fg: FrameLayout
    get() = (this as AndroidExtensionsBase).add_fg

val Fragment.add_fg: FrameLayout
    get() = (this as AndroidExtensionsBase).add_fg
