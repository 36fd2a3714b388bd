/*
 * Exposes the views of one screen layout as extension functions callable on an Activity or a
 * Fragment. For each view, a private extension property on AndroidExtensionsBase passes the view's
 * R.id constant and its expected class to findViewByIdCached, and two public wrappers, one for
 * Activity and one for Fragment, cast the receiver to AndroidExtensionsBase and read that
 * property. The receiver must therefore implement AndroidExtensionsBase, or the cast throws
 * ClassCastException before any lookup runs. The JvmName annotation fixes the Java class name, so
 * Java code calls these as static methods on ActivitySetUfoKt, passing the Activity or Fragment as
 * the first argument.
 */
@file:JvmName("ActivitySetUfoKt")

package kotlinx.android.synthetic.main.activity_set_ufo

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.percentlayout.widget.PercentRelativeLayout
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.CircleMenuLayout
import com.dorrefen.foreoasianapp.widget.MyRadioButton
import com.dorrefen.foreoasianapp.widget.galleryViewPagerAbout.GalleryViewPager
import com.kanyun.kace.AndroidExtensionsBase

import pl.droidsonroids.gif.GifImageView

/**
 * The getter runs on every read and keeps no value of its own, so whatever reuse of an earlier
 * result happens is left to findViewByIdCached; the class argument states which type the caller
 * expects back.
 */
private val AndroidExtensionsBase.bar:RelativeLayout
    get() = findViewByIdCached(this, R.id.bar, RelativeLayout::class.java)

/**
 * The unchecked cast is what ties a plain Activity to the lookup: for example, an Activity that
 * does not implement AndroidExtensionsBase fails here with ClassCastException, not with a
 * missing-view error.
 */
public fun Activity.getBar():RelativeLayout {
    return (this as AndroidExtensionsBase).bar
}

/**
 * Same cast as the Activity version, applied to the Fragment itself, so the Fragment object, not
 * its host Activity, must implement AndroidExtensionsBase.
 */
public fun Fragment.getBar():RelativeLayout {
    return (this as AndroidExtensionsBase).bar
}

/**
 * The title text and the image title below are separate ids, so a caller can fill either one
 * without the other.
 */
private val AndroidExtensionsBase.tvTopTextTitle:TextView
    get() = findViewByIdCached(this, R.id.tvTopTextTitle, TextView::class.java)

public fun Activity.getTvTopTextTitle():TextView {
    return (this as AndroidExtensionsBase).tvTopTextTitle
}

public fun Fragment.getTvTopTextTitle():TextView {
    return (this as AndroidExtensionsBase).tvTopTextTitle
}

/**
 * Typed as GifImageView from the pl.droidsonroids gif library, so callers get that class's API
 * directly and need no cast of their own.
 */
private val AndroidExtensionsBase.ivTopImageTitle:GifImageView
    get() = findViewByIdCached(this, R.id.ivTopImageTitle, GifImageView::class.java)

public fun Activity.getIvTopImageTitle():GifImageView {
    return (this as AndroidExtensionsBase).ivTopImageTitle
}

public fun Fragment.getIvTopImageTitle():GifImageView {
    return (this as AndroidExtensionsBase).ivTopImageTitle
}

/**
 * MyRadioButton is the app's own widget class; the declared return type is the only contract these
 * wrappers give about the view.
 */
private val AndroidExtensionsBase.btnTopLeft:MyRadioButton
    get() = findViewByIdCached(this, R.id.btnTopLeft, MyRadioButton::class.java)

public fun Activity.getBtnTopLeft():MyRadioButton {
    return (this as AndroidExtensionsBase).btnTopLeft
}

public fun Fragment.getBtnTopLeft():MyRadioButton {
    return (this as AndroidExtensionsBase).btnTopLeft
}

/**
 * Distinct id from btnTopSeccondRight below, although the names differ only by the _mask suffix;
 * callers must pick the id they mean, because the two lookups share nothing.
 */
private val AndroidExtensionsBase.btnTopSeccondRight_mask:MyRadioButton
    get() = findViewByIdCached(this, R.id.btnTopSeccondRight_mask, MyRadioButton::class.java)

public fun Activity.getBtnTopSeccondRight_mask():MyRadioButton {
    return (this as AndroidExtensionsBase).btnTopSeccondRight_mask
}

