package kotlinx.android.synthetic.main.adapter_subscription_item1_layout.view

import android.view.View
import android.widget.TextView
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.customview.DeviceSummaryInfoLayout
import com.dorrefen.foreoapp.faqcare.customview.SubscriptionStatusLayout
import com.kanyun.kace.KaceViewUtils

/**
 * Calling this inside [Activity] is equivalent to
 *   `findViewById<DeviceSummaryInfoLayout>(com.dorrefen.foreoapp.faqcare.R.id.device_Summary_Info_Layout)`,
 * or `findViewById(com.dorrefen.foreoapp.faqcare.R.id.device_Summary_Info_Layout) as DeviceSummaryInfoLayout`
 *
 * *Note*: This field should be called only after content view has been initialized.
 */
public val View.device_Summary_Info_Layout: DeviceSummaryInfoLayout
  /**
   * The JVM name keeps the layout id's underscores, so Java callers use
   * getDevice_Summary_Info_Layout(view). Renaming the Kotlin property does not change that name.
   */
  @JvmName("getDevice_Summary_Info_Layout")
  get() = KaceViewUtils.findViewById(this, R.id.device_Summary_Info_Layout, DeviceSummaryInfoLayout::class.java)

/**
 * Calling this inside [Activity] is equivalent to
 *   `findViewById<android.widget.TextView>(com.dorrefen.foreoapp.faqcare.R.id.plan_Create_Date_View)`,
 * or `findViewById(com.dorrefen.foreoapp.faqcare.R.id.plan_Create_Date_View) as android.widget.TextView`
 *
 * *Note*: This field should be called only after content view has been initialized.
 */
public val View.plan_Create_Date_View: TextView
  /**
   * The declared type is non-null TextView, so Kotlin callers use the result without a null check.
   */
  @JvmName("getPlan_Create_Date_View")
  get() = KaceViewUtils.findViewById(this, R.id.plan_Create_Date_View, TextView::class.java)

/**
 * Calling this inside [Activity] is equivalent to
 *   `findViewById<SubscriptionStatusLayout>(com.dorrefen.foreoapp.faqcare.R.id.subscription_Status_Layout)`,
 * or `findViewById(com.dorrefen.foreoapp.faqcare.R.id.subscription_Status_Layout) as SubscriptionStatusLayout`
 *
 * *Note*: This field should be called only after content view has been initialized.
 */
public val View.subscription_Status_Layout: SubscriptionStatusLayout
  /**
   * The receiver view is passed as the first argument, so the lookup is tied to that view. Call it
   * on the view that holds this id, not on an unrelated one.
   */
  @JvmName("getSubscription_Status_Layout")
  get() = KaceViewUtils.findViewById(this, R.id.subscription_Status_Layout, SubscriptionStatusLayout::class.java)
