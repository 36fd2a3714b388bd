package kotlinx.android.synthetic.main.choose_your_plan_fragment

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.customview.PlanWelcomeLayout
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanExclusivePrivilegeLayout
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanPushLayout
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.SelectedYourPlanLayout
import com.dorrefen.foreoasianapp.appresourcelib.customview.AppResourceToolbar
import com.dorrefen.foreoasianapp.appresourcelib.customview.FakeStatusBarView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Every accessor in this file calls findViewByIdCached with its receiver passed twice, as the
 * extension receiver and as the owner argument. The public Activity and Fragment variants cast to
 * AndroidExtensionsBase first, so on a host that does not implement it they throw
 * ClassCastException before any lookup.
 */
private val AndroidExtensionsBase.`planGroup`: Group
  get() = findViewByIdCached(this, R.id.planGroup)

/**
 * Property to access view with [R.id.planGroup] id inside Activity
 */
val Activity.`planGroup`: Group
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.planGroup)

/**
 * Property to access view with [R.id.planGroup] in the view of the Fragment
 */
val Fragment.`planGroup`: Group
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.planGroup)

/**
 * These getters have no backing field, so each read repeats the cast and the lookup call. When a
 * view is used many times in a row, reading it once into a local keeps that work to a single call.
 */
private val AndroidExtensionsBase.`planScrollView`: NestedScrollView
  get() = findViewByIdCached(this, R.id.planScrollView)

/**
 * Property to access view with [R.id.planScrollView] id inside Activity
 */
val Activity.`planScrollView`: NestedScrollView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.planScrollView)

/**
 * Property to access view with [R.id.planScrollView] in the view of the Fragment
 */
val Fragment.`planScrollView`: NestedScrollView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.planScrollView)

/**
 * planHeader and buttonGroup share the ConstraintLayout type, so swapping one for the other still
 * compiles. Only the id tells them apart.
 */
private val AndroidExtensionsBase.`planHeader`: ConstraintLayout
  get() = findViewByIdCached(this, R.id.planHeader)

/**
 * Property to access view with [R.id.planHeader] id inside Activity
 */
val Activity.`planHeader`: ConstraintLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.planHeader)

/**
 * Property to access view with [R.id.planHeader] in the view of the Fragment
 */
val Fragment.`planHeader`: ConstraintLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.planHeader)

private val AndroidExtensionsBase.`toolbarSpace`: Space
  get() = findViewByIdCached(this, R.id.toolbarSpace)

/**
 * Property to access view with [R.id.toolbarSpace] id inside Activity
 */
val Activity.`toolbarSpace`: Space
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.toolbarSpace)

/**
 * Property to access view with [R.id.toolbarSpace] in the view of the Fragment
 */
val Fragment.`toolbarSpace`: Space
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.toolbarSpace)

/**
 * The plan widget types here come from the app's own packages. Any change to their class names or
 * packages must be mirrored in these imports and return types.
 */
private val AndroidExtensionsBase.`planPush`: PlanPushLayout
  get() = findViewByIdCached(this, R.id.planPush)

/**
 * Property to access view with [R.id.planPush] id inside Activity
 */
val Activity.`planPush`: PlanPushLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.planPush)

/**
 * Property to access view with [R.id.planPush] in the view of the Fragment
 */
val Fragment.`planPush`: PlanPushLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.planPush)

private val AndroidExtensionsBase.`planWelcome`: PlanWelcomeLayout
  get() = findViewByIdCached(this, R.id.planWelcome)

/**
 * Property to access view with [R.id.planWelcome] id inside Activity
 */
val Activity.`planWelcome`: PlanWelcomeLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.planWelcome)

/**
 * Property to access view with [R.id.planWelcome] in the view of the Fragment
 */
val Fragment.`planWelcome`: PlanWelcomeLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.planWelcome)

/**
 * A Barrier takes its position from the views it references. Changing which views it references
 * moves whatever is constrained to it.
 */
private val AndroidExtensionsBase.`planHeaderBarrier`: Barrier
  get() = findViewByIdCached(this, R.id.planHeaderBarrier)

/**
 * Property to access view with [R.id.planHeaderBarrier] id inside Activity
 */
val Activity.`planHeaderBarrier`: Barrier
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.planHeaderBarrier)

/**
 * Property to access view with [R.id.planHeaderBarrier] in the view of the Fragment
 */
val Fragment.`planHeaderBarrier`: Barrier
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.planHeaderBarrier)

private val AndroidExtensionsBase.`planIcon`: ImageView
  get() = findViewByIdCached(this, R.id.planIcon)

/**
 * Property to access view with [R.id.planIcon] id inside Activity
 */
val Activity.`planIcon`: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.planIcon)

/**
 * Property to access view with [R.id.planIcon] in the view of the Fragment
 */
val Fragment.`planIcon`: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.planIcon)

private val AndroidExtensionsBase.`planName`: TextView
  get() = findViewByIdCached(this, R.id.planName)

/**
 * Property to access view with [R.id.planName] id inside Activity
 */
val Activity.`planName`: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.planName)

/**
 * Property to access view with [R.id.planName] in the view of the Fragment
 */
val Fragment.`planName`: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.planName)

private val AndroidExtensionsBase.`planTitle`: TextView
  get() = findViewByIdCached(this, R.id.planTitle)

/**
 * Property to access view with [R.id.planTitle] id inside Activity
 */
val Activity.`planTitle`: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.planTitle)

/**
 * Property to access view with [R.id.planTitle] in the view of the Fragment
 */
val Fragment.`planTitle`: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.planTitle)

private val AndroidExtensionsBase.`selectedPlanTitle`: TextView
  get() = findViewByIdCached(this, R.id.selectedPlanTitle)

