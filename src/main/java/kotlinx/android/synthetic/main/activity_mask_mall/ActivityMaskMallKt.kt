/*
 * Exposes the mask-mall recycler_view to Activity and Fragment hosts through one private
 * findViewByIdCached lookup. Both public getters cast their receiver to AndroidExtensionsBase, so
 * a host that lacks it throws ClassCastException.
 */
package kotlinx.android.synthetic.main.activity_mask_mall

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.recycler_view: RecyclerView
  get() = findViewByIdCached<RecyclerView>(this@recycler_view, R.id.recycler_view)

public val Activity.recycler_view: RecyclerView
  get() = (this@recycler_view as AndroidExtensionsBase).recycler_view

public val Fragment.recycler_view: RecyclerView
  get() = (this@recycler_view as AndroidExtensionsBase).recycler_view
