/*
 * Shows one vertical list that merges the two subscription sources passed into the constructor.
 * Billing records become type 1 items and activity subscription entries become type 2 items.
 * onViewCreated binds the RecyclerView, builds the adapter with its click handler and spacing
 * decoration, and then renders the merged, sorted list into the adapter. Tapping a type 1 item
 * opens the food subscription screen with the billing data. Tapping any other type logs an
 * analytics event and then opens the subscription screen.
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
import kotlin.comparisons.compareValues

/**
 * 簡單的訂閱列表 Fragment，顯示訂閱組件列表
 */
class DorrefenSubscriptionListFragment(
    private val subscription: ActivitySubscription? = null,
    private val billingSubscriptionList: BillingSubscriptionList? = null
) : AppResourceBaseFragment() {

    /**
     * Created in initSubscriptionsRecyclerView and null until then, so a render before that point
     * would skip setList and show nothing.
     */
    private var subscriptionAdapter: SubscriptionListAdapter? = null
    private var subscriptionRecyclerView: RecyclerView? = null

    override fun initLayoutResId(): Int {
        return R.layout.fragment_dorrefen_subscription_list_layout
    }

    override val isShowFakeStatusBar: Boolean = false

    override fun isApplyEdgeToEdge(): Boolean = false

    override fun getThemeResId(): Int {
        return com.dorrefen.foreoasianapp.appresourcelib.R.style.Theme_Dorrefen4YouLight_AppResource
    }

    /**
     * The order matters: findViews must run first or the apply block finds a null RecyclerView and
     * attaches no layout manager or adapter, and render must come after the adapter exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?, isRefresh: Boolean) {
        super.onViewCreated(view, savedInstanceState, isRefresh)
        findViews(view)
        initSubscriptionsRecyclerView()
        render()
    }

    override fun onLoginCallback(loginSuccess: Boolean) {
        // DorrefenSubscriptionListFragment 不需要登录回调
    }

    /**
     * 查找视图
     */
    private fun findViews(view: View) {
        subscriptionRecyclerView = view.findViewById(R.id.subscriptions_RecyclerView)
    }

    /**
     * 初始化订阅列表 RecyclerView
     */
    private fun initSubscriptionsRecyclerView() {
        // 初始化 Adapter
        subscriptionAdapter = SubscriptionListAdapter(
            getThemeResId(),
            ThemeStyle.DORREFEN
        ) { item ->
            when (item.itemType) {
                // Type 1 is given only to billing items in render; if billingSubscription is null
                // the tap does nothing.
                1 -> {
                    // 点击 Food 订阅
                    item.billingSubscription?.let { subscription ->
                        navigateToFoodSubscriptionFragment(subscription)
                    }
                }
                else -> {
                    // 其他类型的订阅，记录点击事件后跳转到 SubscriptionFragment
                    item.subscription?.let { subscription ->
                        FbAnalyzeUtils.logEvent(
                            "mySubscriptions_plan_click",
                            bundleOf(
                                "plan_name" to subscription.showName,
                                "device_name" to subscription.productTypeKey
                            )
                        )
                        // The analytics event is logged before navigating, and both happen only
                        // when the item carries a SubscriptionInfo.
                        navigateToSubscriptionFragment(subscription)
                    }
                }
            }
        }

        // 配置 RecyclerView
        subscriptionRecyclerView?.apply {
            layoutManager = LinearLayoutManager(
                this@DorrefenSubscriptionListFragment.context,
                RecyclerView.VERTICAL,
                false
            )
            // 添加间距装饰器
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // A view whose params are not RecyclerView.LayoutParams is treated as position
                    // 0 and gets the top gap.
                    val position = view.layoutParams.let { (it as? RecyclerView.LayoutParams)?.viewLayoutPosition ?: 0 }
                    val layoutManager = parent.layoutManager
                    // With no layout manager the count is 0, so itemCount - 1 is -1, no position
                    // matches it, and every item gets the 10dp bottom.
                    val itemCount = layoutManager?.itemCount ?: 0

                    // 第一个 item 的顶部留出空白
                    if (position == 0) {
                        outRect.top = this@DorrefenSubscriptionListFragment.dip2px(12)
                    } else {
                        outRect.top = 0
                    }

                    // 最后一个 item 的底部留出较大空白
                    if (position == itemCount - 1) {
                        // For three items the gaps are 12 on top and 10 below for position 0, then
                        // 0 and 10 for position 1, then 0 and 12 for position 2. A single item
                        // gets 12 on both sides.
                        outRect.bottom = this@DorrefenSubscriptionListFragment.dip2px(12)
                    } else {
                        outRect.bottom = this@DorrefenSubscriptionListFragment.dip2px(10)
                    }
                }
            })
            adapter = subscriptionAdapter
        }
    }

    /**
     * 渲染订阅列表
     */
    private fun render() {
        // 处理 SubscriptionData 列表，转换为 SubscriptionItem（类型 1）
        val foodSubscriptions = billingSubscriptionList?.subscriptions_data?.map { subscriptionData ->
            SubscriptionItem(
                itemType = 1,
                billingSubscription = subscriptionData
            )
        } ?: emptyList()

        // 处理 SubscriptionInfo 列表，转换为 SubscriptionItem（类型 2）
        val activitySubscriptions : List<SubscriptionItem> =
            subscription?.subscriptionList?.map { subscriptionInfo ->
                SubscriptionItem(
                    itemType = 2,
                    subscription = subscriptionInfo
                )
            } ?: emptyList()

        // Food items are concatenated first, but sortSubscriptions reorders them, so this order
        // only survives between items whose sort keys are equal.
        val filteredItems = foodSubscriptions + activitySubscriptions
        val sortedSubscriptions = sortSubscriptions(filteredItems)

        // 更新适配器的列表
        subscriptionAdapter?.setList(sortedSubscriptions)
    }

    private fun sortSubscriptions(list: List<SubscriptionItem>): List<SubscriptionItem> {
        // Descending type puts every type 2 activity item before every type 1 food item. Within
        // one type, items sort ascending by creation time, and compareValues places a null time
        // before any value. For example, A(type 1, 5), B(type 2, 3) and C(type 2, null) sort as C,
        // B, A. sortedWith is stable, so ties keep their concatenated order.
        return list.sortedWith(compareByDescending<SubscriptionItem> { it.itemType }.then { item1, item2 ->
            // 按创建时间升序：优先取 billingSubscription 的时间戳，否则取 subscription 的创建时间
            compareValues(
                item1.billingSubscription?.created_timestamp ?: item1.subscription?.createdAt,
                item2.billingSubscription?.created_timestamp ?: item2.subscription?.createdAt
            )
        })
    }

    /**
     * 跳转到订阅详情 Fragment
     */
    private fun navigateToSubscriptionDetailFragment(subscription: SubscriptionInfo) {
        // Sends only the identifier and source tags, so the target screen must look up the
        // subscription by subscriptionId.
        navigate(
            R.id.action_subscriptionListFragment_to_subscriptionDetailFragment,
            bundleOf(
                "eventSource" to "my subscriptions",
                "subscriptionId" to subscription.subscriptionId,
                "themeStyleIndex" to ThemeStyle.DORREFEN.index
            )
        )
    }

    /**
     * 跳转到订阅 Fragment
     */
    private fun navigateToSubscriptionFragment(subscription: SubscriptionInfo) {
        // Unlike the food route, this passes the id rather than the SubscriptionInfo object and
        // marks the entrance as "repurchase".
        navigate(
            R.id.action_subscriptionListFragment_to_subscriptionFragment,
            bundleOf(
                "eventSource" to "my subscriptions",
                "subscriptionId" to subscription.subscriptionId,
                "themeStyleIndex" to ThemeStyle.DORREFEN.index,
                "entranceSource" to "repurchase"
            )
        )
    }

    /**
     * 跳转到 Food 订阅 Fragment
     */
    private fun navigateToFoodSubscriptionFragment(subscription: SubscriptionData) {
        // Passes the whole SubscriptionData plus the billing_data of the constructor's list, which
        // arrives as null when that list or its billing_data is null.
        navigate(
            R.id.action_subscriptionListFragment_to_foodSubscriptionFragment,
            bundleOf(
                "eventSource" to "my subscriptions",
                "subscriptionId" to subscription.subscription_id,
                "themeStyleIndex" to ThemeStyle.DORREFEN.index,
                "entranceSource" to "repurchase",
                "billingPaymentInfo" to billingSubscriptionList?.billing_data,
                "subscriptionData" to subscription
            )
        )
    }
}
