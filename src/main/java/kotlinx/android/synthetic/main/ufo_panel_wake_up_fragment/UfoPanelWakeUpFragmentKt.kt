package kotlinx.android.synthetic.main.ufo_panel_wake_up_fragment

import android.app.Activity
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.widget.UfoWakeUpLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.widget.SwitchTitleBar
import com.kanyun.kace.AndroidExtensionsBase

// Activity and Fragment receivers are expected to implement AndroidExtensionsBase,
// which caches the looked-up views.

private inline val AndroidExtensionsBase.wakeUpContainer
    get() = findViewByIdCached(this, R.id.wakeUpContainer, ConstraintLayout::class.java)

/**
  * The [androidx.constraintlayout.widget.ConstraintLayout] with id 'wakeUpContainer'.
  */
val Activity.wakeUpContainer
    get() = (this as AndroidExtensionsBase).wakeUpContainer

/**
  * The [androidx.constraintlayout.widget.ConstraintLayout] with id 'wakeUpContainer'.
  */
val Fragment.wakeUpContainer
    get() = (this as AndroidExtensionsBase).wakeUpContainer

/**
 * This uses the same R.id.toolbar and the same property names as the sleep-panel package.
 * Importing toolbar from both packages into one file makes the call ambiguous, so import only the
 * package for the layout actually inflated.
 */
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
 * Without the cast in the public getters, the name would resolve back to the Activity or Fragment
 * extension itself and recurse. The cast steers it to this private overload.
 */
private inline val AndroidExtensionsBase.scrollView
    get() = findViewByIdCached(this, R.id.scrollView, NestedScrollView::class.java)

/**
  * The [androidx.core.widget.NestedScrollView] with id 'scrollView'.
  */
val Activity.scrollView
    get() = (this as AndroidExtensionsBase).scrollView

/**
  * The [androidx.core.widget.NestedScrollView] with id 'scrollView'.
  */
val Fragment.scrollView
    get() = (this as AndroidExtensionsBase).scrollView

/**
 * A receiver that is not an AndroidExtensionsBase makes the public getters throw
 * ClassCastException rather than return null.
 */
private inline val AndroidExtensionsBase.description
    get() = findViewByIdCached(this, R.id.description, AppCompatTextView::class.java)

/**
  * The [androidx.appcompat.widget.AppCompatTextView] with id 'description'.
  */
val Activity.description
    get() = (this as AndroidExtensionsBase).description

/**
  * The [androidx.appcompat.widget.AppCompatTextView] with id 'description'.
  */
val Fragment.description
    get() = (this as AndroidExtensionsBase).description

/**
 * Callers get a SwitchTitleBar typed directly from the class literal. Keep it in step with the
 * view declared under wakeUpTitle.
 */
private inline val AndroidExtensionsBase.wakeUpTitle
    get() = findViewByIdCached(this, R.id.wakeUpTitle, SwitchTitleBar::class.java)

/**
  * The [com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.widget.SwitchTitleBar] with id 'wakeUpTitle'.
  */
val Activity.wakeUpTitle
    get() = (this as AndroidExtensionsBase).wakeUpTitle

/**
  * The [com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.widget.SwitchTitleBar] with id 'wakeUpTitle'.
  */
val Fragment.wakeUpTitle
    get() = (this as AndroidExtensionsBase).wakeUpTitle

/**
 * Cached per receiver, so repeated reads from a Fragment or Activity reuse the first lookup.
 */
private inline val AndroidExtensionsBase.wakeUpLayout
    get() = findViewByIdCached(this, R.id.wakeUpLayout, UfoWakeUpLayout::class.java)

/**
  * The [com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.widget.UfoWakeUpLayout] with id 'wakeUpLayout'.
  */
val Activity.wakeUpLayout
    get() = (this as AndroidExtensionsBase).wakeUpLayout

/**
  * The [com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.widget.UfoWakeUpLayout] with id 'wakeUpLayout'.
  */
val Fragment.wakeUpLayout
    get() = (this as AndroidExtensionsBase).wakeUpLayout

/**
 * Each reminder view is looked up by its own id. None of them depends on reminderCardView having
 * been read first.
 */
private inline val AndroidExtensionsBase.reminderCardView
    get() = findViewByIdCached(this, R.id.reminderCardView, CardView::class.java)

/**
  * The [androidx.cardview.widget.CardView] with id 'reminderCardView'.
  */
val Activity.reminderCardView
    get() = (this as AndroidExtensionsBase).reminderCardView

/**
  * The [androidx.cardview.widget.CardView] with id 'reminderCardView'.
  */
val Fragment.reminderCardView
    get() = (this as AndroidExtensionsBase).reminderCardView

private inline val AndroidExtensionsBase.reminderTitle
    get() = findViewByIdCached(this, R.id.reminderTitle, TextView::class.java)

/**
  * The [android.widget.TextView] with id 'reminderTitle'.
  */
val Activity.reminderTitle
    get() = (this as AndroidExtensionsBase).reminderTitle

/**
  * The [android.widget.TextView] with id 'reminderTitle'.
  */
val Fragment.reminderTitle
    get() = (this as AndroidExtensionsBase).reminderTitle

private inline val AndroidExtensionsBase.reminderMessageView
    get() = findViewByIdCached(this, R.id.reminderMessageView, TextView::class.java)

/**
  * The [android.widget.TextView] with id 'reminderMessageView'.
  */
val Activity.reminderMessageView
    get() = (this as AndroidExtensionsBase).reminderMessageView

/**
  * The [android.widget.TextView] with id 'reminderMessageView'.
  */
val Fragment.reminderMessageView
    get() = (this as AndroidExtensionsBase).reminderMessageView

private inline val AndroidExtensionsBase.reminderDismissView
    get() = findViewByIdCached(this, R.id.reminderDismissView, AppCompatImageView::class.java)

/**
  * The [androidx.appcompat.widget.AppCompatImageView] with id 'reminderDismissView'.
  */
val Activity.reminderDismissView
    get() = (this as AndroidExtensionsBase).reminderDismissView

/**
  * The [androidx.appcompat.widget.AppCompatImageView] with id 'reminderDismissView'.
  */
val Fragment.reminderDismissView
    get() = (this as AndroidExtensionsBase).reminderDismissView
