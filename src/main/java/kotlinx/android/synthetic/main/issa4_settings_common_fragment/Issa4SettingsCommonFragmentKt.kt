/*
 * Looks up the views of the common settings screen by resource id and gives each one a typed
 * getter on Activity, Fragment and AndroidExtensionsBase receivers. Each getter passes three
 * things to findViewByIdCached and returns its result unchanged: the receiver itself, an id from
 * the common resource library's R class, and the expected view class. The Activity and Fragment
 * forms first cast the receiver to AndroidExtensionsBase, so they work only on hosts that
 * implement that type. Any other host fails the cast with a ClassCastException. The getters keep
 * no state of their own, and calling them in any order gives the same lookups.
 */
package kotlinx.android.synthetic.main.issa4_settings_common_fragment

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.NumberSeekbarLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleTryView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget.Issa4CircularSettingLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget.Issa4LightingZoomView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The receiver goes in twice, as the object the call is made on and as its first argument, so the
 * lookup runs against this same host.
 */
private inline fun AndroidExtensionsBase.getScrollView(): NestedScrollView {
	return findViewByIdCached(this, R.id.scrollView, NestedScrollView::class.java)
}

/**
 * A public inline function may not call a private declaration, so this body repeats the lookup
 * instead of delegating to the private AndroidExtensionsBase form above.
 */
public inline fun Activity.getScrollView(): NestedScrollView {
	// The cast is not checked at compile time, so a host that is not an AndroidExtensionsBase
	// throws here, before any lookup runs.
	val receiver = this as AndroidExtensionsBase
	return receiver.findViewByIdCached(receiver, R.id.scrollView, NestedScrollView::class.java)
}

/**
 * The cast applies to the Fragment object itself, not to its view or its activity, so the Fragment
 * class must implement AndroidExtensionsBase.
 */
public inline fun Fragment.getScrollView(): NestedScrollView {
	val receiver = this as AndroidExtensionsBase
	return receiver.findViewByIdCached(receiver, R.id.scrollView, NestedScrollView::class.java)
}

/**
 * The class argument must agree with the declared ConstraintLayout return type, because the result
 * is returned as is.
 */
private inline fun AndroidExtensionsBase.getContent(): ConstraintLayout {
	return findViewByIdCached(this, R.id.content, ConstraintLayout::class.java)
}

public inline fun Activity.getContent(): ConstraintLayout {
	val receiver = this as AndroidExtensionsBase
	return receiver.findViewByIdCached(receiver, R.id.content, ConstraintLayout::class.java)
}

public inline fun Fragment.getContent(): ConstraintLayout {
	val receiver = this as AndroidExtensionsBase
	return receiver.findViewByIdCached(receiver, R.id.content, ConstraintLayout::class.java)
}

/**
 * Uses the same lookup as getContent; only the id differs, and both return ConstraintLayout.
 */
private inline fun AndroidExtensionsBase.getTop(): ConstraintLayout {
	return findViewByIdCached(this, R.id.top, ConstraintLayout::class.java)
}

public inline fun Activity.getTop(): ConstraintLayout {
	val receiver = this as AndroidExtensionsBase
	return receiver.findViewByIdCached(receiver, R.id.top, ConstraintLayout::class.java)
}

public inline fun Fragment.getTop(): ConstraintLayout {
	val receiver = this as AndroidExtensionsBase
	return receiver.findViewByIdCached(receiver, R.id.top, ConstraintLayout::class.java)
}

/**
 * getBg and getIcon both return ImageView, so swapping their ids would still compile; the id in
 * each body is the only link between a getter and its view.
 */
private inline fun AndroidExtensionsBase.getBg(): ImageView {
	return findViewByIdCached(this, R.id.bg, ImageView::class.java)
}

public inline fun Activity.getBg(): ImageView {
	val receiver = this as AndroidExtensionsBase
	return receiver.findViewByIdCached(receiver, R.id.bg, ImageView::class.java)
}

public inline fun Fragment.getBg(): ImageView {
	val receiver = this as AndroidExtensionsBase
	return receiver.findViewByIdCached(receiver, R.id.bg, ImageView::class.java)
}

private inline fun AndroidExtensionsBase.getIcon(): ImageView {
	return findViewByIdCached(this, R.id.icon, ImageView::class.java)
}

public inline fun Activity.getIcon(): ImageView {
	val receiver = this as AndroidExtensionsBase
	return receiver.findViewByIdCached(receiver, R.id.icon, ImageView::class.java)
}

public inline fun Fragment.getIcon(): ImageView {
	val receiver = this as AndroidExtensionsBase
	return receiver.findViewByIdCached(receiver, R.id.icon, ImageView::class.java)
}

