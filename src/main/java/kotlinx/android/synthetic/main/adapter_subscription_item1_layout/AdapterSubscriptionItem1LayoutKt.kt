/*
 * Gives Activity and Fragment typed accessors for three views of a subscription item layout, two
 * of them faqcare custom views. Each public getter casts its receiver to AndroidExtensionsBase and
 * calls a private inline getter. That getter runs findViewByIdCached with the receiver, the id
 * from the faqcare R class and the expected class. A receiver that does not implement
 * AndroidExtensionsBase makes the cast throw ClassCastException.
 */
package kotlinx.android.synthetic.main.adapter_subscription_item1_layout

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.customview.DeviceSummaryInfoLayout
import com.dorrefen.foreoapp.faqcare.customview.SubscriptionStatusLayout
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The class passed must match the view declared under this id, here the custom
 * DeviceSummaryInfoLayout rather than a platform widget.
 */
private inline val AndroidExtensionsBase.device_Summary_Info_Layout: DeviceSummaryInfoLayout
    get() = findViewByIdCached(this, R.id.device_Summary_Info_Layout, DeviceSummaryInfoLayout::class.java)

public val Activity.device_Summary_Info_Layout: DeviceSummaryInfoLayout
    get() = (this as AndroidExtensionsBase).device_Summary_Info_Layout

public val Fragment.device_Summary_Info_Layout: DeviceSummaryInfoLayout
    get() = (this as AndroidExtensionsBase).device_Summary_Info_Layout

/**
 * Plain TextView, unlike the two custom layouts beside it.
 */
private inline val AndroidExtensionsBase.plan_Create_Date_View: TextView
    get() = findViewByIdCached(this, R.id.plan_Create_Date_View, TextView::class.java)

public val Activity.plan_Create_Date_View: TextView
    get() = (this as AndroidExtensionsBase).plan_Create_Date_View

public val Fragment.plan_Create_Date_View: TextView
    get() = (this as AndroidExtensionsBase).plan_Create_Date_View

private inline val AndroidExtensionsBase.subscription_Status_Layout: SubscriptionStatusLayout
    get() = findViewByIdCached(this, R.id.subscription_Status_Layout, SubscriptionStatusLayout::class.java)

public val Activity.subscription_Status_Layout: SubscriptionStatusLayout
    get() = (this as AndroidExtensionsBase).subscription_Status_Layout

public val Fragment.subscription_Status_Layout: SubscriptionStatusLayout
    get() = (this as AndroidExtensionsBase).subscription_Status_Layout
