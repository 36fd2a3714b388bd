/*
 * Exposes the views of the plan LED lights layout as extension properties on Activity and
 * Fragment. For each id, one private helper on AndroidExtensionsBase calls findViewByIdCached with
 * that id and the expected class, and the Activity and Fragment getters both forward to it, so
 * both receivers use the same lookup. The getters cast the receiver with an unchecked as, so the
 * Activity or Fragment must implement AndroidExtensionsBase or the read throws ClassCastException.
 */
@file:JvmName("PlanLedLightsLayoutKt")

package kotlinx.android.synthetic.main.plan_led_lights_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoasianapp.appresourcelib.customview.RichTextView
import com.dorrefen.foreoasianapp.appresourcelib.customview.colorgroup.DynamicColorGroup
import com.dorrefen.foreoasianapp.appresourcelib.customview.shapeofview.shapes.BubbleView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private, so callers reach the view only through the typed Activity and Fragment properties
 * below.
 */
private fun AndroidExtensionsBase.getPlanIcon() = findViewByIdCached(this, R.id.planIcon, ImageView::class.java)

/**
 * The property has no backing field; every read runs the getter and delegates to the helper again.
 */
public val Activity.planIcon: ImageView
    get() = (this as AndroidExtensionsBase).getPlanIcon()

public val Fragment.planIcon: ImageView
    get() = (this as AndroidExtensionsBase).getPlanIcon()

private fun AndroidExtensionsBase.getPlanTitle() = findViewByIdCached(this, R.id.planTitle, TextView::class.java)

public val Activity.planTitle: TextView
    get() = (this as AndroidExtensionsBase).getPlanTitle()

public val Fragment.planTitle: TextView
    get() = (this as AndroidExtensionsBase).getPlanTitle()

private fun AndroidExtensionsBase.getPlanDesc() = findViewByIdCached(this, R.id.planDesc, TextView::class.java)

public val Activity.planDesc: TextView
    get() = (this as AndroidExtensionsBase).getPlanDesc()

public val Fragment.planDesc: TextView
    get() = (this as AndroidExtensionsBase).getPlanDesc()

private fun AndroidExtensionsBase.getLedColorName() = findViewByIdCached(this, R.id.ledColorName, TextView::class.java)

public val Activity.ledColorName: TextView
    get() = (this as AndroidExtensionsBase).getLedColorName()

public val Fragment.ledColorName: TextView
    get() = (this as AndroidExtensionsBase).getLedColorName()

/**
 * ledColorGroup is typed as DynamicColorGroup from the app resource library, so callers get that
 * widget's API without casting.
 */
private fun AndroidExtensionsBase.getLedColorGroup() = findViewByIdCached(this, R.id.ledColorGroup, DynamicColorGroup::class.java)

public val Activity.ledColorGroup: DynamicColorGroup
    get() = (this as AndroidExtensionsBase).getLedColorGroup()

public val Fragment.ledColorGroup: DynamicColorGroup
    get() = (this as AndroidExtensionsBase).getLedColorGroup()

private fun AndroidExtensionsBase.getShapeView() = findViewByIdCached(this, R.id.shapeView, BubbleView::class.java)

public val Activity.shapeView: BubbleView
    get() = (this as AndroidExtensionsBase).getShapeView()

public val Fragment.shapeView: BubbleView
    get() = (this as AndroidExtensionsBase).getShapeView()

/**
 * ledColorDesc is requested as a RichTextView, unlike planDesc and ledColorName, which come back
 * as plain TextView.
 */
private fun AndroidExtensionsBase.getLedColorDesc() = findViewByIdCached(this, R.id.ledColorDesc, RichTextView::class.java)

public val Activity.ledColorDesc: RichTextView
    get() = (this as AndroidExtensionsBase).getLedColorDesc()

public val Fragment.ledColorDesc: RichTextView
    get() = (this as AndroidExtensionsBase).getLedColorDesc()
