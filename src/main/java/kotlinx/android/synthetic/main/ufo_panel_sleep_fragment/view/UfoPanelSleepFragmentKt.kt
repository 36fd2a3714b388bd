package kotlinx.android.synthetic.main.ufo_panel_sleep_fragment.view

import android.view.View
import android.widget.LinearLayout

import androidx.viewpager2.widget.ViewPager2

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.kanyun.kace.KaceViewUtils

import net.lucode.hackware.magicindicator.MagicIndicator

/**
  * The [com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar] with id 'toolbar' inside this view.
  */
val View.toolbar
    get() = KaceViewUtils.findViewById(this, R.id.toolbar, GlobalToolbar::class.java)

/**
  * The [android.widget.LinearLayout] with id 'pagerGroup' inside this view.
  */
val View.pagerGroup
    get() = KaceViewUtils.findViewById(this, R.id.pagerGroup, LinearLayout::class.java)

/**
  * The [net.lucode.hackware.magicindicator.MagicIndicator] with id 'magicIndicator' inside this view.
  */
val View.magicIndicator
    get() = KaceViewUtils.findViewById(this, R.id.magicIndicator, MagicIndicator::class.java)

/**
  * The [androidx.viewpager2.widget.ViewPager2] with id 'viewPager2' inside this view.
  */
val View.viewPager2
    get() = KaceViewUtils.findViewById(this, R.id.viewPager2, ViewPager2::class.java)
