/*
 * Shows the registered sub-categories and devices of one category for one brand in a vertical
 * list, and tells the host through isHasData when a sub-category has devices. onViewCreated gets
 * the view model, then init reads the arguments, builds the adapter, wires the observers and
 * pushes a first sub-category list. Sub-category lists come from the shared
 * CommonLibConfig.registerCategoryBeanList and are set on the view model's registerDeviceListData,
 * whose observer hands them to the adapter. The chosen brand's device LiveData feeds
 * refreshDeviceData, and a change in the registered category list rebuilds the adapter and
 * recomputes the lists.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.devicelist

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.Category
import com.dorrefen.foreoasianapp.commonresourcelib.bean.SubCategory
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.utils.RegisterCategoryListUtils

/**
 * isHasData gets true with this fragment's index once for each sub-category whose device list is
 * non-empty; this class never calls it with false.
 */
class CommonDeviceListFragment(private var isHasData: ((Boolean, Int) -> Unit)? = null) : BaseFragment() {

    override fun initLayoutResId(): Int {
        return R.layout.fragment_common_device_list
    }

    /**
     * 0 selects the DORREFEN brand and device list; any other value selects FAQSwiss.
     */
    private var deviceType = 0
    /**
     * Replaced by a new adapter on every initView call, so it stays null until init has run.
     */
    internal var mAdapter: CommonDeviceListRvAdapter? = null
    private var mViewModel: MyDeviceListViewModel? = null

    private var categoryId = ""
    private var fragmentIndex = 0

    companion object {
        private const val DEVICE_TYPE = "device_type"
        private const val EXTRA_KEY_CATEGORY_ID = "EXTRA_KEY_CATEGORY_ID"
        private const val FRAGMENT_INDEX = "extra_key_fragment_index"

        /**
         * deviceType, categoryId and fragmentIndex travel in the arguments bundle, while isHasData
         * goes only through the constructor.
         */
        fun newInstance(
            deviceType: Int,
            categoryId: String,
            fragmentIndex: Int? = null,
            isHasData: ((Boolean, Int) -> Unit)? = null
        ) =
            CommonDeviceListFragment(isHasData).apply {
                val bundle = bundleOf(
                    DEVICE_TYPE to deviceType,
                    EXTRA_KEY_CATEGORY_ID to categoryId,
                    FRAGMENT_INDEX to fragmentIndex
                )
                arguments = bundle
            }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = ViewModelProvider(this, viewModelFactory)[MyDeviceListViewModel::class.java]
        init()
    }

    /**
     * initData must run first, because initView, setObserver and setView all read deviceType and
     * categoryId, which it sets.
     */
    private fun init() {
        initData()
        initView()
        setObserver()
        setView()
    }

    private fun setView() {
        refreshSubCategoryData()
    }

    private fun initData() {
        // Missing arguments fall back to 0, which means DORREFEN and index 0. A null fragmentIndex in
        // newInstance also reads back as 0.
        deviceType = arguments?.getInt(DEVICE_TYPE, 0) ?: 0
        categoryId = arguments?.getString(EXTRA_KEY_CATEGORY_ID, "") ?: ""
        fragmentIndex = arguments?.getInt(FRAGMENT_INDEX, 0) ?: 0
        mViewModel?.initData(deviceType)
    }

    private fun setObserver() {
        // With three sub-categories of which two hold devices, one emission calls isHasData twice
        // before the list reaches the adapter.
        mViewModel?.registerDeviceListData?.observe(viewLifecycleOwner) {
            it.forEach { subCategory ->
                subCategory.devices?.apply {
                    if (isNotEmpty()) {
                        isHasData?.invoke(true, fragmentIndex)
                    }
                }
            }
            refreshRegisterDeviceView(it)
        }
        // If the shared list already holds a value, this observer also runs once the view starts,
        // so the adapter built in init is replaced right away.
        CommonLibConfig.registerCategoryBeanList.observe(viewLifecycleOwner) {
            initView()
            refreshSubCategoryData()
        }
        // The brand is fixed when the observers are set up, so only that brand's device list
        // drives refreshDeviceData.
        if (deviceType == 0) {
            CommonLibConfig.dorrefenDeviceList.observe(viewLifecycleOwner) {
                mViewModel?.refreshDeviceData(it)
            }
        } else {
            CommonLibConfig.faqDeviceList.observe(viewLifecycleOwner) {
                mViewModel?.refreshDeviceData(it)
            }
        }

        // The full redraw is delayed until the fragment is resumed, so battery updates that arrive
        // while it is paused are drawn when it comes back.
        mViewModel?.refreshDeviceBatteryInfo?.observe(viewLifecycleOwner) {
            lifecycleScope.launchWhenResumed {
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * deviceType 0 looks up the "DORREFEN" tree; any other value, for example 1, looks up
     * "FAQSwiss", using the same categoryId.
     */
    private fun refreshSubCategoryData() {
        if (deviceType == 0) {
            val registerDeviceListData =
                RegisterCategoryListUtils.getSubCategoryListByBrandNameAndCategoryId(
                    "DORREFEN",
                    categoryId,
                    CommonLibConfig.registerCategoryBeanList.value
                )
            // Setting the value runs the registerDeviceListData observer, which forwards the list
            // to the adapter. As a LiveData value assignment, it has to happen on the main thread.
            mViewModel?.registerDeviceListData?.value = registerDeviceListData
            //refresh the devices
            CommonLibConfig.dorrefenDeviceList.value?.let {
                mViewModel?.refreshDeviceData(it)
            }
        } else {
            val registerDeviceListData =
                RegisterCategoryListUtils.getSubCategoryListByBrandNameAndCategoryId(
                    "FAQSwiss",
                    categoryId,
                    CommonLibConfig.registerCategoryBeanList.value
                )
            mViewModel?.registerDeviceListData?.value = registerDeviceListData
            //refresh the devices
            CommonLibConfig.faqDeviceList.value?.let {
                mViewModel?.refreshDeviceData(it)
            }
        }
    }

    private fun refreshRegisterDeviceView(registerDeviceList: List<SubCategory>) {
        mAdapter?.setList(registerDeviceList)
    }

    private fun initView() {
        val recyclerView = this.requireView().findViewById<RecyclerView>(R.id.rv_device_list)
        val layoutManager = LinearLayoutManager(recyclerView.context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager

        val category = getCategoryByCategoryId(deviceType, categoryId)
        // When no matching category is found, the adapter is built with isStep 1.
        val isStep = category?.isStep ?: 1

        mAdapter = CommonDeviceListRvAdapter(deviceType, isStep, this, childFragmentManager)
        recyclerView.adapter = mAdapter
    }

    private fun getCategoryByCategoryId(deviceType: Int, categoryId: String): Category? {
        return RegisterCategoryListUtils.getCategoryByBrandNameAndCategoryId(
            if (deviceType == 0) "DORREFEN" else "FAQSwiss",
            categoryId,
            CommonLibConfig.registerCategoryBeanList.value
        )
    }

}
