/*
 * Looks up a paragraph item's root container and content text on a View through
 * KaceViewUtils.findViewById. It passes the commonresourcelib id and the expected class on every
 * property access.
 */
package kotlinx.android.synthetic.main.global_common_warning_tips_list_item_paragraph_item.view

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

internal val View.root_content_view: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.root_content_view, ConstraintLayout::class.java)

/**
 * The row view must contain view_text_content as an AppCompatTextView for this typed lookup to
 * fit.
 */
internal val View.view_text_content: AppCompatTextView
  get() = KaceViewUtils.findViewById(this, R.id.view_text_content, AppCompatTextView::class.java)
