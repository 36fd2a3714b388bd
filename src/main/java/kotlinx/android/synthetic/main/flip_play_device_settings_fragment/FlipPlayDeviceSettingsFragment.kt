/*
 * Gives a settings screen's layout views typed accessors on both Activity and Fragment receivers,
 * so either kind of owner can reach the same widgets by property name. Each view follows one
 * pattern: a private inline getter on AndroidExtensionsBase passes a resource id and an expected
 * class to findViewByIdCached, and two public wrappers cast their receiver to
 * AndroidExtensionsBase and delegate to it. The ids come from the shared commonresourcelib R, so a
 * renamed or removed id there breaks these getters at compile time. Reading a property is only
 * meaningful once the owner's view holding these ids exists.
 */
package kotlinx.android.synthetic.main.flip_play_device_settings_fragment

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.appresourcelib.customview.colorgroup.DynamicColorGroup
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.NumberSeekbarLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleNumberView
import com.kanyun.kace.AndroidExtensionsBase

// Views are looked up through the owner's view cache; Activity and Fragment owners must implement AndroidExtensionsBase.
private inline val AndroidExtensionsBase.toolbar:GlobalToolbar get()=findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)
/**
 * The cast is unchecked at compile time, so an Activity that does not implement
 * AndroidExtensionsBase compiles fine but throws ClassCastException when this property is read.
 */
val Activity.toolbar:GlobalToolbar get()=(this as AndroidExtensionsBase).toolbar
/**
 * Same delegation as the Activity form; because the private getter is inline, its body is copied
 * here and the only runtime call is findViewByIdCached on the cast Fragment.
 */
val Fragment.toolbar:GlobalToolbar get()=(this as AndroidExtensionsBase).toolbar
/**
 * A ConstraintLayout Group only holds references to other views, so setting visibility on it shows
 * or hides every view it references rather than a view of its own.
 */
private inline val AndroidExtensionsBase.mainGroup:Group get()=findViewByIdCached(this, R.id.mainGroup, Group::class.java)
val Activity.mainGroup:Group get()=(this as AndroidExtensionsBase).mainGroup
val Fragment.mainGroup:Group get()=(this as AndroidExtensionsBase).mainGroup
private inline val AndroidExtensionsBase.mainScrollView:NestedScrollView get()=findViewByIdCached(this, R.id.mainScrollView, NestedScrollView::class.java)
val Activity.mainScrollView:NestedScrollView get()=(this as AndroidExtensionsBase).mainScrollView
val Fragment.mainScrollView:NestedScrollView get()=(this as AndroidExtensionsBase).mainScrollView
/**
 * The Class argument must match the widget type declared in the layout; if the XML element is a
 * plain TextView, asking for AppCompatTextView here will not fit.
 */
private inline val AndroidExtensionsBase.description:AppCompatTextView get()=findViewByIdCached(this, R.id.description, AppCompatTextView::class.java)
val Activity.description:AppCompatTextView get()=(this as AndroidExtensionsBase).description
val Fragment.description:AppCompatTextView get()=(this as AndroidExtensionsBase).description
private inline val AndroidExtensionsBase.settings:LinearLayout get()=findViewByIdCached(this, R.id.settings, LinearLayout::class.java)
val Activity.settings:LinearLayout get()=(this as AndroidExtensionsBase).settings
val Fragment.settings:LinearLayout get()=(this as AndroidExtensionsBase).settings
/**
 * The led light row and its title, color name and color group are looked up independently, so each
 * is resolved by its own id rather than through this parent layout.
 */
private inline val AndroidExtensionsBase.ledLight:LinearLayout get()=findViewByIdCached(this, R.id.ledLight, LinearLayout::class.java)
val Activity.ledLight:LinearLayout get()=(this as AndroidExtensionsBase).ledLight
val Fragment.ledLight:LinearLayout get()=(this as AndroidExtensionsBase).ledLight
private inline val AndroidExtensionsBase.ledLightTitle:TitleNumberView get()=findViewByIdCached(this, R.id.ledLightTitle, TitleNumberView::class.java)
val Activity.ledLightTitle:TitleNumberView get()=(this as AndroidExtensionsBase).ledLightTitle
val Fragment.ledLightTitle:TitleNumberView get()=(this as AndroidExtensionsBase).ledLightTitle
private inline val AndroidExtensionsBase.ledLightColorName:TextView get()=findViewByIdCached(this, R.id.ledLightColorName, TextView::class.java)
val Activity.ledLightColorName:TextView get()=(this as AndroidExtensionsBase).ledLightColorName
val Fragment.ledLightColorName:TextView get()=(this as AndroidExtensionsBase).ledLightColorName
/**
 * Typed as ConstraintLayout, so changing the layout's root element for this id requires changing
 * this class literal and both wrappers together.
 */
