/*
 * Offers the same option and button view properties as the Activity and Fragment file, but on any
 * View receiver. Each getter calls KaceViewUtils.findViewById on the receiver with an id and a
 * class, so the search is scoped to that view and needs no AndroidExtensionsBase cast.
 */
package kotlinx.android.synthetic.main.beauty_quiz_fragment.view

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.appresourcelib.R
import com.kanyun.kace.KaceViewUtils

val View.`optionTitle`: TextView
  get() = KaceViewUtils.findViewById(this, R.id.optionTitle, TextView::class.java) 

val View.`optionTip`: TextView
  get() = KaceViewUtils.findViewById(this, R.id.optionTip, TextView::class.java) 

val View.`optionRecyclerView`: RecyclerView
  get() = KaceViewUtils.findViewById(this, R.id.optionRecyclerView, RecyclerView::class.java) 

val View.`buttonGroupLayout`: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.buttonGroupLayout, ConstraintLayout::class.java) 

val View.`prevButton`: TextView
  get() = KaceViewUtils.findViewById(this, R.id.prevButton, TextView::class.java) 

val View.`nextButton`: TextView
  get() = KaceViewUtils.findViewById(this, R.id.nextButton, TextView::class.java)
