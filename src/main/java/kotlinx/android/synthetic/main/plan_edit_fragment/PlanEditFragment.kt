/*
 * Exposes the views of the plan edit screen as properties on Activity and Fragment. Each view has
 * a private inline getter on AndroidExtensionsBase that calls findViewByIdCached with the view's
 * id and expected class. Two public wrappers then cast the Activity or Fragment to
 * AndroidExtensionsBase and delegate to that getter. The host must therefore implement
 * AndroidExtensionsBase, or the cast throws ClassCastException on first access. The names match
 * the View extensions in the sibling view package, so the import decides which lookup runs.
 */
package kotlinx.android.synthetic.main.plan_edit_fragment

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanExclusivePrivilegeLayout
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.SelectedYourPlanLayout
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.SubscriptionCancelLayout
import com.dorrefen.foreoasianapp.appresourcelib.customview.AppResourceToolbar
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Being private and inline, this getter is reachable only through the two wrappers below, and its
 * body is expanded into each of them.
 */
private inline val AndroidExtensionsBase.toolbar: AppResourceToolbar
    get() = findViewByIdCached(this, R.id.toolbar, AppResourceToolbar::class.java)

/**
 * The unchecked cast is where the AndroidExtensionsBase precondition applies: an Activity that
 * does not implement it fails here with ClassCastException instead of yielding a view.
 */
public val Activity.toolbar: AppResourceToolbar
    get() = (this as AndroidExtensionsBase).toolbar

/**
 * Same delegation for Fragments: the lookup runs through the Fragment's own AndroidExtensionsBase
 * implementation via findViewByIdCached.
 */
public val Fragment.toolbar: AppResourceToolbar
    get() = (this as AndroidExtensionsBase).toolbar

/**
 * A ConstraintLayout Group does not hold children; it controls the visibility of the views it
 * references.
 */
private inline val AndroidExtensionsBase.planGroup: Group
    get() = findViewByIdCached(this, R.id.planGroup, Group::class.java)

public val Activity.planGroup: Group
    get() = (this as AndroidExtensionsBase).planGroup

public val Fragment.planGroup: Group
    get() = (this as AndroidExtensionsBase).planGroup

private inline val AndroidExtensionsBase.planScrollView: NestedScrollView
    get() = findViewByIdCached(this, R.id.planScrollView, NestedScrollView::class.java)

public val Activity.planScrollView: NestedScrollView
    get() = (this as AndroidExtensionsBase).planScrollView

public val Fragment.planScrollView: NestedScrollView
    get() = (this as AndroidExtensionsBase).planScrollView

private inline val AndroidExtensionsBase.cancel: SubscriptionCancelLayout
    get() = findViewByIdCached(this, R.id.cancel, SubscriptionCancelLayout::class.java)

public val Activity.cancel: SubscriptionCancelLayout
    get() = (this as AndroidExtensionsBase).cancel

public val Fragment.cancel: SubscriptionCancelLayout
    get() = (this as AndroidExtensionsBase).cancel

private inline val AndroidExtensionsBase.selectedPlanTitle: TextView
    get() = findViewByIdCached(this, R.id.selectedPlanTitle, TextView::class.java)

public val Activity.selectedPlanTitle: TextView
    get() = (this as AndroidExtensionsBase).selectedPlanTitle

public val Fragment.selectedPlanTitle: TextView
    get() = (this as AndroidExtensionsBase).selectedPlanTitle

/**
 * Returns the project's SelectedYourPlanLayout type, which is the class argument passed to
 * findViewByIdCached.
 */
private inline val AndroidExtensionsBase.selectedPlanLayout: SelectedYourPlanLayout
    get() = findViewByIdCached(this, R.id.selectedPlanLayout, SelectedYourPlanLayout::class.java)

public val Activity.selectedPlanLayout: SelectedYourPlanLayout
    get() = (this as AndroidExtensionsBase).selectedPlanLayout

public val Fragment.selectedPlanLayout: SelectedYourPlanLayout
    get() = (this as AndroidExtensionsBase).selectedPlanLayout

private inline val AndroidExtensionsBase.selectedPlanDesc: TextView
    get() = findViewByIdCached(this, R.id.selectedPlanDesc, TextView::class.java)

public val Activity.selectedPlanDesc: TextView
    get() = (this as AndroidExtensionsBase).selectedPlanDesc

public val Fragment.selectedPlanDesc: TextView
    get() = (this as AndroidExtensionsBase).selectedPlanDesc

private inline val AndroidExtensionsBase.exclusive: PlanExclusivePrivilegeLayout
    get() = findViewByIdCached(this, R.id.exclusive, PlanExclusivePrivilegeLayout::class.java)

public val Activity.exclusive: PlanExclusivePrivilegeLayout
    get() = (this as AndroidExtensionsBase).exclusive

public val Fragment.exclusive: PlanExclusivePrivilegeLayout
    get() = (this as AndroidExtensionsBase).exclusive

private inline val AndroidExtensionsBase.planContainer: FrameLayout
    get() = findViewByIdCached(this, R.id.planContainer, FrameLayout::class.java)

public val Activity.planContainer: FrameLayout
    get() = (this as AndroidExtensionsBase).planContainer

public val Fragment.planContainer: FrameLayout
    get() = (this as AndroidExtensionsBase).planContainer

/**
 * The id named button is looked up as a TextView, so only TextView members are reachable through
 * this property.
 */
private inline val AndroidExtensionsBase.button: TextView
    get() = findViewByIdCached(this, R.id.button, TextView::class.java)

public val Activity.button: TextView
    get() = (this as AndroidExtensionsBase).button

public val Fragment.button: TextView
    get() = (this as AndroidExtensionsBase).button
