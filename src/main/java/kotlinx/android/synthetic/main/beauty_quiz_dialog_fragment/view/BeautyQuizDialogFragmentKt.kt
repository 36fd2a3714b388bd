/*
 * Exposes views of one layout as read-only extension properties on View, so code holding that
 * layout's root can write root.closeButton instead of calling findViewById itself. Each getter
 * runs KaceViewUtils.findViewById with the receiver, a resource id and the expected class on every
 * read, and nothing is stored in this file.
 */
package kotlinx.android.synthetic.main.beauty_quiz_dialog_fragment.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.viewpager2.widget.ViewPager2

import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.customview.ProgressSegmentIndicator
import com.dorrefen.foreoasianapp.appresourcelib.presentation.beautyquiz.widget.BeautyQuizPreviewLayout
import com.dorrefen.foreoasianapp.appresourcelib.presentation.beautyquiz.widget.BeautyQuizSubmitSuccessLayout
import com.kanyun.kace.KaceViewUtils

val View.`title`: TextView
  get() = KaceViewUtils.findViewById(this, R.id.title, TextView::class.java) 

val View.`closeButton`: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.closeButton, ImageView::class.java) 

/**
 * A ConstraintLayout Group has no children of its own. Changing its visibility applies to every
 * view it references, so the option views can be shown or hidden together through this one
 * property.
 */
val View.`optionLayout`: Group
  get() = KaceViewUtils.findViewById(this, R.id.optionLayout, Group::class.java) 

val View.`progressNumber`: TextView
  get() = KaceViewUtils.findViewById(this, R.id.progressNumber, TextView::class.java) 

val View.`progresSegment`: ProgressSegmentIndicator
  get() = KaceViewUtils.findViewById(this, R.id.progresSegment, ProgressSegmentIndicator::class.java) 

val View.`viewPager2`: ViewPager2
  get() = KaceViewUtils.findViewById(this, R.id.viewPager2, ViewPager2::class.java) 

val View.`submitSuccess`: BeautyQuizSubmitSuccessLayout
  get() = KaceViewUtils.findViewById(this, R.id.submitSuccess, BeautyQuizSubmitSuccessLayout::class.java) 

val View.`previewLayout`: BeautyQuizPreviewLayout
  get() = KaceViewUtils.findViewById(this, R.id.previewLayout, BeautyQuizPreviewLayout::class.java)
