/*
 * Gives any View a typed property for each id of one layout, such as the top bar, battery readout,
 * circular menu, gallery pager, list and bottom start button. Each getter passes its receiver, an
 * R.id constant and the expected class to KaceViewUtils.findViewById, so the search runs under
 * whatever view the property is read on, normally the inflated root of that layout. Nothing is
 * stored in this file, so every read repeats the lookup, and code that reads a view often should
 * keep it in a local.
 */
package kotlinx.android.synthetic.main.fragment_setufo.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.percentlayout.widget.PercentRelativeLayout
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.CircleMenuLayout
import com.dorrefen.foreoasianapp.widget.MyRadioButton
import com.dorrefen.foreoasianapp.widget.galleryViewPagerAbout.GalleryViewPager
import com.kanyun.kace.KaceViewUtils

import pl.droidsonroids.gif.GifImageView

/**
 * Typed only as View, so callers get no widget methods from it without a cast. In every getter
 * here the class argument equals the declared type, and changing one without the other splits what
 * is requested from what callers receive.
 */
public inline val View.view_blank: View
  get() = KaceViewUtils.findViewById(this, R.id.view_blank, View::class.java)

/**
 * Because the getter is inline, the lookup call is copied into each call site rather than invoked
 * through a shared accessor.
 */
public inline val View.bar: PercentRelativeLayout
  get() = KaceViewUtils.findViewById(this, R.id.bar, PercentRelativeLayout::class.java)

public inline val View.tvTopTextTitle: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tvTopTextTitle, TextView::class.java)

public inline val View.ivTopImageTitle: GifImageView
  get() = KaceViewUtils.findViewById(this, R.id.ivTopImageTitle, GifImageView::class.java)

public inline val View.btnTopLeft: MyRadioButton
  get() = KaceViewUtils.findViewById(this, R.id.btnTopLeft, MyRadioButton::class.java)

/**
 * The id names keep the layout resource's spelling, including Seccond and the _mask suffix. The
 * property name can change freely, but the R.id reference must match the resource or the code will
 * not compile.
 */
public inline val View.btnTopSeccondRight_mask: MyRadioButton
  get() = KaceViewUtils.findViewById(this, R.id.btnTopSeccondRight_mask, MyRadioButton::class.java)

public inline val View.btnTopSeccondRight: MyRadioButton
  get() = KaceViewUtils.findViewById(this, R.id.btnTopSeccondRight, MyRadioButton::class.java)

public inline val View.ll_container: PercentRelativeLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_container, PercentRelativeLayout::class.java)

public inline val View.ll_battery_bg: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_battery_bg, LinearLayout::class.java)

public inline val View.tv_battery_title: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_battery_title, TextView::class.java)

public inline val View.tvShowUfoBattery: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tvShowUfoBattery, TextView::class.java)

public inline val View.customLayout: RelativeLayout
  get() = KaceViewUtils.findViewById(this, R.id.customLayout, RelativeLayout::class.java)

/**
 * Requests the app's own CircleMenuLayout type, so callers can use its members without casting.
 */
public inline val View.id_menulayout: CircleMenuLayout
  get() = KaceViewUtils.findViewById(this, R.id.id_menulayout, CircleMenuLayout::class.java)

public inline val View.rl_clp_container: RelativeLayout
  get() = KaceViewUtils.findViewById(this, R.id.rl_clp_container, RelativeLayout::class.java)

public inline val View.gallery_viewpager: GalleryViewPager
  get() = KaceViewUtils.findViewById(this, R.id.gallery_viewpager, GalleryViewPager::class.java)

public inline val View.tv_change_state: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_change_state, TextView::class.java)

public inline val View.ll_contain_recy: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_contain_recy, LinearLayout::class.java)

public inline val View.recycler_view: RecyclerView
  get() = KaceViewUtils.findViewById(this, R.id.recycler_view, RecyclerView::class.java)

public inline val View.iv_cancle: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_cancle, ImageView::class.java)

public inline val View.layer: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.layer, ImageView::class.java)

public inline val View.ll_device_experience: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_device_experience, LinearLayout::class.java)

/**
 * A property with this name is also declared for Activity and Fragment receivers in the
 * skincare-plan package. Which one a call resolves to depends on the import, and this one needs a
 * View receiver.
 */
public inline val View.ll_bottom: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_bottom, LinearLayout::class.java)

/**
 * Typed as TextView even though the id name suggests a card, so the requested class here is
 * TextView.
 */
public inline val View.cardView_start: TextView
  get() = KaceViewUtils.findViewById(this, R.id.cardView_start, TextView::class.java)
