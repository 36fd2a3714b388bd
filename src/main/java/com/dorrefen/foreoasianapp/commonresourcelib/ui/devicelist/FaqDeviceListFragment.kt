/*
 * Shows the FAQ brand's device screen: a horizontal category indicator that switches between
 * per-category device list fragments, an embedded register fragment, and a no-device layout used
 * when the shared device list is empty. Data comes from CommonLibConfig live data. onViewCreated
 * wires the views first, then the observers, then applies the values already held. Category
 * updates create child list fragments keyed by position, and the indicator's page callback shows
 * the matching one and hides the rest. A flag shared by registerDevice and logPageVisibleEvent
 * skips one page-visible event after the register dialog opens.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.devicelist

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.BleManager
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

class FaqDeviceListFragment : BaseFragment() {

    private var commonDeviceRegisterFragment: CommonDeviceRegisterFragment? = null
    private var mViewModel: MyDeviceListViewModel? = null
    /**
     * Only assigned here and only read in initView, so the screen starts in the no-device state
     * until refreshRecycleView receives the observed list.
     */
    private var deviceList: List<Device> = mutableListOf()
    private var vpNavigator: NurseCategoryIndicatorAdapter? = null
    /**
     * Keyed by the category's position in the brand-filtered list, which is also the indicator
     * position. Entries survive category refreshes and are only cleared in onDestroy.
     */
    private val fragments = mutableMapOf<Int, CommonDeviceListFragment>()
    override fun initLayoutResId(): Int {
        return R.layout.faq_devices_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before setObserver and setView, because their callbacks use
        // vpNavigator and the views that initView sets up.
        mViewModel = ViewModelProvider(this, viewModelFactory)[MyDeviceListViewModel::class.java]
        initView()
        setObserver()
        setView()
    }

    override fun onStart() {
        super.onStart()
        // commonDeviceRegisterFragment is null until initView has run, so this call does nothing
        // before then.
        commonDeviceRegisterFragment?.setRvHeightPercent(0f)
    }

    // Cleared after opening the register dialog so the next visible event is skipped once
    var needLogEnterEvent = true
    /**
     * Nothing is logged unless the fragment is resumed. When the flag is false, one call is used
     * up resetting it to true, so exactly one event is skipped.
     */
    fun logPageVisibleEvent() {
        if (isResumed) {
            if (needLogEnterEvent) {
                val eventName = if (isNoDeviceLayoutVisible()) {
                    "myDeviceEmpty_access"
                } else {
                    "myDevice_access"
                }
                StatisticsAnalyzeUtils.logEvent(
                    eventName,
                    Bundle().apply {
                        putString("brand_name", "FAQ")
                    })
            }else {
                needLogEnterEvent = true
            }
        }
    }

    fun isNoDeviceLayoutVisible(): Boolean {
        val layout = view?.findViewById<View>(R.id.layout_no_device)
        // Returns false when the fragment's view does not exist yet, not only when the layout is
        // hidden.
        return layout != null && layout.visibility == View.VISIBLE
    }
    private fun setView() {
        CommonLibConfig.faqDeviceList.value?.let {
            refreshRecycleView(it)
        }
        val list = CommonLibConfig.registerCategoryBeanList.value
        refreshVpAndIndicator(list)
    }

    private fun setObserver() {
        CommonLibConfig.faqDeviceList.observe(viewLifecycleOwner) {
            it?.let { refreshRecycleView(it) }
        }
        CommonLibConfig.registerCategoryBeanList.observe(viewLifecycleOwner) {
            refreshVpAndIndicator(it)
        }
    }

    private fun refreshRecycleView(productDeviceList: List<Device>) {
        showDevicesViews(productDeviceList.isNotEmpty())
        // Pending value that is cleared only once a matching category index is found. If the
        // categories have not loaded yet, it stays pending for a later refresh.
        val osProductId = RegisterCategoryListUtils.registerSuccessDeviceOsProductId
        if (!osProductId.isNullOrEmpty()) {
            val selectedIndex = RegisterCategoryListUtils.getSelectedCategoryPositionByOsProductId(
                "FAQSwiss",
                CommonLibConfig.registerCategoryBeanList.value, osProductId
            )
            if (selectedIndex != null) {
                // Guards against an index beyond the indicator's items. For example, index 3 with
                // 2 items selects nothing, yet the pending id is still cleared below.
                if (selectedIndex < (vpNavigator?.data?.size ?: 0)) {
                    vpNavigator?.setSelectedPage(selectedIndex)
                }
                RegisterCategoryListUtils.registerSuccessDeviceOsProductId = ""
            }
        }
    }

    private fun registerDevice() {
        activity?.also {
            StatisticsAnalyzeUtils.logEvent(
                "myDevice_bottomAddDeviceClick",
                Bundle().apply {
                    putString("brand_name", "FAQ")
                })
            val tag = "my device"
            CommonDeviceRegisterDialogFragment.show(childFragmentManager, 1, tag)
            // Makes the next logPageVisibleEvent call while resumed skip its event once.
            needLogEnterEvent = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume drops all BLE connections held by the BleManager singleton.
        BleManager.getInstance().disconnectAllDevice()
    }


    private fun initView() {
        initViewPager()

        showDevicesViews(deviceList.isNotEmpty())

        requireView().findViewById<LinearLayout>(R.id.bottom_add_device_button).setSafeOnClickListener {
            registerDevice()
        }
        if (commonDeviceRegisterFragment == null) {
            // Reuses a register fragment the child manager already holds under this tag, for
            // example after recreation, so a second copy is not added.
            commonDeviceRegisterFragment = childFragmentManager.findFragmentByTag("CommonDeviceRegisterFragment") as? CommonDeviceRegisterFragment
                ?: CommonDeviceRegisterFragment.newInstance(1, "SOURCE_DEVICE_LIST")
        }
        commonDeviceRegisterFragment?.let {
            val fragmentManager = childFragmentManager
            val transaction = fragmentManager.beginTransaction()
            if (!it.isAdded) {
                transaction.add(R.id.fragment_container,
                    it,
                    "CommonDeviceRegisterFragment")
            }
            // Commits synchronously and does not throw if the state has already been saved.
            transaction.show(it).commitNowAllowingStateLoss()
        }
    }


    private fun initViewPager() {
        val recyclerView: RecyclerView? = view?.findViewById(R.id.magic_indicator_nurse_category)

        recyclerView?.also {
            it.layoutManager = LinearLayoutManager(it.context).apply {
                orientation = RecyclerView.HORIZONTAL
            }
            vpNavigator = NurseCategoryIndicatorAdapter(1, this)
            it.adapter = vpNavigator
            vpNavigator?.setOnPageChangedCallback { position ->
                if (fragments.size > position) {
                    val transaction = childFragmentManager.beginTransaction()
                    fragments.entries.forEach { entry ->
                        val tag = entry.key
                        val fragment = entry.value
                        if (!fragment.isAdded) {
                            transaction.add(R.id.fl_device_list_container, fragment)
                        }
                        if (tag == position) {
                            transaction.show(fragment)
                        } else {
                            transaction.hide(fragment)
                        }
                    }
                    transaction.commitNowAllowingStateLoss()
                }
            }
        }
    }

    private fun refreshVpAndIndicator(dataList: List<RegisterCategoryBean>?) {
        // A null or empty list leaves the indicator and the existing fragments unchanged.
        if (!dataList.isNullOrEmpty()) {
            // Filtering happens before indexing, so each index here matches the indicator's
            // position for the same category.
            val filteredList = RegisterCategoryListUtils.getCategoryListByBrandName("FAQSwiss", dataList)
            val categoryIdList = mutableListOf<String>()
            filteredList.forEach {
                categoryIdList.add(it.id)
            }
            vpNavigator?.setList(filteredList)
            categoryIdList.forEachIndexed { index, categoryID ->
                if (fragments[index] == null) {
                    fragments[index] = CommonDeviceListFragment.newInstance(1, categoryID)
                }
            }
            vpNavigator?.refreshPage()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the child fragment references; the next category update recreates them.
        fragments.clear()
    }

    private fun showDevicesViews(hasDevice: Boolean){
        // requireView throws without a view, so this must only run after onCreateView. The add
        // button is shown only when devices exist, alongside the list.
        val layout = requireView().findViewById<View>(R.id.layout_no_device)
        layout.setVisible(!hasDevice)
        val devicesList = requireView().findViewById<LinearLayout>(R.id.ll_device_list)
        devicesList.setVisible(hasDevice)
        val registerBtn = requireView().findViewById<LinearLayout>(R.id.bottom_add_device_button)
        registerBtn.setVisible(hasDevice)
    }
}
