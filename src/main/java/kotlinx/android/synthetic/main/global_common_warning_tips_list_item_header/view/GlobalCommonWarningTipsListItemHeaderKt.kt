/*
 * Exposes the header row's layout root and title text as typed properties on any View. Each getter
 * calls KaceViewUtils.findViewById with a resource id and the expected class again on every read.
 */
package kotlinx.android.synthetic.main.global_common_warning_tips_list_item_header.view

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

internal val View.root_content_view: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.root_content_view, ConstraintLayout::class.java)

/**
 * The id comes from the commonresourcelib R class, the same one the paragraph layouts use for
 * root_content_view.
 */
internal val View.text_title: AppCompatTextView
  get() = KaceViewUtils.findViewById(this, R.id.text_title, AppCompatTextView::class.java)
