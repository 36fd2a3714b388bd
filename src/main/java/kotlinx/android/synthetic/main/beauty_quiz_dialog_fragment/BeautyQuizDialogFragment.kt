/*
 * Exposes the beauty quiz dialog's header, progress, paging and result views to an Activity or
 * Fragment as properties, using ids from the app resource library's R. Every view follows one
 * pattern. A private inline getter on AndroidExtensionsBase calls findViewByIdCached, and public
 * Activity and Fragment getters cast their receiver to that type and delegate to it.
 */
package kotlinx.android.synthetic.main.beauty_quiz_dialog_fragment

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.customview.ProgressSegmentIndicator
import com.dorrefen.foreoasianapp.appresourcelib.presentation.beautyquiz.widget.BeautyQuizPreviewLayout
import com.dorrefen.foreoasianapp.appresourcelib.presentation.beautyquiz.widget.BeautyQuizSubmitSuccessLayout
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This title uses the appresourcelib R id, unlike the same-named View property in the banner
 * package, which reads the app module's R.id.title.
 */
private inline val AndroidExtensionsBase.title: TextView get() = findViewByIdCached(this, R.id.title, TextView::class.java)

val Activity.title: TextView get() = (this as AndroidExtensionsBase).title

val Fragment.title: TextView get() = (this as AndroidExtensionsBase).title

private inline val AndroidExtensionsBase.closeButton: ImageView get() = findViewByIdCached(this, R.id.closeButton, ImageView::class.java)

val Activity.closeButton: ImageView get() = (this as AndroidExtensionsBase).closeButton

val Fragment.closeButton: ImageView get() = (this as AndroidExtensionsBase).closeButton

/**
 * A ConstraintLayout Group is not drawn itself. It only ties the visibility and elevation of the
 * views it references, so changing it affects those views together.
 */
private inline val AndroidExtensionsBase.optionLayout: Group get() = findViewByIdCached(this, R.id.optionLayout, Group::class.java)

val Activity.optionLayout: Group get() = (this as AndroidExtensionsBase).optionLayout

val Fragment.optionLayout: Group get() = (this as AndroidExtensionsBase).optionLayout

private inline val AndroidExtensionsBase.progressNumber: TextView get() = findViewByIdCached(this, R.id.progressNumber, TextView::class.java)

val Activity.progressNumber: TextView get() = (this as AndroidExtensionsBase).progressNumber

val Fragment.progressNumber: TextView get() = (this as AndroidExtensionsBase).progressNumber

/**
 * The property name and R.id.progresSegment are spelled alike. Callers depend on this exact name,
 * and renaming the id in the layout requires changing the R reference here.
 */
private inline val AndroidExtensionsBase.progresSegment: ProgressSegmentIndicator get() = findViewByIdCached(this, R.id.progresSegment, ProgressSegmentIndicator::class.java)

val Activity.progresSegment: ProgressSegmentIndicator get() = (this as AndroidExtensionsBase).progresSegment

val Fragment.progresSegment: ProgressSegmentIndicator get() = (this as AndroidExtensionsBase).progresSegment

private inline val AndroidExtensionsBase.viewPager2: ViewPager2 get() = findViewByIdCached(this, R.id.viewPager2, ViewPager2::class.java)

val Activity.viewPager2: ViewPager2 get() = (this as AndroidExtensionsBase).viewPager2

val Fragment.viewPager2: ViewPager2 get() = (this as AndroidExtensionsBase).viewPager2

private inline val AndroidExtensionsBase.submitSuccess: BeautyQuizSubmitSuccessLayout get() = findViewByIdCached(this, R.id.submitSuccess, BeautyQuizSubmitSuccessLayout::class.java)

val Activity.submitSuccess: BeautyQuizSubmitSuccessLayout get() = (this as AndroidExtensionsBase).submitSuccess

val Fragment.submitSuccess: BeautyQuizSubmitSuccessLayout get() = (this as AndroidExtensionsBase).submitSuccess

private inline val AndroidExtensionsBase.previewLayout: BeautyQuizPreviewLayout get() = findViewByIdCached(this, R.id.previewLayout, BeautyQuizPreviewLayout::class.java)

val Activity.previewLayout: BeautyQuizPreviewLayout get() = (this as AndroidExtensionsBase).previewLayout

/**
 * As with the other Fragment getters, calling this on a Fragment that is not an
 * AndroidExtensionsBase throws ClassCastException at the cast.
 */
val Fragment.previewLayout: BeautyQuizPreviewLayout get() = (this as AndroidExtensionsBase).previewLayout
