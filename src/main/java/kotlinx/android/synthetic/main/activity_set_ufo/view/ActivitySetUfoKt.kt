/*
 * Gives any View typed access to the child views of one layout through extension properties named
 * after their ids. Each getter hands the receiver, an R.id constant and the expected widget class
 * to KaceViewUtils.findViewById, and returns the result as that class, so callers need no cast.
 * This file caches nothing. The getters are inline, so every read copies the lookup call into the
 * caller and runs it again. The JvmName annotation fixes the class Java sees, so Java code reads a
 * property as a static call such as ActivitySetUfoKt.getBar(view).
 */
@file:JvmName("ActivitySetUfoKt")

package kotlinx.android.synthetic.main.activity_set_ufo.view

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
 * The id and the class literal travel together. If the layout changes the widget behind R.id.bar,
 * both the declared type and RelativeLayout::class.java here must change, or callers are promised
 * a type the layout no longer holds.
 */
public inline val View.bar: RelativeLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.bar, RelativeLayout::class.java)
    }

public inline val View.tvTopTextTitle: TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.tvTopTextTitle, TextView::class.java)
    }

/**
 * Typed as GifImageView from the android-gif-drawable library, so callers get its GIF-specific
 * members directly rather than a plain ImageView.
 */
public inline val View.ivTopImageTitle: GifImageView
    get() {
        return KaceViewUtils.findViewById(this, R.id.ivTopImageTitle, GifImageView::class.java)
    }

public inline val View.btnTopLeft: MyRadioButton
    get() {
        return KaceViewUtils.findViewById(this, R.id.btnTopLeft, MyRadioButton::class.java)
    }

/**
 * This id is separate from btnTopSeccondRight below. Each getter looks up only its own id, so the
 * two widgets are reached independently.
 */
public inline val View.btnTopSeccondRight_mask: MyRadioButton
    get() {
        return KaceViewUtils.findViewById(this, R.id.btnTopSeccondRight_mask, MyRadioButton::class.java)
    }

public inline val View.btnTopSeccondRight: MyRadioButton
    get() {
        return KaceViewUtils.findViewById(this, R.id.btnTopSeccondRight, MyRadioButton::class.java)
    }

public inline val View.ll_container: PercentRelativeLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.ll_container, PercentRelativeLayout::class.java)
    }

public inline val View.ll_battery_bg: LinearLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.ll_battery_bg, LinearLayout::class.java)
    }

public inline val View.tv_battery_title: TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.tv_battery_title, TextView::class.java)
    }

public inline val View.tvShowUfoBattery: TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.tvShowUfoBattery, TextView::class.java)
    }

public inline val View.customLayout: RelativeLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.customLayout, RelativeLayout::class.java)
    }

/**
 * Returns the app's own CircleMenuLayout type, so its members are usable without a cast.
 */
public inline val View.id_menulayout: CircleMenuLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.id_menulayout, CircleMenuLayout::class.java)
    }

public inline val View.rl_clp_container: RelativeLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.rl_clp_container, RelativeLayout::class.java)
    }

public inline val View.gallery_viewpager: GalleryViewPager
    get() {
        return KaceViewUtils.findViewById(this, R.id.gallery_viewpager, GalleryViewPager::class.java)
    }

public inline val View.tv_change_state: TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.tv_change_state, TextView::class.java)
    }

public inline val View.ll_contain_recy: LinearLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.ll_contain_recy, LinearLayout::class.java)
    }

public inline val View.recycler_view: RecyclerView
    get() {
        return KaceViewUtils.findViewById(this, R.id.recycler_view, RecyclerView::class.java)
    }

public inline val View.iv_cancle: ImageView
    get() {
        return KaceViewUtils.findViewById(this, R.id.iv_cancle, ImageView::class.java)
    }

public inline val View.layer: ImageView
    get() {
        return KaceViewUtils.findViewById(this, R.id.layer, ImageView::class.java)
    }

public inline val View.ll_device_experience: LinearLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.ll_device_experience, LinearLayout::class.java)
    }

public inline val View.ll_bottom: LinearLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.ll_bottom, LinearLayout::class.java)
    }

/**
 * Declared as TextView, so callers get TextView members whatever the property name suggests. The
 * class literal must stay in step with that type.
 */
public inline val View.cardView_start: TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.cardView_start, TextView::class.java)
    }