public fun Fragment.getBtnTopSeccondRight_mask():MyRadioButton {
    return (this as AndroidExtensionsBase).btnTopSeccondRight_mask
}

private val AndroidExtensionsBase.btnTopSeccondRight:MyRadioButton
    get() = findViewByIdCached(this, R.id.btnTopSeccondRight, MyRadioButton::class.java)

public fun Activity.getBtnTopSeccondRight():MyRadioButton {
    return (this as AndroidExtensionsBase).btnTopSeccondRight
}

public fun Fragment.getBtnTopSeccondRight():MyRadioButton {
    return (this as AndroidExtensionsBase).btnTopSeccondRight
}

/**
 * Returned as PercentRelativeLayout from the androidx percentlayout library, which matters to code
 * that reads or changes its layout params.
 */
private val AndroidExtensionsBase.ll_container:PercentRelativeLayout
    get() = findViewByIdCached(this, R.id.ll_container, PercentRelativeLayout::class.java)

public fun Activity.getLl_container():PercentRelativeLayout {
    return (this as AndroidExtensionsBase).ll_container
}

public fun Fragment.getLl_container():PercentRelativeLayout {
    return (this as AndroidExtensionsBase).ll_container
}

private val AndroidExtensionsBase.ll_battery_bg:LinearLayout
    get() = findViewByIdCached(this, R.id.ll_battery_bg, LinearLayout::class.java)

public fun Activity.getLl_battery_bg():LinearLayout {
    return (this as AndroidExtensionsBase).ll_battery_bg
}

public fun Fragment.getLl_battery_bg():LinearLayout {
    return (this as AndroidExtensionsBase).ll_battery_bg
}

/**
 * The battery title and tvShowUfoBattery are both TextView lookups with separate ids, so each must
 * be set on its own.
 */
private val AndroidExtensionsBase.tv_battery_title:TextView
    get() = findViewByIdCached(this, R.id.tv_battery_title, TextView::class.java)

public fun Activity.getTv_battery_title():TextView {
    return (this as AndroidExtensionsBase).tv_battery_title
}

public fun Fragment.getTv_battery_title():TextView {
    return (this as AndroidExtensionsBase).tv_battery_title
}

private val AndroidExtensionsBase.tvShowUfoBattery:TextView
    get() = findViewByIdCached(this, R.id.tvShowUfoBattery, TextView::class.java)

public fun Activity.getTvShowUfoBattery():TextView {
    return (this as AndroidExtensionsBase).tvShowUfoBattery
}

public fun Fragment.getTvShowUfoBattery():TextView {
    return (this as AndroidExtensionsBase).tvShowUfoBattery
}

private val AndroidExtensionsBase.customLayout:RelativeLayout
    get() = findViewByIdCached(this, R.id.customLayout, RelativeLayout::class.java)

public fun Activity.getCustomLayout():RelativeLayout {
    return (this as AndroidExtensionsBase).customLayout
}

public fun Fragment.getCustomLayout():RelativeLayout {
    return (this as AndroidExtensionsBase).customLayout
}

/**
 * CircleMenuLayout is an app widget, and the lookup passes its class so the result comes back with
 * that type rather than a plain View.
 */
private val AndroidExtensionsBase.id_menulayout:CircleMenuLayout
    get() = findViewByIdCached(this, R.id.id_menulayout, CircleMenuLayout::class.java)

public fun Activity.getId_menulayout():CircleMenuLayout {
    return (this as AndroidExtensionsBase).id_menulayout
}

public fun Fragment.getId_menulayout():CircleMenuLayout {
    return (this as AndroidExtensionsBase).id_menulayout
}

private val AndroidExtensionsBase.rl_clp_container:RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_clp_container, RelativeLayout::class.java)

public fun Activity.getRl_clp_container():RelativeLayout {
    return (this as AndroidExtensionsBase).rl_clp_container
}

public fun Fragment.getRl_clp_container():RelativeLayout {
    return (this as AndroidExtensionsBase).rl_clp_container
}

/**
 * GalleryViewPager comes from the app's widget package, and the accessor only supplies the view;
 * setup such as adapters stays with the caller.
 */
