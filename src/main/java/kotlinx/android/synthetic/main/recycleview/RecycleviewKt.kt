/*
 * Exposes the recycler_view widget as a property on Activity and Fragment, with both routed
 * through one private getter on AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.recycleview

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.recycler_view: RecyclerView
    get() = findViewByIdCached(this, R.id.recycler_view, RecyclerView::class.java)

/**
 * This is a hard cast, so an Activity that does not implement AndroidExtensionsBase throws
 * ClassCastException when this property is read.
 */
public val Activity.recycler_view: RecyclerView
    get() = (this as AndroidExtensionsBase).recycler_view

public val Fragment.recycler_view: RecyclerView
    get() = (this as AndroidExtensionsBase).recycler_view
