/*
 * Offers the same plan edit view properties as extensions on any View, for code that holds an
 * inflated layout rather than an Activity or Fragment. Each getter calls
 * KaceViewUtils.findViewById on the receiver with the id and expected class. No result is kept, so
 * repeated reads repeat the search. The same names also exist on Activity and Fragment in the
 * parent package, so which one resolves depends on the import.
 */
package kotlinx.android.synthetic.main.plan_edit_fragment.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanExclusivePrivilegeLayout
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.SelectedYourPlanLayout
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.SubscriptionCancelLayout
import com.dorrefen.foreoasianapp.appresourcelib.customview.AppResourceToolbar
import com.kanyun.kace.KaceViewUtils

public inline val View.toolbar: AppResourceToolbar
    get() = KaceViewUtils.findViewById(this, R.id.toolbar, AppResourceToolbar::class.java)

/**
 * Returns the Group itself; changing its visibility affects every view it references.
 */
public inline val View.planGroup: Group
    get() = KaceViewUtils.findViewById(this, R.id.planGroup, Group::class.java)

public inline val View.planScrollView: NestedScrollView
    get() = KaceViewUtils.findViewById(this, R.id.planScrollView, NestedScrollView::class.java)

public inline val View.cancel: SubscriptionCancelLayout
    get() = KaceViewUtils.findViewById(this, R.id.cancel, SubscriptionCancelLayout::class.java)

public inline val View.selectedPlanTitle: TextView
    get() = KaceViewUtils.findViewById(this, R.id.selectedPlanTitle, TextView::class.java)

public inline val View.selectedPlanLayout: SelectedYourPlanLayout
    get() = KaceViewUtils.findViewById(this, R.id.selectedPlanLayout, SelectedYourPlanLayout::class.java)

public inline val View.selectedPlanDesc: TextView
    get() = KaceViewUtils.findViewById(this, R.id.selectedPlanDesc, TextView::class.java)

public inline val View.exclusive: PlanExclusivePrivilegeLayout
    get() = KaceViewUtils.findViewById(this, R.id.exclusive, PlanExclusivePrivilegeLayout::class.java)

public inline val View.planContainer: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.planContainer, FrameLayout::class.java)

/**
 * As in the Activity and Fragment version, the button id is read as a TextView.
 */
public inline val View.button: TextView
    get() = KaceViewUtils.findViewById(this, R.id.button, TextView::class.java)
