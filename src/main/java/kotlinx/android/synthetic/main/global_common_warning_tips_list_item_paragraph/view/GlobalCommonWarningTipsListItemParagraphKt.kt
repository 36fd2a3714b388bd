/*
 * Resolves the paragraph layout's root container and RecyclerView from a View. Each read calls
 * KaceViewUtils.findViewById with the shared id and the expected class.
 */
package kotlinx.android.synthetic.main.global_common_warning_tips_list_item_paragraph.view

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

internal val View.root_content_view: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.root_content_view, ConstraintLayout::class.java)

/**
 * This reads from the inflated row view itself, so no AndroidExtensionsBase cast is involved.
 */
internal val View.recyclerView: RecyclerView
  get() = KaceViewUtils.findViewById(this, R.id.recyclerView, RecyclerView::class.java)
