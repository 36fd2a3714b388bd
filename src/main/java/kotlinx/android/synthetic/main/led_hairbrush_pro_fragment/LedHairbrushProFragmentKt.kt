/*
 * Gives Activities and Fragments typed access to the views of the hairbrush pro screen: the root
 * container, a nested scroll view, a description, a settings layout, the LED light section with
 * its title and color widget, the NIR switch, a divider and the auto-off time seek bar. Each view
 * has three properties. A private one on AndroidExtensionsBase calls findViewByIdCached with an id
 * from the common R and the expected class. Public Activity and Fragment ones cast their receiver
 * to AndroidExtensionsBase and read the private one. A host that does not implement
 * AndroidExtensionsBase fails with ClassCastException on first access.
 */
package kotlinx.android.synthetic.main.led_hairbrush_pro_fragment

import android.app.Activity
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.NirSwitchView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.NumberSeekbarLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleNumberView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.hairbrush.flipled.widget.LedColorGroupWidget
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This is private, so only the two wrappers below reach the lookup. Activity and Fragment callers
 * therefore share a single pair of id and class for this view.
 */
private val AndroidExtensionsBase.proContainer: ConstraintLayout
    get() = findViewByIdCached(this, R.id.proContainer, ConstraintLayout::class.java)

public val Activity.proContainer: ConstraintLayout
    get() = (this as AndroidExtensionsBase).proContainer

/**
 * The Fragment cast follows the same rule as the Activity one. The Fragment itself must implement
 * AndroidExtensionsBase, not just its host Activity.
 */
public val Fragment.proContainer: ConstraintLayout
    get() = (this as AndroidExtensionsBase).proContainer

private val AndroidExtensionsBase.mainScrollView: NestedScrollView
    get() = findViewByIdCached(this, R.id.mainScrollView, NestedScrollView::class.java)

public val Activity.mainScrollView: NestedScrollView
    get() = (this as AndroidExtensionsBase).mainScrollView

public val Fragment.mainScrollView: NestedScrollView
    get() = (this as AndroidExtensionsBase).mainScrollView

private val AndroidExtensionsBase.description: AppCompatTextView
    get() = findViewByIdCached(this, R.id.description, AppCompatTextView::class.java)

public val Activity.description: AppCompatTextView
    get() = (this as AndroidExtensionsBase).description

public val Fragment.description: AppCompatTextView
    get() = (this as AndroidExtensionsBase).description

private val AndroidExtensionsBase.settings: LinearLayout
    get() = findViewByIdCached(this, R.id.settings, LinearLayout::class.java)

public val Activity.settings: LinearLayout
    get() = (this as AndroidExtensionsBase).settings

public val Fragment.settings: LinearLayout
    get() = (this as AndroidExtensionsBase).settings

private val AndroidExtensionsBase.ledLight: LinearLayout
    get() = findViewByIdCached(this, R.id.ledLight, LinearLayout::class.java)

public val Activity.ledLight: LinearLayout
    get() = (this as AndroidExtensionsBase).ledLight

public val Fragment.ledLight: LinearLayout
    get() = (this as AndroidExtensionsBase).ledLight

private val AndroidExtensionsBase.ledLightTitle: TitleNumberView
    get() = findViewByIdCached(this, R.id.ledLightTitle, TitleNumberView::class.java)

public val Activity.ledLightTitle: TitleNumberView
    get() = (this as AndroidExtensionsBase).ledLightTitle

public val Fragment.ledLightTitle: TitleNumberView
    get() = (this as AndroidExtensionsBase).ledLightTitle

/**
 * Callers get this back typed as LedColorGroupWidget. The class passed here has to agree with what
 * the layout declares for colorWidget.
 */
private val AndroidExtensionsBase.colorWidget: LedColorGroupWidget
    get() = findViewByIdCached(this, R.id.colorWidget, LedColorGroupWidget::class.java)

public val Activity.colorWidget: LedColorGroupWidget
    get() = (this as AndroidExtensionsBase).colorWidget

public val Fragment.colorWidget: LedColorGroupWidget
    get() = (this as AndroidExtensionsBase).colorWidget

private val AndroidExtensionsBase.nirIntensity: NirSwitchView
    get() = findViewByIdCached(this, R.id.nirIntensity, NirSwitchView::class.java)

public val Activity.nirIntensity: NirSwitchView
    get() = (this as AndroidExtensionsBase).nirIntensity

public val Fragment.nirIntensity: NirSwitchView
    get() = (this as AndroidExtensionsBase).nirIntensity

/**
 * Typed as plain View, so callers get only base View members, such as visibility, whatever element
 * the layout uses.
 */
private val AndroidExtensionsBase.firstDivider: View
    get() = findViewByIdCached(this, R.id.firstDivider, View::class.java)

public val Activity.firstDivider: View
    get() = (this as AndroidExtensionsBase).firstDivider

public val Fragment.firstDivider: View
    get() = (this as AndroidExtensionsBase).firstDivider

/**
 * Adding a view to this screen means adding all three properties together: the private cached one
 * plus the Activity and Fragment wrappers that delegate to it.
 */
private val AndroidExtensionsBase.autoOffTimeSeekbar: NumberSeekbarLayout
    get() = findViewByIdCached(this, R.id.autoOffTimeSeekbar, NumberSeekbarLayout::class.java)

public val Activity.autoOffTimeSeekbar: NumberSeekbarLayout
    get() = (this as AndroidExtensionsBase).autoOffTimeSeekbar

public val Fragment.autoOffTimeSeekbar: NumberSeekbarLayout
    get() = (this as AndroidExtensionsBase).autoOffTimeSeekbar
