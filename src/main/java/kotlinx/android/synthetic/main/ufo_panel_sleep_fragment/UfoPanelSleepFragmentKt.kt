package kotlinx.android.synthetic.main.ufo_panel_sleep_fragment

import android.app.Activity
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.kanyun.kace.AndroidExtensionsBase

import net.lucode.hackware.magicindicator.MagicIndicator

// Activity and Fragment receivers are expected to implement AndroidExtensionsBase,
// which caches the looked-up views.

private inline val AndroidExtensionsBase.toolbar
    get() = findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

/**
  * The [com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar] with id 'toolbar'.
  */
val Activity.toolbar
    get() = (this as AndroidExtensionsBase).toolbar

/**
  * The [com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar] with id 'toolbar'.
  */
val Fragment.toolbar
    get() = (this as AndroidExtensionsBase).toolbar

/**
 * File-private so it never clashes with the public Activity and Fragment getters of the same name.
 * Those getters cast to AndroidExtensionsBase so that this overload is the one picked. The cast
 * throws ClassCastException for a receiver that does not implement it.
 */
private inline val AndroidExtensionsBase.pagerGroup
    get() = findViewByIdCached(this, R.id.pagerGroup, LinearLayout::class.java)

/**
  * The [android.widget.LinearLayout] with id 'pagerGroup'.
  */
val Activity.pagerGroup
    get() = (this as AndroidExtensionsBase).pagerGroup

/**
  * The [android.widget.LinearLayout] with id 'pagerGroup'.
  */
val Fragment.pagerGroup
    get() = (this as AndroidExtensionsBase).pagerGroup

/**
 * The lookup goes through the receiver's cache, so repeated reads do not search the view tree
 * again.
 */
private inline val AndroidExtensionsBase.magicIndicator
    get() = findViewByIdCached(this, R.id.magicIndicator, MagicIndicator::class.java)

/**
  * The [net.lucode.hackware.magicindicator.MagicIndicator] with id 'magicIndicator'.
  */
val Activity.magicIndicator
    get() = (this as AndroidExtensionsBase).magicIndicator

/**
  * The [net.lucode.hackware.magicindicator.MagicIndicator] with id 'magicIndicator'.
  */
val Fragment.magicIndicator
    get() = (this as AndroidExtensionsBase).magicIndicator

/**
 * The class literal sets the result's static type, so callers get a ViewPager2 without casting it
 * themselves.
 */
private inline val AndroidExtensionsBase.viewPager2
    get() = findViewByIdCached(this, R.id.viewPager2, ViewPager2::class.java)

/**
  * The [androidx.viewpager2.widget.ViewPager2] with id 'viewPager2'.
  */
val Activity.viewPager2
    get() = (this as AndroidExtensionsBase).viewPager2

/**
  * The [androidx.viewpager2.widget.ViewPager2] with id 'viewPager2'.
  */
val Fragment.viewPager2
    get() = (this as AndroidExtensionsBase).viewPager2
