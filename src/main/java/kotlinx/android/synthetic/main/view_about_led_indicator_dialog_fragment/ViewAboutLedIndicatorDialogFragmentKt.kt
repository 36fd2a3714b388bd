/*
 * Gives Activity and Fragment receivers typed access to six views of the
 * view_about_led_indicator_dialog_fragment layout: a ViewPager2, a TabLayout, two ImageViews and
 * two TextViews, with ids from the commonresourcelib R class. Every property has only a getter, so
 * each read runs the lookup again through findViewByIdCached. The public properties cast the
 * receiver first, so the Activity or Fragment class must implement AndroidExtensionsBase. The
 * private properties are declared directly on that type.
 */
package kotlinx.android.synthetic.main.view_about_led_indicator_dialog_fragment

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.google.android.material.tabs.TabLayout
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The private property needs no cast because its receiver is already an AndroidExtensionsBase, and
 * it passes itself as the owner argument.
 */
private val AndroidExtensionsBase.`viewPager2`: ViewPager2
  get()  = findViewByIdCached(this, R.id.viewPager2, ViewPager2::class.java)

public val Activity.`viewPager2`: ViewPager2
  get()  = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.viewPager2, ViewPager2::class.java)

/**
 * The Fragment itself is passed as the owner, not its view. The cast throws ClassCastException
 * when the Fragment does not implement AndroidExtensionsBase.
 */
public val Fragment.`viewPager2`: ViewPager2
  get()  = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.viewPager2, ViewPager2::class.java)

private val AndroidExtensionsBase.`prevMode`: ImageView
  get()  = findViewByIdCached(this, R.id.prevMode, ImageView::class.java)

public val Activity.`prevMode`: ImageView
  get()  = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.prevMode, ImageView::class.java)

public val Fragment.`prevMode`: ImageView
  get()  = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.prevMode, ImageView::class.java)

private val AndroidExtensionsBase.`nextMode`: ImageView
  get()  = findViewByIdCached(this, R.id.nextMode, ImageView::class.java)

public val Activity.`nextMode`: ImageView
  get()  = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.nextMode, ImageView::class.java)

public val Fragment.`nextMode`: ImageView
  get()  = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.nextMode, ImageView::class.java)

/**
 * TabLayout comes from the Material Components library, while the other widget types here come
 * from the platform and AndroidX.
 */
private val AndroidExtensionsBase.`tabLayout`: TabLayout
  get()  = findViewByIdCached(this, R.id.tabLayout, TabLayout::class.java)

public val Activity.`tabLayout`: TabLayout
  get()  = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tabLayout, TabLayout::class.java)

public val Fragment.`tabLayout`: TabLayout
  get()  = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tabLayout, TabLayout::class.java)

private val AndroidExtensionsBase.`descriptionView`: TextView
  get()  = findViewByIdCached(this, R.id.descriptionView, TextView::class.java)

public val Activity.`descriptionView`: TextView
  get()  = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.descriptionView, TextView::class.java)

public val Fragment.`descriptionView`: TextView
  get()  = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.descriptionView, TextView::class.java)

/**
 * The result is typed TextView, so the class passed here must match the widget that has the gitIt
 * id in the layout.
 */
private val AndroidExtensionsBase.`gitIt`: TextView
  get()  = findViewByIdCached(this, R.id.gitIt, TextView::class.java)

public val Activity.`gitIt`: TextView
  get()  = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.gitIt, TextView::class.java)

public val Fragment.`gitIt`: TextView
  get()  = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.gitIt, TextView::class.java)
