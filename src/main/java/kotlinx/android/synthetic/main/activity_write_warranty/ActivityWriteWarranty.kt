/*
 * Activity and Fragment accessors for the warranty form screen's top bar and its add_fg
 * FrameLayout. Each inline getter casts its receiver to AndroidExtensionsBase and fetches the view
 * by id through findViewByIdCached.
 */
package kotlinx.android.synthetic.main.activity_write_warranty

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.topBar: View get() = findViewByIdCached(
    this, R.id.topBar, View::class.java)

inline val Activity.topBar: View get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.topBar, View::class.java)
}

inline val Fragment.topBar: View get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.topBar, View::class.java)
}

private inline val AndroidExtensionsBase.add_fg: FrameLayout get() =
    findViewByIdCached(this, R.id.add_fg, FrameLayout::class.java)

inline val Activity.add_fg: FrameLayout get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.add_fg, FrameLayout::class.java)
}

/**
 * Fragment receivers go through the same cast, so the fragment class itself must implement
 * AndroidExtensionsBase; it is not enough for its host Activity to do so.
 */
inline val Fragment.add_fg: FrameLayout get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.add_fg, FrameLayout::class.java)
}
