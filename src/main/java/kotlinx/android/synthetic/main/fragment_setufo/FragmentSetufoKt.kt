/*
 * Gives typed access to the views of the fragment_setufo layout from any Activity or Fragment that
 * also implements AndroidExtensionsBase. Each view gets three properties with one name: a private
 * inline getter on AndroidExtensionsBase that asks findViewByIdCached for the view by its R.id and
 * expected class, and public Activity and Fragment getters that cast their receiver to
 * AndroidExtensionsBase and hand off to it. No state is kept here, so any caching belongs to each
 * receiver. Adding a view means adding all three properties with a matching id and class.
 */
package kotlinx.android.synthetic.main.fragment_setufo

import android.app.Activity
import android.view.View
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

// Views are resolved through the receiver's AndroidExtensionsBase view cache.

private inline val AndroidExtensionsBase.view_blank: View
    get() = findViewByIdCached(this, R.id.view_blank, View::class.java)

/**
 * The plain as cast throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase, so every public Activity getter in this file fails the same way for such
 * an Activity rather than yielding null.
 */
public val Activity.view_blank: View
    get() = (this as AndroidExtensionsBase).view_blank

/**
 * The cast is applied to the Fragment itself, not to its host Activity, so the Fragment class must
 * implement AndroidExtensionsBase, and its lookups go through the Fragment as receiver.
 */
public val Fragment.view_blank: View
    get() = (this as AndroidExtensionsBase).view_blank

/**
 * Private and inline, so this getter cannot be called outside the file, and its findViewByIdCached
 * call is copied into the two public getters below at compile time rather than called as a
 * separate function.
 */
private inline val AndroidExtensionsBase.bar: PercentRelativeLayout
    get() = findViewByIdCached(this, R.id.bar, PercentRelativeLayout::class.java)

public val Activity.bar: PercentRelativeLayout
    get() = (this as AndroidExtensionsBase).bar

public val Fragment.bar: PercentRelativeLayout
    get() = (this as AndroidExtensionsBase).bar

private inline val AndroidExtensionsBase.tvTopTextTitle: TextView
    get() = findViewByIdCached(this, R.id.tvTopTextTitle, TextView::class.java)

public val Activity.tvTopTextTitle: TextView
    get() = (this as AndroidExtensionsBase).tvTopTextTitle

public val Fragment.tvTopTextTitle: TextView
    get() = (this as AndroidExtensionsBase).tvTopTextTitle

/**
 * The class literal passed to the lookup has to match the declared property type, here
 * GifImageView from the pl.droidsonroids.gif library; changing the widget type in the layout means
 * changing both together.
 */
private inline val AndroidExtensionsBase.ivTopImageTitle: GifImageView
    get() = findViewByIdCached(this, R.id.ivTopImageTitle, GifImageView::class.java)

public val Activity.ivTopImageTitle: GifImageView
    get() = (this as AndroidExtensionsBase).ivTopImageTitle

public val Fragment.ivTopImageTitle: GifImageView
    get() = (this as AndroidExtensionsBase).ivTopImageTitle

private inline val AndroidExtensionsBase.btnTopLeft: MyRadioButton
    get() = findViewByIdCached(this, R.id.btnTopLeft, MyRadioButton::class.java)

public val Activity.btnTopLeft: MyRadioButton
    get() = (this as AndroidExtensionsBase).btnTopLeft

public val Fragment.btnTopLeft: MyRadioButton
    get() = (this as AndroidExtensionsBase).btnTopLeft

/**
 * This _mask property uses its own id, separate from btnTopSeccondRight below; both are typed
 * MyRadioButton, so using one in place of the other still compiles.
 */
private inline val AndroidExtensionsBase.btnTopSeccondRight_mask: MyRadioButton
    get() = findViewByIdCached(this, R.id.btnTopSeccondRight_mask, MyRadioButton::class.java)

public val Activity.btnTopSeccondRight_mask: MyRadioButton
    get() = (this as AndroidExtensionsBase).btnTopSeccondRight_mask

public val Fragment.btnTopSeccondRight_mask: MyRadioButton
    get() = (this as AndroidExtensionsBase).btnTopSeccondRight_mask

private inline val AndroidExtensionsBase.btnTopSeccondRight: MyRadioButton
    get() = findViewByIdCached(this, R.id.btnTopSeccondRight, MyRadioButton::class.java)

public val Activity.btnTopSeccondRight: MyRadioButton
    get() = (this as AndroidExtensionsBase).btnTopSeccondRight

public val Fragment.btnTopSeccondRight: MyRadioButton
    get() = (this as AndroidExtensionsBase).btnTopSeccondRight

/**
 * Despite the ll_ prefix, this id is looked up as a PercentRelativeLayout, not as a LinearLayout
 * like ll_battery_bg, so callers get PercentRelativeLayout members.
 */
private inline val AndroidExtensionsBase.ll_container: PercentRelativeLayout
    get() = findViewByIdCached(this, R.id.ll_container, PercentRelativeLayout::class.java)

public val Activity.ll_container: PercentRelativeLayout
    get() = (this as AndroidExtensionsBase).ll_container

public val Fragment.ll_container: PercentRelativeLayout
    get() = (this as AndroidExtensionsBase).ll_container

private inline val AndroidExtensionsBase.ll_battery_bg: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_battery_bg, LinearLayout::class.java)

public val Activity.ll_battery_bg: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_battery_bg

public val Fragment.ll_battery_bg: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_battery_bg

private inline val AndroidExtensionsBase.tv_battery_title: TextView
    get() = findViewByIdCached(this, R.id.tv_battery_title, TextView::class.java)

