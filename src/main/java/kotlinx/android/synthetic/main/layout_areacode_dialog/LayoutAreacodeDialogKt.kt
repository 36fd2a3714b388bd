/*
 * Exposes recycler_view on Activity and Fragment. Each getter casts its receiver to
 * AndroidExtensionsBase and passes it, with the id and the RecyclerView class, to
 * findViewByIdCached.
 */
package kotlinx.android.synthetic.main.layout_areacode_dialog

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.recycler_view: RecyclerView
    get() = findViewByIdCached(this, R.id.recycler_view, RecyclerView::class.java)

/**
 * The receiver must implement AndroidExtensionsBase, or this cast throws ClassCastException.
 */
public val Activity.recycler_view: RecyclerView
    get() = (this as AndroidExtensionsBase).recycler_view

public val Fragment.recycler_view: RecyclerView
    get() = (this as AndroidExtensionsBase).recycler_view
