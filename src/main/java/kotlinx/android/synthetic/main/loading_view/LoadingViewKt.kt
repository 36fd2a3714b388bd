/*
 * Exposes the loading_view RelativeLayout on an Activity or Fragment by casting the receiver to
 * AndroidExtensionsBase and calling findViewByIdCached with R.id.loading_view.
 */
package kotlinx.android.synthetic.main.loading_view

import android.app.Activity
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.loading_view: RelativeLayout
    get() = findViewByIdCached(this, R.id.loading_view, RelativeLayout::class.java)

public val Activity.loading_view: RelativeLayout
    get() = (this as AndroidExtensionsBase).loading_view

/**
 * Throws ClassCastException if this Fragment is not an AndroidExtensionsBase.
 */
public val Fragment.loading_view: RelativeLayout
    get() = (this as AndroidExtensionsBase).loading_view
