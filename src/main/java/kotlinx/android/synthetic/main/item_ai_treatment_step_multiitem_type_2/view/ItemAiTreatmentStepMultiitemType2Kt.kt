/*
 * Provides View-based counterparts of the image, title and list accessors for that layout. Each
 * getter searches the receiver anew through KaceViewUtils.findViewById, passing the expected
 * class. Call it on the inflated item or on a view that contains it.
 */
package kotlinx.android.synthetic.main.item_ai_treatment_step_multiitem_type_2.view

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

public val View.ivImg: AppCompatImageView
  get() = KaceViewUtils.findViewById(this, R.id.ivImg, AppCompatImageView::class.java)

public val View.tvTitle: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tvTitle, TextView::class.java)

public val View.recyclerView: RecyclerView
  get() = KaceViewUtils.findViewById(this, R.id.recyclerView, RecyclerView::class.java)
