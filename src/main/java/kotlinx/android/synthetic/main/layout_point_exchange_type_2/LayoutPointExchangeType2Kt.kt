/*
 * Exposes the cl_type2_item and rv_type_2 views of one layout as properties on Activity and
 * Fragment; each public getter forwards through a private AndroidExtensionsBase getter that calls
 * findViewByIdCached with the view's id and class.
 */
package kotlinx.android.synthetic.main.layout_point_exchange_type_2

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Kace generated from old Android Layout XML file.
 */
private val AndroidExtensionsBase.cl_type2_item: ConstraintLayout
  get() = findViewByIdCached(this, R.id.cl_type2_item, ConstraintLayout::class.java)

/**
 * The unchecked cast throws ClassCastException for any Activity that is not an
 * AndroidExtensionsBase.
 */
val Activity.cl_type2_item: ConstraintLayout
  get() = (this as AndroidExtensionsBase).cl_type2_item

val Fragment.cl_type2_item: ConstraintLayout
  get() = (this as AndroidExtensionsBase).cl_type2_item

private val AndroidExtensionsBase.rv_type_2: RecyclerView
  get() = findViewByIdCached(this, R.id.rv_type_2, RecyclerView::class.java)

val Activity.rv_type_2: RecyclerView
  get() = (this as AndroidExtensionsBase).rv_type_2

val Fragment.rv_type_2: RecyclerView
  get() = (this as AndroidExtensionsBase).rv_type_2
