/*
 * Gives Activity and Fragment owners typed access to the views of the settings fragment layout.
 * For each id, a private inline getter on AndroidExtensionsBase calls findViewByIdCached with the
 * owner, an R.id constant and the expected class. Two public getters then cast the Activity or
 * Fragment to AndroidExtensionsBase and delegate to that private getter. An owner whose runtime
 * class does not implement AndroidExtensionsBase fails the cast with ClassCastException on its
 * first read of any of these properties.
 */
package kotlinx.android.synthetic.main.issa4_settings_fragment

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget.ResetFactorySettingsLayout
import com.kanyun.kace.AndroidExtensionsBase

import net.lucode.hackware.magicindicator.MagicIndicator

// Activity and Fragment accessors rely on the owner implementing AndroidExtensionsBase for view caching.

private inline val AndroidExtensionsBase.pagerGroup: Group
  get() = findViewByIdCached(this, R.id.pagerGroup, Group::class.java)

/**
 * Because the private getter is inline, its findViewByIdCached call is copied into this public
 * getter. The AndroidExtensionsBase form itself stays unreachable outside this file.
 */
public val Activity.pagerGroup: Group
  get() = (this as AndroidExtensionsBase).pagerGroup

/**
 * The first argument passed on is the fragment object itself rather than a View, so the lookup
 * goes through the owner and not through any root view the caller holds.
 */
public val Fragment.pagerGroup: Group
  get() = (this as AndroidExtensionsBase).pagerGroup

private inline val AndroidExtensionsBase.viewPager: ViewPager2
  get() = findViewByIdCached(this, R.id.viewPager, ViewPager2::class.java)

public val Activity.viewPager: ViewPager2
  get() = (this as AndroidExtensionsBase).viewPager

public val Fragment.viewPager: ViewPager2
  get() = (this as AndroidExtensionsBase).viewPager

private inline val AndroidExtensionsBase.top: ConstraintLayout
  get() = findViewByIdCached(this, R.id.top, ConstraintLayout::class.java)

public val Activity.top: ConstraintLayout
  get() = (this as AndroidExtensionsBase).top

public val Fragment.top: ConstraintLayout
  get() = (this as AndroidExtensionsBase).top

/**
 * Here bg is typed as plain View, while the view-receiver property of the same name in the common
 * fragment package returns ImageView. They are separate declarations with different receivers.
 */
private inline val AndroidExtensionsBase.bg: View
  get() = findViewByIdCached(this, R.id.bg, View::class.java)

public val Activity.bg: View
  get() = (this as AndroidExtensionsBase).bg

public val Fragment.bg: View
  get() = (this as AndroidExtensionsBase).bg

private inline val AndroidExtensionsBase.shadow: ImageView
  get() = findViewByIdCached(this, R.id.shadow, ImageView::class.java)

public val Activity.shadow: ImageView
  get() = (this as AndroidExtensionsBase).shadow

public val Fragment.shadow: ImageView
  get() = (this as AndroidExtensionsBase).shadow

/**
 * The resetCard and reset properties name different ids and are looked up independently. Reading
 * the card does not resolve the ResetFactorySettingsLayout inside it.
 */
private inline val AndroidExtensionsBase.resetCard: CardView
  get() = findViewByIdCached(this, R.id.resetCard, CardView::class.java)

public val Activity.resetCard: CardView
  get() = (this as AndroidExtensionsBase).resetCard

public val Fragment.resetCard: CardView
  get() = (this as AndroidExtensionsBase).resetCard

private inline val AndroidExtensionsBase.reset: ResetFactorySettingsLayout
  get() = findViewByIdCached(this, R.id.reset, ResetFactorySettingsLayout::class.java)

public val Activity.reset: ResetFactorySettingsLayout
  get() = (this as AndroidExtensionsBase).reset

public val Fragment.reset: ResetFactorySettingsLayout
  get() = (this as AndroidExtensionsBase).reset

/**
 * The MagicIndicator type comes from the net.lucode.hackware library. This getter only locates the
 * view and does not attach it to viewPager.
 */
private inline val AndroidExtensionsBase.magicIndicator: MagicIndicator
  get() = findViewByIdCached(this, R.id.magicIndicator, MagicIndicator::class.java)

public val Activity.magicIndicator: MagicIndicator
  get() = (this as AndroidExtensionsBase).magicIndicator

public val Fragment.magicIndicator: MagicIndicator
  get() = (this as AndroidExtensionsBase).magicIndicator

/**
 * Returns the shared GlobalToolbar type, so toolbar setup code written against that class works
 * for this screen too.
 */
private inline val AndroidExtensionsBase.toolbar: GlobalToolbar
  get() = findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

public val Activity.toolbar: GlobalToolbar
  get() = (this as AndroidExtensionsBase).toolbar

public val Fragment.toolbar: GlobalToolbar
  get() = (this as AndroidExtensionsBase).toolbar

private inline val AndroidExtensionsBase.buttonLayout: ConstraintLayout
  get() = findViewByIdCached(this, R.id.buttonLayout, ConstraintLayout::class.java)

public val Activity.buttonLayout: ConstraintLayout
  get() = (this as AndroidExtensionsBase).buttonLayout

public val Fragment.buttonLayout: ConstraintLayout
  get() = (this as AndroidExtensionsBase).buttonLayout

/**
 * The saveButton and buttonLayout properties are separate ids; reading one never looks up the
 * other.
 */
private inline val AndroidExtensionsBase.saveButton: TextView
  get() = findViewByIdCached(this, R.id.saveButton, TextView::class.java)

public val Activity.saveButton: TextView
  get() = (this as AndroidExtensionsBase).saveButton

/**
 * Closes the file's pattern of one private getter plus Activity and Fragment getters for each id.
 * New ids follow the same three declarations.
 */
public val Fragment.saveButton: TextView
  get() = (this as AndroidExtensionsBase).saveButton
