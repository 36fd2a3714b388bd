/*
 * Maps the widgets of the user-info-setting layout onto Activity and Fragment properties. Each is
 * a typed call to findViewByIdCached on the receiver cast to AndroidExtensionsBase. Every id gets
 * three declarations in the same order: a private AndroidExtensionsBase getter, then the public
 * Activity one, then the Fragment one, all with the same R.id and class. Because the receiver is
 * cast with as, reading one of these from a host that lacks AndroidExtensionsBase throws
 * ClassCastException. The app's own widgets, MyRadioButton, GalleryViewPager and CircleIndicator,
 * are returned under their own types.
 */
package kotlinx.android.synthetic.main.activity_user_info_setting

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.percentlayout.widget.PercentRelativeLayout
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.CircleIndicator
import com.dorrefen.foreoasianapp.widget.MyRadioButton
import com.dorrefen.foreoasianapp.widget.galleryViewPagerAbout.GalleryViewPager
import com.kanyun.kace.AndroidExtensionsBase

/**
 * view_blank is typed as plain View, so callers only get the base View API through it, such as
 * visibility and layout params.
 */
private val AndroidExtensionsBase.view_blank: View
    get() = findViewByIdCached(this, R.id.view_blank, View::class.java)
public val Activity.view_blank: View
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.view_blank, View::class.java)
public val Fragment.view_blank: View
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.view_blank, View::class.java)
/**
 * bar and rl_clp_container are both returned as PercentRelativeLayout, so their percent-based
 * layout params can be reached without a cast.
 */
private val AndroidExtensionsBase.bar: PercentRelativeLayout
    get() = findViewByIdCached(this, R.id.bar, PercentRelativeLayout::class.java)
public val Activity.bar: PercentRelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.bar, PercentRelativeLayout::class.java)
public val Fragment.bar: PercentRelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.bar, PercentRelativeLayout::class.java)
/**
 * btnTopLeft uses the same MyRadioButton class the login layout uses for its third-party buttons.
 */
private val AndroidExtensionsBase.btnTopLeft: MyRadioButton
    get() = findViewByIdCached(this, R.id.btnTopLeft, MyRadioButton::class.java)
public val Activity.btnTopLeft: MyRadioButton
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.btnTopLeft, MyRadioButton::class.java)
public val Fragment.btnTopLeft: MyRadioButton
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.btnTopLeft, MyRadioButton::class.java)
/**
 * iv_jump is requested as TextView. The class passed here sets the property type, so the widget
 * behind R.id.iv_jump has to be a TextView or a subclass for callers to use it as one.
 */
private val AndroidExtensionsBase.iv_jump: TextView
    get() = findViewByIdCached(this, R.id.iv_jump, TextView::class.java)
public val Activity.iv_jump: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_jump, TextView::class.java)
public val Fragment.iv_jump: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_jump, TextView::class.java)
private val AndroidExtensionsBase.rl_clp_container: PercentRelativeLayout
    get() = findViewByIdCached(this, R.id.rl_clp_container, PercentRelativeLayout::class.java)
public val Activity.rl_clp_container: PercentRelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rl_clp_container, PercentRelativeLayout::class.java)
public val Fragment.rl_clp_container: PercentRelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rl_clp_container, PercentRelativeLayout::class.java)
private val AndroidExtensionsBase.gallery_viewpager: GalleryViewPager
    get() = findViewByIdCached(this, R.id.gallery_viewpager, GalleryViewPager::class.java)
/**
 * Returns the GalleryViewPager type itself, so callers reach its own members directly.
 */
public val Activity.gallery_viewpager: GalleryViewPager
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.gallery_viewpager, GalleryViewPager::class.java)
public val Fragment.gallery_viewpager: GalleryViewPager
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.gallery_viewpager, GalleryViewPager::class.java)
private val AndroidExtensionsBase.indicator: CircleIndicator
    get() = findViewByIdCached(this, R.id.indicator, CircleIndicator::class.java)
/**
 * indicator comes back as CircleIndicator rather than a generic View, so its own API is usable
 * without casting.
 */
public val Activity.indicator: CircleIndicator
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.indicator, CircleIndicator::class.java)
public val Fragment.indicator: CircleIndicator
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.indicator, CircleIndicator::class.java)