/**
 * The AppCompatTextView type in the call and in the return type must change together if the layout
 * swaps this view for another kind.
 */
private inline fun AndroidExtensionsBase.getDesc(): AppCompatTextView {
	return findViewByIdCached(this, R.id.desc, AppCompatTextView::class.java)
}

public inline fun Activity.getDesc(): AppCompatTextView {
	val receiver = this as AndroidExtensionsBase
	return receiver.findViewByIdCached(receiver, R.id.desc, AppCompatTextView::class.java)
}

public inline fun Fragment.getDesc(): AppCompatTextView {
	val receiver = this as AndroidExtensionsBase
	return receiver.findViewByIdCached(receiver, R.id.desc, AppCompatTextView::class.java)
}

/**
 * The zoom-in and zoom-out getters share the Issa4LightingZoomView type and differ only in the id
 * they pass.
 */
private inline fun AndroidExtensionsBase.getLightingZoomInView(): Issa4LightingZoomView {
	return findViewByIdCached(this, R.id.lightingZoomInView, Issa4LightingZoomView::class.java)
}

public inline fun Activity.getLightingZoomInView(): Issa4LightingZoomView {
	val receiver = this as AndroidExtensionsBase
	return receiver.findViewByIdCached(receiver, R.id.lightingZoomInView, Issa4LightingZoomView::class.java)
}

public inline fun Fragment.getLightingZoomInView(): Issa4LightingZoomView {
	val receiver = this as AndroidExtensionsBase
	return receiver.findViewByIdCached(receiver, R.id.lightingZoomInView, Issa4LightingZoomView::class.java)
}

/**
 * Uses the lightingZoomOutView id. A wrong id here would still type-check against the zoom-in
 * view's class.
 */
private inline fun AndroidExtensionsBase.getLightingZoomOutView(): Issa4LightingZoomView {
	return findViewByIdCached(this, R.id.lightingZoomOutView, Issa4LightingZoomView::class.java)
}

public inline fun Activity.getLightingZoomOutView(): Issa4LightingZoomView {
	val receiver = this as AndroidExtensionsBase
	return receiver.findViewByIdCached(receiver, R.id.lightingZoomOutView, Issa4LightingZoomView::class.java)
}

public inline fun Fragment.getLightingZoomOutView(): Issa4LightingZoomView {
	val receiver = this as AndroidExtensionsBase
	return receiver.findViewByIdCached(receiver, R.id.lightingZoomOutView, Issa4LightingZoomView::class.java)
}

/**
 * Typed as a plain ImageView, so callers get no Issa4LightingZoomView methods through this getter.
 */
private inline fun AndroidExtensionsBase.getLightingZoomButton(): ImageView {
	return findViewByIdCached(this, R.id.lightingZoomButton, ImageView::class.java)
}

public inline fun Activity.getLightingZoomButton(): ImageView {
	val receiver = this as AndroidExtensionsBase
	return receiver.findViewByIdCached(receiver, R.id.lightingZoomButton, ImageView::class.java)
}

public inline fun Fragment.getLightingZoomButton(): ImageView {
	val receiver = this as AndroidExtensionsBase
	return receiver.findViewByIdCached(receiver, R.id.lightingZoomButton, ImageView::class.java)
}

/**
 * Returns the Issa4CircularSettingLayout found under circularLayout. Calls repeated through the
 * Activity or Fragment form go through the same lookup.
 */
private inline fun AndroidExtensionsBase.getCircularLayout(): Issa4CircularSettingLayout {
	return findViewByIdCached(this, R.id.circularLayout, Issa4CircularSettingLayout::class.java)
}

public inline fun Activity.getCircularLayout(): Issa4CircularSettingLayout {
	val receiver = this as AndroidExtensionsBase
	return receiver.findViewByIdCached(receiver, R.id.circularLayout, Issa4CircularSettingLayout::class.java)
}

public inline fun Fragment.getCircularLayout(): Issa4CircularSettingLayout {
	val receiver = this as AndroidExtensionsBase
	return receiver.findViewByIdCached(receiver, R.id.circularLayout, Issa4CircularSettingLayout::class.java)
}

/**
 * getLinearLayout and getTsonicLayout both return LinearLayout, so the id is the only thing that
 * tells them apart.
 */
private inline fun AndroidExtensionsBase.getLinearLayout(): LinearLayout {
	return findViewByIdCached(this, R.id.linearLayout, LinearLayout::class.java)
}

