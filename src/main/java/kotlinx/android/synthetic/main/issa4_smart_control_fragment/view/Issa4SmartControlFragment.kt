/*
 * Gives any View typed read-only properties that find the smart-control screen's child views by
 * resource id. Each getter passes the receiver, an id from the common resource R class and the
 * expected class to KaceViewUtils.findViewById, and returns the result as that type. The getters
 * store nothing themselves, so every read calls the lookup again; code that reads a property many
 * times can hold it in a local.
 */
package kotlinx.android.synthetic.main.issa4_smart_control_fragment.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.PatternSelectListLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleTryView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup
import com.kanyun.kace.KaceViewUtils

import io.fotoapparat.view.CameraView

/**
 * The receiver is the root the lookup searches from. The non-null GlobalToolbar type means callers
 * assume the id exists there and that the found view really is a GlobalToolbar, so changing the
 * widget in the layout means changing this type too.
 */
val View.toolbar: GlobalToolbar
    get() = KaceViewUtils.findViewById(this, R.id.toolbar, GlobalToolbar::class.java)

/**
 * Resolves to the Fotoapparat CameraView class, so the view with this id must be that widget or a
 * subclass of it.
 */
val View.cameraView: CameraView
    get() = KaceViewUtils.findViewById(this, R.id.cameraView, CameraView::class.java)

val View.scrollView: NestedScrollView
    get() = KaceViewUtils.findViewById(this, R.id.scrollView, NestedScrollView::class.java)

val View.deviceImage: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.deviceImage, AppCompatImageView::class.java)

val View.description: TextView
    get() = KaceViewUtils.findViewById(this, R.id.description, TextView::class.java)

val View.normalSettingLayout: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.normalSettingLayout, LinearLayout::class.java)

val View.modeLayout: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.modeLayout, LinearLayout::class.java)

/**
 * modeTitle and tsonicTitle are both TitleTryView lookups that differ only in their id.
 */
val View.modeTitle: TitleTryView
    get() = KaceViewUtils.findViewById(this, R.id.modeTitle, TitleTryView::class.java)

val View.modePattern: PatternSelectListLayout
    get() = KaceViewUtils.findViewById(this, R.id.modePattern, PatternSelectListLayout::class.java)

/**
 * The fully qualified android.view.View is the same type as the imported View, and the lookup
 * passes View::class.java, so divider1 accepts any widget.
 */
val View.divider1: android.view.View
    get() = KaceViewUtils.findViewById(this, R.id.divider1, View::class.java)

val View.tsonicLayout: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.tsonicLayout, LinearLayout::class.java)

val View.tsonicTitle: TitleTryView
    get() = KaceViewUtils.findViewById(this, R.id.tsonicTitle, TitleTryView::class.java)

/**
 * Typed as the project's DynamicSegmentGroup, so callers can use its segment API directly with no
 * cast of their own.
 */
val View.tsonicSegment: DynamicSegmentGroup
    get() = KaceViewUtils.findViewById(this, R.id.tsonicSegment, DynamicSegmentGroup::class.java)

val View.mirrorSettingLayout: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.mirrorSettingLayout, LinearLayout::class.java)

/**
 * The start-cleaning accessors type the same id name as ConstraintLayout, while here it is
 * LinearLayout; each type must agree with its own layout.
 */
val View.buttonLayout: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.buttonLayout, LinearLayout::class.java)

val View.mirrorButton: TextView
    get() = KaceViewUtils.findViewById(this, R.id.mirrorButton, TextView::class.java)

/**
 * Last lookup, typed as a plain TextView like mirrorButton, so callers get only TextView members
 * on it.
 */
val View.startButton: TextView
    get() = KaceViewUtils.findViewById(this, R.id.startButton, TextView::class.java)