private inline val AndroidExtensionsBase.ledLightColorGroup:ConstraintLayout get()=findViewByIdCached(this, R.id.ledLightColorGroup, ConstraintLayout::class.java)
val Activity.ledLightColorGroup:ConstraintLayout get()=(this as AndroidExtensionsBase).ledLightColorGroup
val Fragment.ledLightColorGroup:ConstraintLayout get()=(this as AndroidExtensionsBase).ledLightColorGroup
/**
 * The free and paid color groups share the DynamicColorGroup type but use separate ids, so each
 * resolves to its own widget.
 */
private inline val AndroidExtensionsBase.freeColorGroup:DynamicColorGroup get()=findViewByIdCached(this, R.id.freeColorGroup, DynamicColorGroup::class.java)
val Activity.freeColorGroup:DynamicColorGroup get()=(this as AndroidExtensionsBase).freeColorGroup
val Fragment.freeColorGroup:DynamicColorGroup get()=(this as AndroidExtensionsBase).freeColorGroup
private inline val AndroidExtensionsBase.paidColorGroup:DynamicColorGroup get()=findViewByIdCached(this, R.id.paidColorGroup, DynamicColorGroup::class.java)
val Activity.paidColorGroup:DynamicColorGroup get()=(this as AndroidExtensionsBase).paidColorGroup
val Fragment.paidColorGroup:DynamicColorGroup get()=(this as AndroidExtensionsBase).paidColorGroup
private inline val AndroidExtensionsBase.paidColorGroupBackground:ImageView get()=findViewByIdCached(this, R.id.paidColorGroupBackground, ImageView::class.java)
val Activity.paidColorGroupBackground:ImageView get()=(this as AndroidExtensionsBase).paidColorGroupBackground
val Fragment.paidColorGroupBackground:ImageView get()=(this as AndroidExtensionsBase).paidColorGroupBackground
private inline val AndroidExtensionsBase.planIcon:ImageView get()=findViewByIdCached(this, R.id.planIcon, ImageView::class.java)
val Activity.planIcon:ImageView get()=(this as AndroidExtensionsBase).planIcon
val Fragment.planIcon:ImageView get()=(this as AndroidExtensionsBase).planIcon
/**
 * Another ConstraintLayout Group, so visibility changes through it apply to all the views it
 * references at once.
 */
private inline val AndroidExtensionsBase.paidLedLight:Group get()=findViewByIdCached(this, R.id.paidLedLight, Group::class.java)
val Activity.paidLedLight:Group get()=(this as AndroidExtensionsBase).paidLedLight
val Fragment.paidLedLight:Group get()=(this as AndroidExtensionsBase).paidLedLight
/**
 * Typed as plain View, so any widget type in the layout under this id satisfies the lookup.
 */
private inline val AndroidExtensionsBase.firstDivider:View get()=findViewByIdCached(this, R.id.firstDivider, View::class.java)
val Activity.firstDivider:View get()=(this as AndroidExtensionsBase).firstDivider
val Fragment.firstDivider:View get()=(this as AndroidExtensionsBase).firstDivider
/**
 * NumberSeekbarLayout is a project custom view; keeping this class literal in step with the
 * layout's element is what lets callers use its API without casting.
 */
private inline val AndroidExtensionsBase.autoOffTimeSeekbar:NumberSeekbarLayout get()=findViewByIdCached(this, R.id.autoOffTimeSeekbar, NumberSeekbarLayout::class.java)
val Activity.autoOffTimeSeekbar:NumberSeekbarLayout get()=(this as AndroidExtensionsBase).autoOffTimeSeekbar
val Fragment.autoOffTimeSeekbar:NumberSeekbarLayout get()=(this as AndroidExtensionsBase).autoOffTimeSeekbar
private inline val AndroidExtensionsBase.buttonGroup:ConstraintLayout get()=findViewByIdCached(this, R.id.buttonGroup, ConstraintLayout::class.java)
val Activity.buttonGroup:ConstraintLayout get()=(this as AndroidExtensionsBase).buttonGroup
val Fragment.buttonGroup:ConstraintLayout get()=(this as AndroidExtensionsBase).buttonGroup
/**
 * Exposed as TextView, so callers can set its text and click listener but get no button-specific
 * type from this accessor.
 */
private inline val AndroidExtensionsBase.saveButton:TextView get()=findViewByIdCached(this, R.id.saveButton, TextView::class.java)
val Activity.saveButton:TextView get()=(this as AndroidExtensionsBase).saveButton
val Fragment.saveButton:TextView get()=(this as AndroidExtensionsBase).saveButton
