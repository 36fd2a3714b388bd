/*
 * Exposes the layout's topBar and recycler_view on both Activity and Fragment. Each public getter
 * casts its receiver to AndroidExtensionsBase and reads a private inline getter. That getter calls
 * findViewByIdCached with the resource id and the expected class.
 */
package kotlinx.android.synthetic.main.activity_downloader_manage

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.topBar: View
    get() = findViewByIdCached(this, R.id.topBar, View::class.java)

// Activities and fragments are expected to implement AndroidExtensionsBase for cached lookups
public val Activity.topBar: View
    get() = (this as AndroidExtensionsBase).topBar

/**
 * If the receiver does not implement AndroidExtensionsBase, the cast throws ClassCastException
 * when the property is read.
 */
public val Fragment.topBar: View
    get() = (this as AndroidExtensionsBase).topBar

private inline val AndroidExtensionsBase.recycler_view: RecyclerView
    get() = findViewByIdCached(this, R.id.recycler_view, RecyclerView::class.java)

public val Activity.recycler_view: RecyclerView
    get() = (this as AndroidExtensionsBase).recycler_view

public val Fragment.recycler_view: RecyclerView
    get() = (this as AndroidExtensionsBase).recycler_view
