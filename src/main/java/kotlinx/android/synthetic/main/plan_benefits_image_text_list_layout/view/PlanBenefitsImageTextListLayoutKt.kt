/*
 * Looks up the list layout's RecyclerView from any View receiver through KaceViewUtils, without
 * needing AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.plan_benefits_image_text_list_layout.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.KaceViewUtils

public val View.recyclerView: RecyclerView
  get() = KaceViewUtils.findViewById(this, R.id.recyclerView, RecyclerView::class.java)
