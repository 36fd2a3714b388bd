/*
 * Extension properties that let code holding a layout's root View reach its child views by
 * resource ID, each lookup naming the widget class the child is expected to be. Every property is
 * a custom getter with no backing field, so each read calls KaceViewUtils.findViewById again
 * instead of storing the result.
 */
package kotlinx.android.synthetic.main.plan_introduction_fragment.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.customview.FaqCareNestedScrollView
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanExclusivePrivilegeLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.kanyun.kace.KaceViewUtils

/**
 * The receiver View is the one searched, and the class argument sets the type the lookup asks for,
 * here AppBarLayout.
 */
val View.appbarLayout
    get() = KaceViewUtils.findViewById(this, R.id.appbarLayout, AppBarLayout::class.java)

val View.collapsingToolbarLayout
    get() = KaceViewUtils.findViewById(this, R.id.collapsingToolbarLayout, CollapsingToolbarLayout::class.java)

val View.exampleText
    get() = KaceViewUtils.findViewById(this, R.id.exampleText, TextView::class.java)

val View.planIcon
    get() = KaceViewUtils.findViewById(this, R.id.planIcon, ImageView::class.java)

val View.toolbar
    get() = KaceViewUtils.findViewById(this, R.id.toolbar, Toolbar::class.java)

val View.toolbarClose
    get() = KaceViewUtils.findViewById(this, R.id.toolbarClose, ImageView::class.java)

/**
 * The lookup asks for the app's own FaqCareNestedScrollView type rather than a platform scroll
 * view class.
 */
val View.planScrollView
    get() =
            KaceViewUtils.findViewById(this, R.id.planScrollView, FaqCareNestedScrollView::class.java)

val View.description
    get() = KaceViewUtils.findViewById(this, R.id.description, TextView::class.java)

/**
 * The lookup asks for the app's PlanExclusivePrivilegeLayout type for the exclusive ID.
 */
val View.exclusive
    get() = KaceViewUtils.findViewById(this, R.id.exclusive, PlanExclusivePrivilegeLayout::class.java)

val View.planContainer
    get() = KaceViewUtils.findViewById(this, R.id.planContainer, FrameLayout::class.java)
