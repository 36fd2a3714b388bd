/*
 * Shows the device list screen for one brand: either an empty-state layout, or a device list with
 * a bottom add button, chosen from the shared device LiveData in CommonLibConfig. A horizontal
 * RecyclerView serves as a category tab bar, and each category gets a CommonDeviceListFragment
 * keyed by its tab index. When the page changes, all of these fragments are added to one container
 * and only the selected one is shown. onViewCreated runs initView before the observers and the
 * first refresh, so vpNavigator already exists; while it is null, tab selection is skipped through
 * the null-safe calls.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.devicelist

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.RegisterCategoryBean
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.StatisticsAnalyzeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.ui.deviceregistration.CommonDeviceRegisterDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.ui.deviceregistration.CommonDeviceRegisterFragment
import com.dorrefen.foreoasianapp.commonresourcelib.utils.RegisterCategoryListUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible

class GlobalDeviceListFragment : BaseFragment() {

    private var vpNavigator: NurseCategoryIndicatorAdapter? = null
    /**
     * Keyed by tab position. An entry is created once per index and reused on every later category
     * refresh.
     */
    private val fragments = mutableMapOf<Int, CommonDeviceListFragment>()

    /**
     * Written by the callback from tab 0 and read by the callbacks of later tabs to pick a default
     * tab.
     */
    private var firstFragmentHasData = false

    private lateinit var mViewModel: MyDeviceListViewModel

    private var commonDeviceRegisterFragment: CommonDeviceRegisterFragment? = null

    /**
     * Set to false when the add-device dialog opens, so the next visibility log is skipped once
     * and then re-armed.
     */
    var needLogEnterEvent = true

    override fun initLayoutResId(): Int = R.layout.fragment_global_device_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = ViewModelProvider(this, viewModelFactory)[MyDeviceListViewModel::class.java]
        initView()
        setObserver()
        setView()
    }

    override fun onStart() {
        super.onStart()
        commonDeviceRegisterFragment?.setRvHeightPercent(0F)
    }

    fun logPageVisibleEvent() {
        // Logs nothing unless resumed. When the flag is false, the call only resets it to true.
        if (isResumed) {
            if (needLogEnterEvent) {
                val eventName = if (isNoDeviceLayoutVisible()) {
                    "myDeviceEmpty_access"
                } else {
                    "myDevice_access"
                }
                StatisticsAnalyzeUtils.logEvent(
                    eventName,
                    bundleOf(
                        "brand_name" to "DORREFEN"
                    )
                )
            } else {
                needLogEnterEvent = true
            }
        }
    }

    fun isNoDeviceLayoutVisible(): Boolean {
        val noDevicesLayoutScrollView: NestedScrollView? =
            view?.findViewById<NestedScrollView>(R.id.no_devices_layout)

        // Returns false when the view is gone or the layout is not found.
        return noDevicesLayoutScrollView != null && noDevicesLayoutScrollView.visibility == View.VISIBLE
    }


    private fun setView() {
        // Applies the current values right away; the observers below then handle later changes.
        refreshRecycleView(CommonLibConfig.dorrefenDeviceList.value)
        refreshVpAndIndicator(CommonLibConfig.registerCategoryBeanList.value)
    }

    private fun setObserver() {
        CommonLibConfig.dorrefenDeviceList.observe(viewLifecycleOwner) {
            refreshRecycleView(it)
        }
        CommonLibConfig.registerCategoryBeanList.observe(viewLifecycleOwner) {
            refreshVpAndIndicator(it)
        }
    }

    /**
     * A null list and an empty list both show the empty-state layout and hide the list and the add
     * button.
     */
    private fun refreshRecycleView(deviceList: List<Device>?) {
        requireView().findViewById<NestedScrollView>(R.id.no_devices_layout).run {
            setVisible(deviceList.isNullOrEmpty())
        }
        requireView().findViewById<LinearLayout>(R.id.ll_device_list).run {
            setVisible(!deviceList.isNullOrEmpty())
        }

        requireView().findViewById<LinearLayout>(R.id.bottom_add_device_button).run {
            setVisible(
                !deviceList.isNullOrEmpty()
            )
        }

        val registerSuccessOsProductId =
            RegisterCategoryListUtils.registerSuccessDeviceOsProductId
        // After a successful registration, moves to the tab of that product's category. The id is
        // cleared only when a position was found, so an unmatched id is retried on the next
        // refresh. With 3 tabs, position 2 is selected, while position 3 is ignored but still
        // clears the id.
        if (!registerSuccessOsProductId.isNullOrEmpty()) {
            val selectedPosition =
                RegisterCategoryListUtils.getSelectedCategoryPositionByOsProductId(
                    "DORREFEN",
                    CommonLibConfig.registerCategoryBeanList.value,
                    registerSuccessOsProductId
                )
            if (selectedPosition != null) {
                val count = vpNavigator?.data?.size ?: 0
                if (selectedPosition < count) {
                    vpNavigator?.setSelectedPage(selectedPosition)
                }
                RegisterCategoryListUtils.registerSuccessDeviceOsProductId = ""
            }
        }
    }

    private fun initView() {
        initViewPager()
        requireView().findViewById<LinearLayout>(R.id.bottom_add_device_button).setSafeOnClickListener {
            activity?.let { _ ->
                StatisticsAnalyzeUtils.logEvent(
                    "myDevice_bottomAddDeviceClick",
                    bundleOf(
                        "brand_name" to "DORREFEN"
                    )
                )
                // Opens the add-device dialog; needLogEnterEvent is then cleared so returning from
                // it logs no access event.
                CommonDeviceRegisterDialogFragment.show(childFragmentManager, 0, "my device")
                needLogEnterEvent = false
            }
        }
        // Reuses a fragment found by tag, for example after recreation, so a second registration
        // fragment is not added.
        if (commonDeviceRegisterFragment == null) {
            commonDeviceRegisterFragment = childFragmentManager.findFragmentByTag("CommonDeviceRegisterFragment") as? CommonDeviceRegisterFragment
                ?: CommonDeviceRegisterFragment.newInstance(0,
                "SOURCE_DEVICE_LIST"
            )
        }
        val rFragment = commonDeviceRegisterFragment
        rFragment?.run {
            val ft = this@GlobalDeviceListFragment.childFragmentManager.beginTransaction()
            if (!isAdded) {
                ft.add(R.id.fragment_container, this, "CommonDeviceRegisterFragment")
            }
            // commitNowAllowingStateLoss runs the transaction synchronously and does not throw if
            // state was already saved.
            ft.show(this).commitNowAllowingStateLoss()
        }
    }

    private fun initViewPager() {
        view?.findViewById<RecyclerView>(R.id.magic_indicator_nurse_category)?.run {
            val linearLayoutManager = LinearLayoutManager(this.context)
            linearLayoutManager.orientation = RecyclerView.HORIZONTAL
            layoutManager = linearLayoutManager
            vpNavigator = NurseCategoryIndicatorAdapter(0, this@GlobalDeviceListFragment)
            adapter = vpNavigator
            vpNavigator?.setOnPageChangedCallback {
                // Ignores indexes that have no fragment yet. On a valid change, any fragment not
                // yet added is added, the selected one is shown and all others are hidden.
                if (fragments.size > it) {
                    val ft = childFragmentManager.beginTransaction()
                    fragments.forEach { entry ->
                        entry.value.let { fragment ->
                            if (!fragment.isAdded) {
                                ft.add(R.id.global_fl_device_list_container, fragment)
                            }
                            if (entry.key == it) {
                                ft.show(fragment)
                            } else {
                                ft.hide(fragment)
                            }
                        }
                    }
                    ft.commitNowAllowingStateLoss()
                }
            }
        }
    }


    private fun refreshVpAndIndicator(categoriesBean: List<RegisterCategoryBean>?) {
        // A null or empty list leaves the existing tabs and fragments unchanged.
        if (!categoriesBean.isNullOrEmpty()) {
            val categoryList =
                RegisterCategoryListUtils.getCategoryListByBrandName(
                    "DORREFEN",
                    categoriesBean
                )
            val categoryIds = ArrayList<Any?>()
            categoryList.forEach {
                categoryIds.add(it.id)
            }
            vpNavigator?.setList(categoryList)
            categoryIds.forEachIndexed { index, categoryId ->
                val id = categoryId as String
                if (fragments[index] == null) {
                    // The callback reports whether that tab's list has data.
                    fragments[index] = CommonDeviceListFragment.newInstance(
                        0,
                        id, index
                    ) { hasData, currentIndex ->

                        if (currentIndex == 0) {
                            firstFragmentHasData = hasData
                        } else {
                            // Prefer the remembered tab; otherwise jump to the last tab when only later tabs have data
                            val fragmentIndex = if (selectedFragmentIndex > -1) {
                                selectedFragmentIndex
                            } else {
                                // Example: tab 0 is empty, tab 2 reports data, and no tab is
                                // remembered. The target becomes childCount minus 1, so with 4
                                // visible indicator children, child 3 is clicked. childCount
                                // counts laid-out children, not categories.
                                if (firstFragmentHasData || !hasData) {
                                    0
                                } else {
                                    view?.findViewById<RecyclerView>(R.id.magic_indicator_nurse_category)
                                        ?.childCount?.minus(1) ?: 0
                                }
                            }
                            // The click is posted so it runs after the indicator has laid out its
                            // children.
                            view?.findViewById<RecyclerView>(R.id.magic_indicator_nurse_category)
                                ?.post {
                                    val indicator = view?.findViewById<RecyclerView>(
                                        R.id.magic_indicator_nurse_category
                                    )
                                    indicator?.run {
                                        // Uses performClick so selection follows the same path as
                                        // a user tap.
                                        getChildAt(fragmentIndex)?.performClick()
                                    }
                                }

                        }
                    }
                }
            }
            // A remembered tab wins over the adapter's own refresh.
            if (selectedFragmentIndex > -1) {
                vpNavigator?.setSelectedPage(selectedFragmentIndex)
            } else {
                vpNavigator?.refreshPage()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the child fragments so a new view builds fresh ones per index.
        fragments.clear()
    }

    companion object {
        /**
         * Lives in the companion, so the value is shared by all instances and outlives any single
         * fragment. -1 means no remembered tab.
         */
        var selectedFragmentIndex = -1
        fun createBundle(
            device: Device,
            functionNameKey: String? = null,
            actionType: String? = null,
            actionData: String? = null
        ): Bundle {
            // Null arguments are stored as null values under their keys, not omitted.
            val bundle = bundleOf(
                Pair("device", device),
                Pair("function_name_key", functionNameKey),
                Pair("actionType", actionType),
                Pair("actionData", actionData)
            )
            return bundle
        }

        fun createBundle(device: Device, actionData: Any?): Bundle {
            // bundleOf throws IllegalArgumentException if actionData has a type a Bundle cannot
            // hold.
            return bundleOf(
                Pair("device", device),
                Pair("actionData", actionData)
            )
        }
    }
}
