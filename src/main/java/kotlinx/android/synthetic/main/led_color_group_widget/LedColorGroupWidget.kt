/*
 * Gives Activities and Fragments typed access to the views of a layout with an image, an outline
 * image and two parallel zones. Each view gets three properties: a private inline one on
 * AndroidExtensionsBase that calls findViewByIdCached with the receiver, the id and the view
 * class, and public Activity and Fragment ones that cast their receiver to AndroidExtensionsBase
 * and delegate to it. This file holds no state of its own; any cached view is reached through
 * findViewByIdCached on the receiver.
 */
package kotlinx.android.synthetic.main.led_color_group_widget

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.appresourcelib.customview.colorgroup.DynamicColorGroup
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Being private and inline, this body is copied into the two public getters below, so only the
 * Activity and Fragment forms are visible outside the file.
 */
private inline val AndroidExtensionsBase.ledColorImage: ImageView
  get() = findViewByIdCached(this, R.id.ledColorImage, ImageView::class.java)

/**
 * The as-cast has no safe fallback: an Activity that does not implement AndroidExtensionsBase
 * throws ClassCastException on the first read.
 */
public val Activity.ledColorImage: ImageView
  get() = (this as AndroidExtensionsBase).ledColorImage

/**
 * The Fragment itself, not its host Activity, must implement AndroidExtensionsBase for this cast
 * to succeed.
 */
public val Fragment.ledColorImage: ImageView
  get() = (this as AndroidExtensionsBase).ledColorImage

private inline val AndroidExtensionsBase.outline: ImageView
  get() = findViewByIdCached(this, R.id.outline, ImageView::class.java)

public val Activity.outline: ImageView
  get() = (this as AndroidExtensionsBase).outline

public val Fragment.outline: ImageView
  get() = (this as AndroidExtensionsBase).outline

/**
 * Zone 1 is this container plus the name, color group and description that follow; the zone 2
 * block repeats the same four view types with suffix 2, so editing one zone's types means checking
 * the matching zone 2 entry.
 */
private inline val AndroidExtensionsBase.zoneColor1: LinearLayout
  get() = findViewByIdCached(this, R.id.zoneColor1, LinearLayout::class.java)

public val Activity.zoneColor1: LinearLayout
  get() = (this as AndroidExtensionsBase).zoneColor1

public val Fragment.zoneColor1: LinearLayout
  get() = (this as AndroidExtensionsBase).zoneColor1

private inline val AndroidExtensionsBase.colorName1: TextView
  get() = findViewByIdCached(this, R.id.colorName1, TextView::class.java)

public val Activity.colorName1: TextView
  get() = (this as AndroidExtensionsBase).colorName1

public val Fragment.colorName1: TextView
  get() = (this as AndroidExtensionsBase).colorName1

/**
 * The class argument sets the returned type, here the custom DynamicColorGroup rather than a
 * platform widget.
 */
private inline val AndroidExtensionsBase.colorGroup1: DynamicColorGroup
  get() = findViewByIdCached(this, R.id.colorGroup1, DynamicColorGroup::class.java)

public val Activity.colorGroup1: DynamicColorGroup
  get() = (this as AndroidExtensionsBase).colorGroup1

public val Fragment.colorGroup1: DynamicColorGroup
  get() = (this as AndroidExtensionsBase).colorGroup1

private inline val AndroidExtensionsBase.colorDesc1: TextView
  get() = findViewByIdCached(this, R.id.colorDesc1, TextView::class.java)

public val Activity.colorDesc1: TextView
  get() = (this as AndroidExtensionsBase).colorDesc1

public val Fragment.colorDesc1: TextView
  get() = (this as AndroidExtensionsBase).colorDesc1

private inline val AndroidExtensionsBase.zoneColor2: LinearLayout
  get() = findViewByIdCached(this, R.id.zoneColor2, LinearLayout::class.java)

public val Activity.zoneColor2: LinearLayout
  get() = (this as AndroidExtensionsBase).zoneColor2

public val Fragment.zoneColor2: LinearLayout
  get() = (this as AndroidExtensionsBase).zoneColor2

private inline val AndroidExtensionsBase.colorName2: TextView
  get() = findViewByIdCached(this, R.id.colorName2, TextView::class.java)

public val Activity.colorName2: TextView
  get() = (this as AndroidExtensionsBase).colorName2

public val Fragment.colorName2: TextView
  get() = (this as AndroidExtensionsBase).colorName2

private inline val AndroidExtensionsBase.colorGroup2: DynamicColorGroup
  get() = findViewByIdCached(this, R.id.colorGroup2, DynamicColorGroup::class.java)

public val Activity.colorGroup2: DynamicColorGroup
  get() = (this as AndroidExtensionsBase).colorGroup2

public val Fragment.colorGroup2: DynamicColorGroup
  get() = (this as AndroidExtensionsBase).colorGroup2

private inline val AndroidExtensionsBase.colorDesc2: TextView
  get() = findViewByIdCached(this, R.id.colorDesc2, TextView::class.java)

public val Activity.colorDesc2: TextView
  get() = (this as AndroidExtensionsBase).colorDesc2

public val Fragment.colorDesc2: TextView
  get() = (this as AndroidExtensionsBase).colorDesc2