/**
 * Property to access view with [R.id.selectedPlanTitle] id inside Activity
 */
val Activity.`selectedPlanTitle`: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.selectedPlanTitle)

/**
 * Property to access view with [R.id.selectedPlanTitle] in the view of the Fragment
 */
val Fragment.`selectedPlanTitle`: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.selectedPlanTitle)

/**
 * SelectedYourPlanLayout comes from this app's plan widget package. Its behaviour is defined
 * there, and this accessor only finds and types it.
 */
private val AndroidExtensionsBase.`selectedPlanLayout`: SelectedYourPlanLayout
  get() = findViewByIdCached(this, R.id.selectedPlanLayout)

/**
 * Property to access view with [R.id.selectedPlanLayout] id inside Activity
 */
val Activity.`selectedPlanLayout`: SelectedYourPlanLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.selectedPlanLayout)

/**
 * Property to access view with [R.id.selectedPlanLayout] in the view of the Fragment
 */
val Fragment.`selectedPlanLayout`: SelectedYourPlanLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.selectedPlanLayout)

private val AndroidExtensionsBase.`planHint`: TextView
  get() = findViewByIdCached(this, R.id.planHint)

/**
 * Property to access view with [R.id.planHint] id inside Activity
 */
val Activity.`planHint`: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.planHint)

/**
 * Property to access view with [R.id.planHint] in the view of the Fragment
 */
val Fragment.`planHint`: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.planHint)

private val AndroidExtensionsBase.`exclusive`: PlanExclusivePrivilegeLayout
  get() = findViewByIdCached(this, R.id.exclusive)

/**
 * Property to access view with [R.id.exclusive] id inside Activity
 */
val Activity.`exclusive`: PlanExclusivePrivilegeLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.exclusive)

/**
 * Property to access view with [R.id.exclusive] in the view of the Fragment
 */
val Fragment.`exclusive`: PlanExclusivePrivilegeLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.exclusive)

/**
 * The FrameLayout type exposes the plain container API. Child views added here follow FrameLayout
 * stacking rules.
 */
private val AndroidExtensionsBase.`planContainer`: FrameLayout
  get() = findViewByIdCached(this, R.id.planContainer)

/**
 * Property to access view with [R.id.planContainer] id inside Activity
 */
val Activity.`planContainer`: FrameLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.planContainer)

/**
 * Property to access view with [R.id.planContainer] in the view of the Fragment
 */
val Fragment.`planContainer`: FrameLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.planContainer)

/**
 * The buttonGroup name describes a ConstraintLayout, not a Group. Its visibility changes apply to
 * the container itself rather than to referenced views.
 */
private val AndroidExtensionsBase.`buttonGroup`: ConstraintLayout
  get() = findViewByIdCached(this, R.id.buttonGroup)

/**
 * Property to access view with [R.id.buttonGroup] id inside Activity
 */
val Activity.`buttonGroup`: ConstraintLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.buttonGroup)

/**
 * Property to access view with [R.id.buttonGroup] in the view of the Fragment
 */
val Fragment.`buttonGroup`: ConstraintLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.buttonGroup)

private val AndroidExtensionsBase.`buttonHint`: TextView
  get() = findViewByIdCached(this, R.id.buttonHint)

/**
 * Property to access view with [R.id.buttonHint] id inside Activity
 */
val Activity.`buttonHint`: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.buttonHint)

/**
 * Property to access view with [R.id.buttonHint] in the view of the Fragment
 */
val Fragment.`buttonHint`: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.buttonHint)

/**
 * The declared type is what every caller relies on. It must stay compatible with the view the id
 * resolves to in the layout, or the typed result will not match the view.
 */
private val AndroidExtensionsBase.`button`: TextView
  get() = findViewByIdCached(this, R.id.button)

/**
 * Property to access view with [R.id.button] id inside Activity
 */
val Activity.`button`: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.button)

/**
 * Property to access view with [R.id.button] in the view of the Fragment
 */
val Fragment.`button`: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.button)

/**
 * This is typed as plain View, so callers reach only View members unless they cast.
 */
private val AndroidExtensionsBase.`toolbarBg`: View
  get() = findViewByIdCached(this, R.id.toolbarBg)

/**
 * Property to access view with [R.id.toolbarBg] id inside Activity
 */
val Activity.`toolbarBg`: View
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.toolbarBg)

/**
 * Property to access view with [R.id.toolbarBg] in the view of the Fragment
 */
val Fragment.`toolbarBg`: View
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.toolbarBg)

/**
 * The statusBar name matches a common Activity term. The extension is chosen only when this
 * package is imported, and then it returns the view for R.id.statusBar, not any system bar.
 */
private val AndroidExtensionsBase.`statusBar`: FakeStatusBarView
  get() = findViewByIdCached(this, R.id.statusBar)

/**
 * Property to access view with [R.id.statusBar] id inside Activity
 */
val Activity.`statusBar`: FakeStatusBarView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.statusBar)

/**
 * Property to access view with [R.id.statusBar] in the view of the Fragment
 */
val Fragment.`statusBar`: FakeStatusBarView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.statusBar)

/**
 * These are top-level extensions on Activity and Fragment. If another package declares the same
 * name for the same receiver and both are imported, calls become ambiguous at compile time. A
 * qualified or aliased import resolves it.
 */
private val AndroidExtensionsBase.`toolbar`: AppResourceToolbar
  get() = findViewByIdCached(this, R.id.toolbar)

/**
 * Property to access view with [R.id.toolbar] id inside Activity
 */
val Activity.`toolbar`: AppResourceToolbar
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.toolbar)

/**
 * Property to access view with [R.id.toolbar] in the view of the Fragment
 */
val Fragment.`toolbar`: AppResourceToolbar
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.toolbar)