public inline fun Activity.getLinearLayout(): LinearLayout {
	val receiver = this as AndroidExtensionsBase
	return receiver.findViewByIdCached(receiver, R.id.linearLayout, LinearLayout::class.java)
}

public inline fun Fragment.getLinearLayout(): LinearLayout {
	val receiver = this as AndroidExtensionsBase
	return receiver.findViewByIdCached(receiver, R.id.linearLayout, LinearLayout::class.java)
}

/**
 * Returns the LinearLayout found under tsonicLayout. Its siblings below, the title view and the
 * segment group, have their own getters and are not reached through it.
 */
private inline fun AndroidExtensionsBase.getTsonicLayout(): LinearLayout {
	return findViewByIdCached(this, R.id.tsonicLayout, LinearLayout::class.java)
}

public inline fun Activity.getTsonicLayout(): LinearLayout {
	val receiver = this as AndroidExtensionsBase
	return receiver.findViewByIdCached(receiver, R.id.tsonicLayout, LinearLayout::class.java)
}

public inline fun Fragment.getTsonicLayout(): LinearLayout {
	val receiver = this as AndroidExtensionsBase
	return receiver.findViewByIdCached(receiver, R.id.tsonicLayout, LinearLayout::class.java)
}

/**
 * Returns the TitleTryView found under tsonicTitleView. The receiver must still pass the
 * AndroidExtensionsBase cast in the public forms.
 */
private inline fun AndroidExtensionsBase.getTsonicTitleView(): TitleTryView {
	return findViewByIdCached(this, R.id.tsonicTitleView, TitleTryView::class.java)
}

public inline fun Activity.getTsonicTitleView(): TitleTryView {
	val receiver = this as AndroidExtensionsBase
	return receiver.findViewByIdCached(receiver, R.id.tsonicTitleView, TitleTryView::class.java)
}

public inline fun Fragment.getTsonicTitleView(): TitleTryView {
	val receiver = this as AndroidExtensionsBase
	return receiver.findViewByIdCached(receiver, R.id.tsonicTitleView, TitleTryView::class.java)
}

/**
 * The DynamicSegmentGroup class passed here must match the view the layout declares under
 * tsonicSegment.
 */
private inline fun AndroidExtensionsBase.getTsonicSegment(): DynamicSegmentGroup {
	return findViewByIdCached(this, R.id.tsonicSegment, DynamicSegmentGroup::class.java)
}

public inline fun Activity.getTsonicSegment(): DynamicSegmentGroup {
	val receiver = this as AndroidExtensionsBase
	return receiver.findViewByIdCached(receiver, R.id.tsonicSegment, DynamicSegmentGroup::class.java)
}

public inline fun Fragment.getTsonicSegment(): DynamicSegmentGroup {
	val receiver = this as AndroidExtensionsBase
	return receiver.findViewByIdCached(receiver, R.id.tsonicSegment, DynamicSegmentGroup::class.java)
}

/**
 * The return type is the base View, so callers see only View members unless they cast the result
 * themselves.
 */
private inline fun AndroidExtensionsBase.getDivider1(): View {
	return findViewByIdCached(this, R.id.divider1, View::class.java)
}

public inline fun Activity.getDivider1(): View {
	val receiver = this as AndroidExtensionsBase
	return receiver.findViewByIdCached(receiver, R.id.divider1, View::class.java)
}

public inline fun Fragment.getDivider1(): View {
	val receiver = this as AndroidExtensionsBase
	return receiver.findViewByIdCached(receiver, R.id.divider1, View::class.java)
}

/**
 * Returns the NumberSeekbarLayout found under durationSeekbar, through the same three-argument
 * call as every getter above.
 */
private inline fun AndroidExtensionsBase.getDurationSeekbar(): NumberSeekbarLayout {
	return findViewByIdCached(this, R.id.durationSeekbar, NumberSeekbarLayout::class.java)
}

/**
 * As with every Activity form, the cast comes before the lookup. A host that is not an
 * AndroidExtensionsBase never reaches findViewByIdCached.
 */
public inline fun Activity.getDurationSeekbar(): NumberSeekbarLayout {
	val receiver = this as AndroidExtensionsBase
	return receiver.findViewByIdCached(receiver, R.id.durationSeekbar, NumberSeekbarLayout::class.java)
}

/**
 * This is the last getter. A new view needs all three forms added, with the same id and class in
 * each.
 */
public inline fun Fragment.getDurationSeekbar(): NumberSeekbarLayout {
	val receiver = this as AndroidExtensionsBase
	return receiver.findViewByIdCached(receiver, R.id.durationSeekbar, NumberSeekbarLayout::class.java)
}
