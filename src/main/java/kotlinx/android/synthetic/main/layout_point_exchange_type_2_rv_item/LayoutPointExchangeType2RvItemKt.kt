/*
 * Exposes six views of the point-exchange item layout as typed properties on Activity and
 * Fragment: a ConstraintLayout, an ImageView, three TextViews and a CardView. Each view has a
 * private AndroidExtensionsBase getter that calls findViewByIdCached with its R.id and class. Two
 * public getters cast the host to AndroidExtensionsBase and read that private getter.
 */
package kotlinx.android.synthetic.main.layout_point_exchange_type_2_rv_item

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Kace generated from old Android Layout XML file.
 */
private val AndroidExtensionsBase.cl_item: ConstraintLayout
  get() = findViewByIdCached(this, R.id.cl_item, ConstraintLayout::class.java)

val Activity.cl_item: ConstraintLayout
  get() = (this as AndroidExtensionsBase).cl_item

/**
 * The same cast applies to a Fragment, so the Fragment class itself, not its Activity, must
 * implement AndroidExtensionsBase, or the read throws ClassCastException.
 */
val Fragment.cl_item: ConstraintLayout
  get() = (this as AndroidExtensionsBase).cl_item

private val AndroidExtensionsBase.iv_img: ImageView
  get() = findViewByIdCached(this, R.id.iv_img, ImageView::class.java)

val Activity.iv_img: ImageView
  get() = (this as AndroidExtensionsBase).iv_img

val Fragment.iv_img: ImageView
  get() = (this as AndroidExtensionsBase).iv_img

/**
 * tv_title is declared again with the same receivers in the type_3 package, so a file importing
 * both packages must tell the two apart.
 */
private val AndroidExtensionsBase.tv_title: TextView
  get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

val Activity.tv_title: TextView
  get() = (this as AndroidExtensionsBase).tv_title

val Fragment.tv_title: TextView
  get() = (this as AndroidExtensionsBase).tv_title

private val AndroidExtensionsBase.tv_origin_point: TextView
  get() = findViewByIdCached(this, R.id.tv_origin_point, TextView::class.java)

val Activity.tv_origin_point: TextView
  get() = (this as AndroidExtensionsBase).tv_origin_point

val Fragment.tv_origin_point: TextView
  get() = (this as AndroidExtensionsBase).tv_origin_point

private val AndroidExtensionsBase.cv_exchange: CardView
  get() = findViewByIdCached(this, R.id.cv_exchange, CardView::class.java)

val Activity.cv_exchange: CardView
  get() = (this as AndroidExtensionsBase).cv_exchange

val Fragment.cv_exchange: CardView
  get() = (this as AndroidExtensionsBase).cv_exchange

private val AndroidExtensionsBase.tv_exchange_point: TextView
  get() = findViewByIdCached(this, R.id.tv_exchange_point, TextView::class.java)

val Activity.tv_exchange_point: TextView
  get() = (this as AndroidExtensionsBase).tv_exchange_point

val Fragment.tv_exchange_point: TextView
  get() = (this as AndroidExtensionsBase).tv_exchange_point
