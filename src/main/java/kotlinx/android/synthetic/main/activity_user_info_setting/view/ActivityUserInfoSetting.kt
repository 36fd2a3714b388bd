/*
 * Extension properties on any View that fetch the user-info setting screen's children by R.id,
 * each typed to the widget class callers expect, including the custom MyRadioButton,
 * GalleryViewPager and CircleIndicator. Every read calls KaceViewUtils.findViewById with the
 * receiver as the root, so it only reaches views inside that receiver's hierarchy.
 */
package kotlinx.android.synthetic.main.activity_user_info_setting.view

import android.view.View
import android.widget.TextView

import androidx.percentlayout.widget.PercentRelativeLayout

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.CircleIndicator
import com.dorrefen.foreoasianapp.widget.MyRadioButton
import com.dorrefen.foreoasianapp.widget.galleryViewPagerAbout.GalleryViewPager
import com.kanyun.kace.KaceViewUtils

val View.view_blank: View get() = KaceViewUtils.findViewById(this, R.id.view_blank, View::class.java)

val View.bar: PercentRelativeLayout get() = KaceViewUtils.findViewById(this, R.id.bar, PercentRelativeLayout::class.java)

val View.btnTopLeft: MyRadioButton get() = KaceViewUtils.findViewById(this, R.id.btnTopLeft, MyRadioButton::class.java)

val View.iv_jump: TextView get() = KaceViewUtils.findViewById(this, R.id.iv_jump, TextView::class.java)

val View.rl_clp_container: PercentRelativeLayout get() = KaceViewUtils.findViewById(this, R.id.rl_clp_container, PercentRelativeLayout::class.java)

/**
 * The gallery pager and the indicator below are separate ids and are read independently, so any
 * link between them is made by the caller.
 */
val View.gallery_viewpager: GalleryViewPager get() = KaceViewUtils.findViewById(this, R.id.gallery_viewpager, GalleryViewPager::class.java)

val View.indicator: CircleIndicator get() = KaceViewUtils.findViewById(this, R.id.indicator, CircleIndicator::class.java)