private val AndroidExtensionsBase.gallery_viewpager:GalleryViewPager
    get() = findViewByIdCached(this, R.id.gallery_viewpager, GalleryViewPager::class.java)

public fun Activity.getGallery_viewpager():GalleryViewPager {
    return (this as AndroidExtensionsBase).gallery_viewpager
}

public fun Fragment.getGallery_viewpager():GalleryViewPager {
    return (this as AndroidExtensionsBase).gallery_viewpager
}

private val AndroidExtensionsBase.tv_change_state:TextView
    get() = findViewByIdCached(this, R.id.tv_change_state, TextView::class.java)

public fun Activity.getTv_change_state():TextView {
    return (this as AndroidExtensionsBase).tv_change_state
}

public fun Fragment.getTv_change_state():TextView {
    return (this as AndroidExtensionsBase).tv_change_state
}

private val AndroidExtensionsBase.ll_contain_recy:LinearLayout
    get() = findViewByIdCached(this, R.id.ll_contain_recy, LinearLayout::class.java)

public fun Activity.getLl_contain_recy():LinearLayout {
    return (this as AndroidExtensionsBase).ll_contain_recy
}

public fun Fragment.getLl_contain_recy():LinearLayout {
    return (this as AndroidExtensionsBase).ll_contain_recy
}

/**
 * RecyclerView is the androidx class, so the caller still has to attach a layout manager and an
 * adapter to the returned view.
 */
private val AndroidExtensionsBase.recycler_view:RecyclerView
    get() = findViewByIdCached(this, R.id.recycler_view, RecyclerView::class.java)

public fun Activity.getRecycler_view():RecyclerView {
    return (this as AndroidExtensionsBase).recycler_view
}

public fun Fragment.getRecycler_view():RecyclerView {
    return (this as AndroidExtensionsBase).recycler_view
}

/**
 * iv_cancle is a separate id from layer below; both come back as plain ImageView.
 */
private val AndroidExtensionsBase.iv_cancle:ImageView
    get() = findViewByIdCached(this, R.id.iv_cancle, ImageView::class.java)

public fun Activity.getIv_cancle():ImageView {
    return (this as AndroidExtensionsBase).iv_cancle
}

public fun Fragment.getIv_cancle():ImageView {
    return (this as AndroidExtensionsBase).iv_cancle
}

/**
 * Like the other accessors, this reads the view through AndroidExtensionsBase; a Fragment whose
 * view lacks this id gets whatever findViewByIdCached yields for it.
 */
private val AndroidExtensionsBase.layer:ImageView
    get() = findViewByIdCached(this, R.id.layer, ImageView::class.java)

public fun Activity.getLayer():ImageView {
    return (this as AndroidExtensionsBase).layer
}

public fun Fragment.getLayer():ImageView {
    return (this as AndroidExtensionsBase).layer
}

private val AndroidExtensionsBase.ll_device_experience:LinearLayout
    get() = findViewByIdCached(this, R.id.ll_device_experience, LinearLayout::class.java)

public fun Activity.getLl_device_experience():LinearLayout {
    return (this as AndroidExtensionsBase).ll_device_experience
}

public fun Fragment.getLl_device_experience():LinearLayout {
    return (this as AndroidExtensionsBase).ll_device_experience
}

/**
 * ll_bottom and ll_device_experience above are separate LinearLayout ids with no link in this
 * code.
 */
private val AndroidExtensionsBase.ll_bottom:LinearLayout
    get() = findViewByIdCached(this, R.id.ll_bottom, LinearLayout::class.java)

public fun Activity.getLl_bottom():LinearLayout {
    return (this as AndroidExtensionsBase).ll_bottom
}

public fun Fragment.getLl_bottom():LinearLayout {
    return (this as AndroidExtensionsBase).ll_bottom
}

/**
 * Declared as TextView despite its name, so callers can use TextView members such as setText on
 * the returned view without a cast.
 */
private val AndroidExtensionsBase.cardView_start:TextView
    get() = findViewByIdCached(this, R.id.cardView_start, TextView::class.java)

public fun Activity.getCardView_start():TextView {
    return (this as AndroidExtensionsBase).cardView_start
}

public fun Fragment.getCardView_start():TextView {
    return (this as AndroidExtensionsBase).cardView_start
}
