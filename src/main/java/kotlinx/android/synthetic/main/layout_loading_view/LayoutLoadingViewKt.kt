/*
 * Gives Activity and Fragment the same loading_view property; both cast the receiver to
 * AndroidExtensionsBase, which throws ClassCastException if it is not implemented, and share one
 * private getter calling findViewByIdCached.
 */
package kotlinx.android.synthetic.main.layout_loading_view

import android.app.Activity
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

public val Activity.loading_view: LinearLayout
    @JvmName("getLoading_view")
    get() = (this as AndroidExtensionsBase).loading_view

public val Fragment.loading_view: LinearLayout
    @JvmName("getLoading_view")
    get() = (this as AndroidExtensionsBase).loading_view

private inline val AndroidExtensionsBase.loading_view: LinearLayout
    @JvmName("getLoading_view")
    get() = findViewByIdCached(this, R.id.loading_view, LinearLayout::class.java)
