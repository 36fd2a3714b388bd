/*
 * Adds read-only View extension properties that each find one child of the choose-your-plan layout
 * by its id from com.dorrefen.foreoapp.faqcare.R. Each one passes the receiver, the id and the
 * expected class to KaceViewUtils.findViewById and returns the view as that class. None has a
 * backing field and none shares state, so every read runs the lookup again under the receiver
 * view, and the receiver's subtree must hold the id.
 */
package kotlinx.android.synthetic.main.choose_your_plan_fragment.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView

import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.customview.PlanWelcomeLayout
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanExclusivePrivilegeLayout
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanPushLayout
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.SelectedYourPlanLayout
import com.dorrefen.foreoasianapp.appresourcelib.customview.AppResourceToolbar
import com.dorrefen.foreoasianapp.appresourcelib.customview.FakeStatusBarView
import com.kanyun.kace.KaceViewUtils

/**
 * A ConstraintLayout Group applies its visibility to every view it references, so setting
 * visibility on this one object shows or hides that whole set at once.
 */
val View.planGroup: Group
    get() = KaceViewUtils.findViewById(this, R.id.planGroup, Group::class.java)

/**
 * Typed as the androidx NestedScrollView, so calls such as scrollTo or smoothScrollTo can be made
 * on the result without a cast.
 */
val View.planScrollView: NestedScrollView
    get() = KaceViewUtils.findViewById(this, R.id.planScrollView,
            NestedScrollView::class.java)

val View.planHeader: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.planHeader,
            ConstraintLayout::class.java)

val View.toolbarSpace: Space
    get() = KaceViewUtils.findViewById(this, R.id.toolbarSpace,
            Space::class.java)

val View.planPush: PlanPushLayout
    get() = KaceViewUtils.findViewById(this, R.id.planPush,
            PlanPushLayout::class.java)

val View.planWelcome: PlanWelcomeLayout
    get() = KaceViewUtils.findViewById(this, R.id.planWelcome,
            PlanWelcomeLayout::class.java)

/**
 * A Barrier draws nothing of its own; its position follows the outermost edge of the views it
 * references, and other views in the layout can be constrained to it.
 */
val View.planHeaderBarrier: Barrier
    get() = KaceViewUtils.findViewById(this, R.id.planHeaderBarrier,
            Barrier::class.java)

val View.planIcon: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.planIcon, ImageView::class.java)

val View.planName: TextView
    get() = KaceViewUtils.findViewById(this, R.id.planName, TextView::class.java)

val View.planTitle: TextView
    get() = KaceViewUtils.findViewById(this, R.id.planTitle, TextView::class.java)

val View.selectedPlanTitle: TextView
    get() = KaceViewUtils.findViewById(this, R.id.selectedPlanTitle,
            TextView::class.java)

val View.selectedPlanLayout: SelectedYourPlanLayout
    get() = KaceViewUtils.findViewById(this, R.id.selectedPlanLayout, SelectedYourPlanLayout::class.java)

val View.planHint: TextView
    get() = KaceViewUtils.findViewById(this, R.id.planHint, TextView::class.java)

/**
 * Returned as the custom PlanExclusivePrivilegeLayout, so that class's own members are callable on
 * the result without a cast, as with the other plan widget types above.
 */
val View.exclusive: PlanExclusivePrivilegeLayout
    get() = KaceViewUtils.findViewById(this, R.id.exclusive,
            PlanExclusivePrivilegeLayout::class.java)

val View.planContainer: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.planContainer,
            FrameLayout::class.java)

val View.buttonGroup: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.buttonGroup,
            ConstraintLayout::class.java)

val View.buttonHint: TextView
    get() = KaceViewUtils.findViewById(this, R.id.buttonHint,
            TextView::class.java)

/**
 * Typed as TextView, not Button, so callers see only TextView members when they set its text or
 * click listener.
 */
val View.button: TextView
    get() = KaceViewUtils.findViewById(this, R.id.button, TextView::class.java)

/**
 * Typed as plain View, so only the View API, such as background and visibility, is available on
 * it.
 */
val View.toolbarBg: View
    get() = KaceViewUtils.findViewById(this, R.id.toolbarBg, View::class.java)

/**
 * The view class comes from the appresourcelib package, but the id still comes from the faqcare R
 * class imported above.
 */
val View.statusBar: FakeStatusBarView
    get() = KaceViewUtils.findViewById(this, R.id.statusBar,
            FakeStatusBarView::class.java)

val View.toolbar: AppResourceToolbar
    get() = KaceViewUtils.findViewById(this, R.id.toolbar,
            AppResourceToolbar::class.java)
