/*
 * Shows one vertical list that merges billing-based food subscriptions with the other
 * subscriptions passed in through the constructor, then sends a tapped row to the matching screen.
 * onViewCreated finds the RecyclerView, builds the adapter with its click handler and spacing, and
 * only then renders, because render writes into the adapter that setup creates. render wraps food
 * entries as item type 1 and the others as type 2, sorts them, and hands the list to the adapter.
 * The click handler switches on the same type numbers, so render and the handler must stay in
 * step.
 */
package com.dorrefen.foreoapp.faqcare.presentation.subscriptions

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.subscription.ActivitySubscription
import com.dorrefen.common.model.subscription.BillingSubscriptionList
import com.dorrefen.common.model.subscription.SubscriptionData
import com.dorrefen.common.model.subscription.SubscriptionInfo
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceBaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px

/**
 * Both sources are optional; a null one adds no rows, and with both null the list is empty.
 */
class FaqSubscriptionListFragment(
    private val subscription: ActivitySubscription? = null,
    private val billingSubscriptionList: BillingSubscriptionList? = null,
) : AppResourceBaseFragment() {

    /**
     * Stays null until findViews runs, and every use goes through a safe call.
     */
    private var subscriptionRecyclerView: RecyclerView? = null
    private var subscriptionAdapter: SubscriptionListAdapter? = null

    override fun isApplyEdgeToEdge(): Boolean = false

    override fun initLayoutResId(): Int = R.layout.fragment_faq_subscription_list_layout

    override val isShowFakeStatusBar: Boolean = false

    override fun getThemeResId(): Int = com.dorrefen.foreoasianapp.appresourcelib.R.style.Theme_FAQAPP_AppResource

    /**
     * The order matters: if findViews has not run, the RecyclerView is null and setup is skipped;
     * if render ran before setup, subscriptionAdapter would still be null and setList would not
     * run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?, isImmersiveFullscreenInited: Boolean) {
        super.onViewCreated(view, savedInstanceState, isImmersiveFullscreenInited)
        findViews(view)
        initSubscriptionsRecyclerView()
        render()
    }

    override fun onLoginCallback(loginSuccess: Boolean) {

    }

    private fun findViews(view: View) {
        subscriptionRecyclerView = view.findViewById(R.id.subscriptions_RecyclerView)
    }

    private fun initSubscriptionsRecyclerView() {
        // Type 1 rows carry a billing subscription and open the food subscription screen. Any
        // other type is treated as a general subscription: it is logged to analytics with its plan
        // name and product key, then opened. A row without the payload its type expects does
        // nothing.
        subscriptionAdapter = SubscriptionListAdapter(getThemeResId(), ThemeStyle.FAQ) { subscriptionItem ->
            when (subscriptionItem.itemType) {
                1 -> {
                    subscriptionItem.billingSubscription?.let {
                        navigateToFoodSubscriptionFragment(it)
                    }
                }
                else -> {
                    subscriptionItem.subscription?.let {
                        FbAnalyzeUtils.logEvent(
                            "mySubscriptions_plan_click",
                            bundleOf(
                                "plan_name" to it.showName,
                                "device_name" to it.productTypeKey,
                            ),
                        )

                        navigateToSubscriptionFragment(it)
                    }
                }
            }
        }
        subscriptionRecyclerView?.apply {
            layoutManager = LinearLayoutManager(
                this@FaqSubscriptionListFragment.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Falls back to position 0 when the params are not RecyclerView params, so
                    // such a view gets the top margin. With three items, row 0 gets 12dp on top
                    // and 10dp below, row 1 gets 10dp below, and row 2 gets 12dp below. A single
                    // row gets 12dp on both sides.
                    val position = (view.layoutParams as? RecyclerView.LayoutParams)?.viewLayoutPosition ?: 0
                    val totalCount = parent.layoutManager?.itemCount ?: 0

                    outRect.top = if (position == 0) {
                        this@FaqSubscriptionListFragment.dip2px(12)
                    } else {
                        0
                    }
                    outRect.bottom = if (position != totalCount - 1) {
                        this@FaqSubscriptionListFragment.dip2px(10)
                    } else {
                        this@FaqSubscriptionListFragment.dip2px(12)
                    }
                }
            })
            adapter = subscriptionAdapter
        }
    }

    private fun render() {
        // 1. 食品訂閱清單
        val foodSubscriptionItems = billingSubscriptionList?.subscriptions_data?.map {
            SubscriptionItem(
                itemType = 1,
                billingSubscription = it,
            )
        } ?: emptyList()
        // 2. 其他訂閱清單
        val subscriptionItems = subscription?.subscriptionList?.map {
            SubscriptionItem(
                itemType = 2,
                subscription = it,
            )
        } ?: emptyList()

        subscriptionAdapter?.setList(
            sortSubscriptions(foodSubscriptionItems + subscriptionItems),
        )
    }

    // 排序通用訂閱及食品訂閱清單
    private fun sortSubscriptions(list: List<SubscriptionItem>): List<SubscriptionItem> {
        // Sorting by type in descending order puts general subscriptions (type 2) above food ones
        // (type 1). Within each group, rows run oldest first by creation value, and a row with no
        // creation value sorts before those that have one.
        return list.sortedWith(
            compareByDescending<SubscriptionItem> { it.itemType }
                .thenBy { it.billingSubscription?.created_timestamp ?: it.subscription?.createdAt },
        )
    }

    /**
     * Works like navigateToSubscriptionFragment but targets the detail screen and sends no
     * entranceSource.
     */
    private fun navigateToSubscriptionDetailFragment(
        subscription: SubscriptionInfo,
    ) {
        this.navigate(
            R.id.action_subscriptionListFragment_to_subscriptionDetailFragment,
            bundleOf(
                "eventSource" to "my subscriptions",
                "subscriptionId" to subscription.subscriptionId,
                "themeStyleIndex" to ThemeStyle.FAQ.index,
            ),
        )
    }

    private fun navigateToSubscriptionFragment(
        subscription: SubscriptionInfo,
    ) {
        this.navigate(
            R.id.action_subscriptionListFragment_to_subscriptionFragment,
            bundleOf(
                "eventSource" to "my subscriptions",
                "subscriptionId" to subscription.subscriptionId,
                "themeStyleIndex" to ThemeStyle.FAQ.index,
                "entranceSource" to "repurchase",
            ),
        )
    }

    private fun navigateToFoodSubscriptionFragment(
        subscription: SubscriptionData,
    ) {
        // Besides the id, passes the whole subscription object and the billing data of the whole
        // list. The billing data is null when no billing list was given.
        this.navigate(
            R.id.action_subscriptionListFragment_to_foodSubscriptionFragment,
            bundleOf(
                "eventSource" to "my subscriptions",
                "subscriptionId" to subscription.subscription_id,
                "themeStyleIndex" to ThemeStyle.FAQ.index,
                "entranceSource" to "repurchase",
                "billingPaymentInfo" to billingSubscriptionList?.billing_data,
                "subscriptionData" to subscription,
            ),
        )
    }
}
