/*
 * Gives Activities and Fragments typed access to views of the circular setting layout. Each id has
 * one private inline getter on AndroidExtensionsBase that calls findViewByIdCached with the
 * expected class, and a public Activity and Fragment getter that casts the receiver and delegates
 * to it. The cast needs the Activity or Fragment to implement AndroidExtensionsBase; otherwise
 * reading any property throws ClassCastException. Lookups are tied to the host object, so reading
 * a property before the host's views exist gives no usable view.
 */
package kotlinx.android.synthetic.main.issa4_circular_setting_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget.Issa4TsonicDurationValueView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private and inline, so this body is copied into the two public getters below and cannot be
 * called from outside the file; a change to the lookup here applies to both receivers at once.
 */
private inline val AndroidExtensionsBase.imageCircle: ImageView
    get() = findViewByIdCached(this, R.id.imageCircle, ImageView::class.java)

/**
 * The unchecked cast is where the AndroidExtensionsBase requirement is enforced for Activities.
 */
public val Activity.imageCircle: ImageView
    get() = (this as AndroidExtensionsBase).imageCircle

/**
 * Fragment twin of the Activity getter, with the same cast requirement on the Fragment.
 */
public val Fragment.imageCircle: ImageView
    get() = (this as AndroidExtensionsBase).imageCircle

/**
 * Here settingLayout is a ConstraintLayout; the baby settings view file exposes a LinearLayout
 * under the same name, so importing both packages at one call site makes the name ambiguous.
 */
private inline val AndroidExtensionsBase.settingLayout: ConstraintLayout
    get() = findViewByIdCached(this, R.id.settingLayout, ConstraintLayout::class.java)

public val Activity.settingLayout: ConstraintLayout
    get() = (this as AndroidExtensionsBase).settingLayout

public val Fragment.settingLayout: ConstraintLayout
    get() = (this as AndroidExtensionsBase).settingLayout

/**
 * toothPhase is an ImageView distinct from imageCircle.
 */
private inline val AndroidExtensionsBase.toothPhase: ImageView
    get() = findViewByIdCached(this, R.id.toothPhase, ImageView::class.java)

public val Activity.toothPhase: ImageView
    get() = (this as AndroidExtensionsBase).toothPhase

public val Fragment.toothPhase: ImageView
    get() = (this as AndroidExtensionsBase).toothPhase

/**
 * leftText and rightText follow the same triple pattern.
 */
private inline val AndroidExtensionsBase.leftText: TextView
    get() = findViewByIdCached(this, R.id.leftText, TextView::class.java)

public val Activity.leftText: TextView
    get() = (this as AndroidExtensionsBase).leftText

public val Fragment.leftText: TextView
    get() = (this as AndroidExtensionsBase).leftText

private inline val AndroidExtensionsBase.rightText: TextView
    get() = findViewByIdCached(this, R.id.rightText, TextView::class.java)

public val Activity.rightText: TextView
    get() = (this as AndroidExtensionsBase).rightText

public val Fragment.rightText: TextView
    get() = (this as AndroidExtensionsBase).rightText

/**
 * The four phase properties share the Issa4TsonicDurationValueView type and differ only by id, so
 * the compiler cannot catch a mix-up between firstPhase and fourthPhase.
 */
private inline val AndroidExtensionsBase.firstPhase: Issa4TsonicDurationValueView
    get() = findViewByIdCached(this, R.id.firstPhase,
    Issa4TsonicDurationValueView::class.java)

public val Activity.firstPhase: Issa4TsonicDurationValueView
    get() = (this as AndroidExtensionsBase).firstPhase

public val Fragment.firstPhase: Issa4TsonicDurationValueView
    get() = (this as AndroidExtensionsBase).firstPhase

private inline val AndroidExtensionsBase.secondPhase: Issa4TsonicDurationValueView
    get() = findViewByIdCached(this, R.id.secondPhase,
    Issa4TsonicDurationValueView::class.java)

public val Activity.secondPhase: Issa4TsonicDurationValueView
    get() = (this as AndroidExtensionsBase).secondPhase

public val Fragment.secondPhase: Issa4TsonicDurationValueView
    get() = (this as AndroidExtensionsBase).secondPhase

private inline val AndroidExtensionsBase.thirdPhase: Issa4TsonicDurationValueView
    get() = findViewByIdCached(this, R.id.thirdPhase,
    Issa4TsonicDurationValueView::class.java)

public val Activity.thirdPhase: Issa4TsonicDurationValueView
    get() = (this as AndroidExtensionsBase).thirdPhase

public val Fragment.thirdPhase: Issa4TsonicDurationValueView
    get() = (this as AndroidExtensionsBase).thirdPhase

private inline val AndroidExtensionsBase.fourthPhase: Issa4TsonicDurationValueView
    get() = findViewByIdCached(this, R.id.fourthPhase,
    Issa4TsonicDurationValueView::class.java)

public val Activity.fourthPhase: Issa4TsonicDurationValueView
    get() = (this as AndroidExtensionsBase).fourthPhase

public val Fragment.fourthPhase: Issa4TsonicDurationValueView
    get() = (this as AndroidExtensionsBase).fourthPhase

/**
 * totalTimeTitle and totalTime are separate TextViews, so updating the value does not touch its
 * label.
 */
private inline val AndroidExtensionsBase.totalTimeTitle: TextView
    get() = findViewByIdCached(this, R.id.totalTimeTitle, TextView::class.java)

public val Activity.totalTimeTitle: TextView
    get() = (this as AndroidExtensionsBase).totalTimeTitle

public val Fragment.totalTimeTitle: TextView
    get() = (this as AndroidExtensionsBase).totalTimeTitle

private inline val AndroidExtensionsBase.totalTime: TextView
    get() = findViewByIdCached(this, R.id.totalTime, TextView::class.java)

public val Activity.totalTime: TextView
    get() = (this as AndroidExtensionsBase).totalTime

public val Fragment.totalTime: TextView
    get() = (this as AndroidExtensionsBase).totalTime
