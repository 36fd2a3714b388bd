/*
 * Looks up recycler_view by id from any View receiver through KaceViewUtils, with no
 * AndroidExtensionsBase host needed.
 */
package kotlinx.android.synthetic.main.activity_mask_mall.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.recycler_view: RecyclerView
  get() = KaceViewUtils.findViewById<RecyclerView>(this, R.id.recycler_view)
