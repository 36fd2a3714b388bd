/*
 * Gives any View the cl_type2_item and rv_type_2 lookups, resolved by KaceViewUtils.findViewById
 * against the receiver View, so no AndroidExtensionsBase host is needed.
 */
package kotlinx.android.synthetic.main.layout_point_exchange_type_2.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * Kace generated from old Android Layout XML file.
 */
val View.cl_type2_item: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.cl_type2_item, ConstraintLayout::class.java)

val View.rv_type_2: RecyclerView
  get() = KaceViewUtils.findViewById(this, R.id.rv_type_2, RecyclerView::class.java)
