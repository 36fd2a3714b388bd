/*
 * Exposes the plan introduction screen's views as typed properties on Activity and Fragment, from
 * the app bar and toolbar to the scroll view, privilege section and plan container. Each public
 * pair casts the receiver to AndroidExtensionsBase and reads a private property that passes the id
 * and expected class to findViewByIdCached. The private properties are file-local, so the same
 * names can appear in other files without clashing.
 */
package kotlinx.android.synthetic.main.plan_introduction_fragment

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.customview.FaqCareNestedScrollView
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanExclusivePrivilegeLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.kanyun.kace.AndroidExtensionsBase

/**
 * appbarLayout and collapsingToolbarLayout return Material component classes. The class argument
 * fixes the property's type, so swapping the widget means changing both the import and this
 * argument.
 */
private val AndroidExtensionsBase.`appbarLayout`: AppBarLayout
  get() = findViewByIdCached(this, R.id.appbarLayout, AppBarLayout::class.java)
/**
 * The as cast is not checked at compile time. An Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException when any property here is first read.
 */
val Activity.`appbarLayout`: AppBarLayout
  get() = (this as AndroidExtensionsBase).`appbarLayout`
val Fragment.`appbarLayout`: AppBarLayout
  get() = (this as AndroidExtensionsBase).`appbarLayout`
private val AndroidExtensionsBase.`collapsingToolbarLayout`: CollapsingToolbarLayout
  get() = findViewByIdCached(this, R.id.collapsingToolbarLayout, CollapsingToolbarLayout::class.java)
val Activity.`collapsingToolbarLayout`: CollapsingToolbarLayout
  get() = (this as AndroidExtensionsBase).`collapsingToolbarLayout`
val Fragment.`collapsingToolbarLayout`: CollapsingToolbarLayout
  get() = (this as AndroidExtensionsBase).`collapsingToolbarLayout`
private val AndroidExtensionsBase.`exampleText`: TextView
  get() = findViewByIdCached(this, R.id.exampleText, TextView::class.java)
val Activity.`exampleText`: TextView
  get() = (this as AndroidExtensionsBase).`exampleText`
val Fragment.`exampleText`: TextView
  get() = (this as AndroidExtensionsBase).`exampleText`
private val AndroidExtensionsBase.`planIcon`: ImageView
  get() = findViewByIdCached(this, R.id.planIcon, ImageView::class.java)
val Activity.`planIcon`: ImageView
  get() = (this as AndroidExtensionsBase).`planIcon`
val Fragment.`planIcon`: ImageView
  get() = (this as AndroidExtensionsBase).`planIcon`
/**
 * toolbar resolves to the androidx.appcompat Toolbar, not android.widget.Toolbar, because the
 * import decides which class the lookup asks for.
 */
private val AndroidExtensionsBase.`toolbar`: Toolbar
  get() = findViewByIdCached(this, R.id.toolbar, Toolbar::class.java)
val Activity.`toolbar`: Toolbar
  get() = (this as AndroidExtensionsBase).`toolbar`
val Fragment.`toolbar`: Toolbar
  get() = (this as AndroidExtensionsBase).`toolbar`
private val AndroidExtensionsBase.`toolbarClose`: ImageView
  get() = findViewByIdCached(this, R.id.toolbarClose, ImageView::class.java)
val Activity.`toolbarClose`: ImageView
  get() = (this as AndroidExtensionsBase).`toolbarClose`
val Fragment.`toolbarClose`: ImageView
  get() = (this as AndroidExtensionsBase).`toolbarClose`
/**
 * planScrollView asks for the app's FaqCareNestedScrollView class, so the view under
 * R.id.planScrollView is expected to be that type.
 */
private val AndroidExtensionsBase.`planScrollView`: FaqCareNestedScrollView
  get() = findViewByIdCached(this, R.id.planScrollView, FaqCareNestedScrollView::class.java)
val Activity.`planScrollView`: FaqCareNestedScrollView
  get() = (this as AndroidExtensionsBase).`planScrollView`
val Fragment.`planScrollView`: FaqCareNestedScrollView
  get() = (this as AndroidExtensionsBase).`planScrollView`
private val AndroidExtensionsBase.`description`: TextView
  get() = findViewByIdCached(this, R.id.description, TextView::class.java)
/**
 * Activity.description and Fragment.description are also declared in the
 * plan_how_to_subscribe_layout package, with the same receivers and the same R.id.description. A
 * file that imports both packages gets an ambiguous name, so import only one or alias it.
 */
val Activity.`description`: TextView
  get() = (this as AndroidExtensionsBase).`description`
val Fragment.`description`: TextView
  get() = (this as AndroidExtensionsBase).`description`
/**
 * exclusive returns the app's PlanExclusivePrivilegeLayout widget rather than a platform view.
 */
private val AndroidExtensionsBase.`exclusive`: PlanExclusivePrivilegeLayout
  get() = findViewByIdCached(this, R.id.exclusive, PlanExclusivePrivilegeLayout::class.java)
val Activity.`exclusive`: PlanExclusivePrivilegeLayout
  get() = (this as AndroidExtensionsBase).`exclusive`
val Fragment.`exclusive`: PlanExclusivePrivilegeLayout
  get() = (this as AndroidExtensionsBase).`exclusive`
/**
 * planContainer is a plain FrameLayout and follows the same cast-and-delegate path as every other
 * property in this file.
 */
private val AndroidExtensionsBase.`planContainer`: FrameLayout
  get() = findViewByIdCached(this, R.id.planContainer, FrameLayout::class.java)
val Activity.`planContainer`: FrameLayout
  get() = (this as AndroidExtensionsBase).`planContainer`
val Fragment.`planContainer`: FrameLayout
  get() = (this as AndroidExtensionsBase).`planContainer`
