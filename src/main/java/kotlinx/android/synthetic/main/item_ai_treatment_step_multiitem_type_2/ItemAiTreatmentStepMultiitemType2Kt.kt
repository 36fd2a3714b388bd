/*
 * Gives Activity and Fragment receivers the image, title and list of a further item layout. Each
 * public property casts the receiver to AndroidExtensionsBase, throwing ClassCastException if it
 * does not implement it. It then calls findViewByIdCached with the receiver, the ID and the class.
 * The Activity and Fragment versions of a name are separate extensions, chosen by the receiver's
 * static type.
 */
package kotlinx.android.synthetic.main.item_ai_treatment_step_multiitem_type_2

import android.app.Activity
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private counterpart for receivers already statically typed as AndroidExtensionsBase, so it needs
 * no cast.
 */
private val AndroidExtensionsBase.ivImg: AppCompatImageView
  get() = this.findViewByIdCached(this, R.id.ivImg, AppCompatImageView::class.java)

public val Activity.ivImg: AppCompatImageView
  get() =
      (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ivImg, AppCompatImageView::class.java)

public val Fragment.ivImg: AppCompatImageView
  get() =
      (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ivImg, AppCompatImageView::class.java)

/**
 * Returned as a plain TextView, while the image accessor uses the AppCompat type.
 */
private val AndroidExtensionsBase.tvTitle: TextView
  get() = this.findViewByIdCached(this, R.id.tvTitle, TextView::class.java)

public val Activity.tvTitle: TextView
  get() =
      (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tvTitle, TextView::class.java)

public val Fragment.tvTitle: TextView
  get() =
      (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tvTitle, TextView::class.java)

private val AndroidExtensionsBase.recyclerView: RecyclerView
  get() = this.findViewByIdCached(this, R.id.recyclerView, RecyclerView::class.java)

public val Activity.recyclerView: RecyclerView
  get() =
      (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.recyclerView, RecyclerView::class.java)

public val Fragment.recyclerView: RecyclerView
  get() =
      (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.recyclerView, RecyclerView::class.java)
