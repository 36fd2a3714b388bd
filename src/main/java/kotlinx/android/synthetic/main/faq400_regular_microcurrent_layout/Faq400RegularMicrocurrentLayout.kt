/*
 * Exposes four views of one layout as properties on Activity and Fragment. Each public getter
 * casts its receiver to AndroidExtensionsBase and passes it to a private inline getter. That
 * getter hands the receiver, a resource id and the expected view class to findViewByIdCached. No
 * view is looked up until a property is read.
 */
package kotlinx.android.synthetic.main.faq400_regular_microcurrent_layout

import android.app.Activity
import android.view.View

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.PatternSelectListLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.LowHighButtonView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleTryView
import com.kanyun.kace.AndroidExtensionsBase

// Activity and Fragment receivers are expected to implement AndroidExtensionsBase
private inline val AndroidExtensionsBase.titleView: TitleTryView get() = findViewByIdCached(this, R.id.titleView, TitleTryView::class.java)
/**
 * The compiler does not check this cast, so reading this on an Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException at runtime; the Fragment getters below follow
 * the same rule.
 */
val Activity.titleView: TitleTryView get() = (this as AndroidExtensionsBase).titleView
val Fragment.titleView: TitleTryView get() = (this as AndroidExtensionsBase).titleView
private inline val AndroidExtensionsBase.pattern: PatternSelectListLayout get() = findViewByIdCached(this, R.id.pattern, PatternSelectListLayout::class.java)
val Activity.pattern: PatternSelectListLayout get() = (this as AndroidExtensionsBase).pattern
val Fragment.pattern: PatternSelectListLayout get() = (this as AndroidExtensionsBase).pattern
/**
 * Typed as plain View, so callers get only the base View API for this divider.
 */
private inline val AndroidExtensionsBase.intensityDivider: View get() = findViewByIdCached(this, R.id.intensityDivider, View::class.java)
val Activity.intensityDivider: View get() = (this as AndroidExtensionsBase).intensityDivider
val Fragment.intensityDivider: View get() = (this as AndroidExtensionsBase).intensityDivider
private inline val AndroidExtensionsBase.intensity: LowHighButtonView get() = findViewByIdCached(this, R.id.intensity, LowHighButtonView::class.java)
val Activity.intensity: LowHighButtonView get() = (this as AndroidExtensionsBase).intensity
val Fragment.intensity: LowHighButtonView get() = (this as AndroidExtensionsBase).intensity
