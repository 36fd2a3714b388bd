/*
 * The same eight children of the cleansing duration value view, this time as properties that can
 * be read on any View containing them. Each getter calls KaceViewUtils.findViewById with its
 * receiver, the id and the expected class, and keeps nothing. Every read therefore searches the
 * receiver's subtree again. Unlike the Activity and Fragment getters, no cast to
 * AndroidExtensionsBase is involved, so these work on any View receiver.
 */
package kotlinx.android.synthetic.main.issa4_cleansing_tsonic_duration_value_view.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

public val View.phaseLayout: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.phaseLayout, ConstraintLayout::class.java)

public val View.verticalGuideline: Guideline
  get() = KaceViewUtils.findViewById(this, R.id.verticalGuideline, Guideline::class.java)

public val View.horizontalGuideline: Guideline
  get() = KaceViewUtils.findViewById(this, R.id.horizontalGuideline, Guideline::class.java)

public val View.tsonicIcon: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.tsonicIcon, ImageView::class.java)

public val View.tsonicValue: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tsonicValue, TextView::class.java)

/**
 * Typed as plain View, so callers get only View members without casting.
 */
public val View.divider: View
  get() = KaceViewUtils.findViewById(this, R.id.divider, View::class.java)

public val View.durationIcon: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.durationIcon, ImageView::class.java)

public val View.durationValue: TextView
  get() = KaceViewUtils.findViewById(this, R.id.durationValue, TextView::class.java)