public val Activity.tv_battery_title: TextView
    get() = (this as AndroidExtensionsBase).tv_battery_title

public val Fragment.tv_battery_title: TextView
    get() = (this as AndroidExtensionsBase).tv_battery_title

/**
 * Typed TextView, so callers reach this view's text through the TextView API, which is the same as
 * for tv_battery_title above.
 */
private inline val AndroidExtensionsBase.tvShowUfoBattery: TextView
    get() = findViewByIdCached(this, R.id.tvShowUfoBattery, TextView::class.java)

public val Activity.tvShowUfoBattery: TextView
    get() = (this as AndroidExtensionsBase).tvShowUfoBattery

public val Fragment.tvShowUfoBattery: TextView
    get() = (this as AndroidExtensionsBase).tvShowUfoBattery

private inline val AndroidExtensionsBase.customLayout: RelativeLayout
    get() = findViewByIdCached(this, R.id.customLayout, RelativeLayout::class.java)

public val Activity.customLayout: RelativeLayout
    get() = (this as AndroidExtensionsBase).customLayout

public val Fragment.customLayout: RelativeLayout
    get() = (this as AndroidExtensionsBase).customLayout

/**
 * The lookup is typed as the project's CircleMenuLayout widget, so the layout entry for
 * id_menulayout must be that class for the getter to return it.
 */
private inline val AndroidExtensionsBase.id_menulayout: CircleMenuLayout
    get() = findViewByIdCached(this, R.id.id_menulayout, CircleMenuLayout::class.java)

public val Activity.id_menulayout: CircleMenuLayout
    get() = (this as AndroidExtensionsBase).id_menulayout

public val Fragment.id_menulayout: CircleMenuLayout
    get() = (this as AndroidExtensionsBase).id_menulayout

private inline val AndroidExtensionsBase.rl_clp_container: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_clp_container, RelativeLayout::class.java)

public val Activity.rl_clp_container: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_clp_container

public val Fragment.rl_clp_container: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_clp_container

/**
 * Typed as the project's GalleryViewPager; like the other custom widgets here, the expected class
 * is passed explicitly so the result needs no further cast by callers.
 */
private inline val AndroidExtensionsBase.gallery_viewpager: GalleryViewPager
    get() = findViewByIdCached(this, R.id.gallery_viewpager, GalleryViewPager::class.java)

public val Activity.gallery_viewpager: GalleryViewPager
    get() = (this as AndroidExtensionsBase).gallery_viewpager

public val Fragment.gallery_viewpager: GalleryViewPager
    get() = (this as AndroidExtensionsBase).gallery_viewpager

private inline val AndroidExtensionsBase.tv_change_state: TextView
    get() = findViewByIdCached(this, R.id.tv_change_state, TextView::class.java)

public val Activity.tv_change_state: TextView
    get() = (this as AndroidExtensionsBase).tv_change_state

public val Fragment.tv_change_state: TextView
    get() = (this as AndroidExtensionsBase).tv_change_state

private inline val AndroidExtensionsBase.ll_contain_recy: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_contain_recy, LinearLayout::class.java)

public val Activity.ll_contain_recy: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_contain_recy

public val Fragment.ll_contain_recy: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_contain_recy

/**
 * Typed as the androidx RecyclerView, matching the androidx.recyclerview import; the LinearLayout
 * ll_contain_recy above has a separate id and property.
 */
private inline val AndroidExtensionsBase.recycler_view: RecyclerView
    get() = findViewByIdCached(this, R.id.recycler_view, RecyclerView::class.java)

public val Activity.recycler_view: RecyclerView
    get() = (this as AndroidExtensionsBase).recycler_view

public val Fragment.recycler_view: RecyclerView
    get() = (this as AndroidExtensionsBase).recycler_view

/**
 * The name iv_cancle is the id as written in R.id, so the property name has to stay identical to
 * it for the lookup to keep referring to the same view.
 */
private inline val AndroidExtensionsBase.iv_cancle: ImageView
    get() = findViewByIdCached(this, R.id.iv_cancle, ImageView::class.java)

public val Activity.iv_cancle: ImageView
    get() = (this as AndroidExtensionsBase).iv_cancle

public val Fragment.iv_cancle: ImageView
    get() = (this as AndroidExtensionsBase).iv_cancle

private inline val AndroidExtensionsBase.layer: ImageView
    get() = findViewByIdCached(this, R.id.layer, ImageView::class.java)

public val Activity.layer: ImageView
    get() = (this as AndroidExtensionsBase).layer

public val Fragment.layer: ImageView
    get() = (this as AndroidExtensionsBase).layer

private inline val AndroidExtensionsBase.ll_device_experience: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_device_experience, LinearLayout::class.java)

public val Activity.ll_device_experience: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_device_experience

public val Fragment.ll_device_experience: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_device_experience

private inline val AndroidExtensionsBase.ll_bottom: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_bottom, LinearLayout::class.java)

public val Activity.ll_bottom: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_bottom

public val Fragment.ll_bottom: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_bottom

/**
 * Although named cardView_start, this id is looked up as a TextView, so callers only get TextView
 * members. Its Activity and Fragment getters below follow the same cast-and-delegate pattern as
 * every other view in the file.
 */
private inline val AndroidExtensionsBase.cardView_start: TextView
    get() = findViewByIdCached(this, R.id.cardView_start, TextView::class.java)

public val Activity.cardView_start: TextView
    get() = (this as AndroidExtensionsBase).cardView_start

public val Fragment.cardView_start: TextView
    get() = (this as AndroidExtensionsBase).cardView_start
