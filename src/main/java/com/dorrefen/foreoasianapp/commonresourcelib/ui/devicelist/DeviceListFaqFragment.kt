/*
 * Shows the user's devices as a vertical list of FAQ entries, fed by the shared
 * CommonLibConfig.faqDeviceList LiveData. onViewCreated gets the view model, builds the list and
 * buttons, draws the cached device list, and then observes both the shared list and the view
 * model's battery refresh signal. refreshRecycleView swaps the adapter items and deviceList
 * together, so a tapped row's position picks the same device. It also switches between the empty
 * placeholder and the list, and between a list footer and a bottom button for adding a device. All
 * add-device controls lead to registerDevice.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.devicelist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.clj.fastble.BleManager
import com.dorrefen.common.model.Device
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.adapters.home.HomeDevicesViewPagerAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.bean.FaqDeviceItem
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.utils.PreventFastClickUtil
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.toast
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity
import com.dorrefen.foreoasianapp.commonresourcelib.ui.deviceregistration.RegisterListActivity
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setMargin
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible

class DeviceListFaqFragment : BaseFragment() {
    private var homeDevicesAdapter: HomeDevicesViewPagerAdapter? = null
    private var mViewModel: DeviceListViewModel? = null
    /**
     * Mirrors the devices last given to the adapter, because click handlers index it by adapter
     * position; replace it together with the adapter data.
     */
    private var deviceList: List<Device> = ArrayList()

    override fun initLayoutResId(): Int {
        return R.layout.fragment_faq_devices_list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = ViewModelProvider(this, viewModelFactory)[DeviceListViewModel::class.java]
        // initView must run first: setView and refreshRecycleView reach the adapter through safe
        // calls, so without an adapter they would silently show nothing.
        initView()
        setView()
        setObserver()
    }

    private fun setView() {
        // Fills the screen from the already cached list before any observer delivery.
        CommonLibConfig.faqDeviceList.value?.let { refreshRecycleView(it) }
    }

    private fun setObserver() {
        // LiveData also delivers its latest value when the view becomes active, so the same list
        // may be drawn twice; the footer count check in refreshRecycleView keeps that from adding
        // a second footer.
        CommonLibConfig.faqDeviceList.observe(viewLifecycleOwner, { productDeviceList ->
            productDeviceList?.let { refreshRecycleView(it) }
        })
        mViewModel?.refreshDeviceBatteryInfo?.observe(viewLifecycleOwner, {
            // Waits until the fragment is resumed before redrawing, so a battery update that
            // arrives while the screen is in the background is applied on return.
            lifecycleScope.launchWhenResumed {
                refreshBatteryInfo()
            }
        })
    }

    fun refreshRecycleView(productDeviceList: List<Device>) {
        deviceList = productDeviceList
        homeDevicesAdapter?.setNewInstance(getFaqItemList(productDeviceList))
        // With four or more devices the bottom button replaces the list footer
        if (productDeviceList.size >= 4) {
            requireView().findViewById<LinearLayout>(R.id.bottom_add_device_button).visibility =
                View.VISIBLE
            homeDevicesAdapter?.removeAllFooterView()
        } else {
            requireView().findViewById<LinearLayout>(R.id.bottom_add_device_button).visibility =
                View.GONE
            // Adds a footer only if none exists, so repeated refreshes with two devices keep
            // exactly one; dropping from four devices to three brings it back.
            if (homeDevicesAdapter?.footerLayoutCount == 0) {
                homeDevicesAdapter?.addFooterView(initDeviceFooterView())
            }
        }
        // An empty list shows the no-device layout and hides the recycler, and any other list does
        // the reverse.
        showDevicesViews(deviceList.isNotEmpty())
    }

    private fun registerDevice() {
        activity?.let {
            // Passes the parent's includedModules when hosted inside DeviceListFragment, otherwise
            // null.
            RegisterListActivity.start(
                it,
                (parentFragment as? DeviceListFragment)?.includedModules,
                1,
                "my device"
            )
        }
    }

    private fun onViewPagerItemClicked(position: Int) {
        // Drops rapid repeat taps so the destination is not opened twice.
        if (PreventFastClickUtil.isFastDoubleClick()) return
        activity?.let {
            FbAnalyzeUtils.logEvent(
                "deviceindex_display",
                bundleOf("source" to "my device")
            )
            // Item positions count data rows from zero, so tapping the third row sends
            // deviceList[2].
            NavHostActivity.start(
                it,
                R.id.jump_to_global_all_device,
                1,
                bundleOf(
                    "device" to deviceList[position]
                ),
                R.color.black
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Each time this screen resumes, every BLE connection held by BleManager is closed.
        BleManager.getInstance().disconnectAllDevice()
    }

    private fun initView() {
        // For this group version the logo and default background are hidden, the no-device tip
        // gets 32/57/32 dp margins, and the alternate background is shown.
        if (CommonLibConfig.groupVersion.value == "dorrefen_app_china") {
            requireView().findViewById<ImageView>(R.id.iv_faq_logo).setVisible(false)
            requireView().findViewById<TextView>(R.id.tvNo_Device_list_tip).setMargin(
                DensityUtils.dp2px(32),
                DensityUtils.dp2px(57),
                DensityUtils.dp2px(32),
                0
            )
            requireView().findViewById<ImageView>(R.id.ivBackGround).setVisible(false)
            requireView().findViewById<ImageView>(R.id.ivBackGroundZH).setVisible(true)
        }
        val faqHomeList = requireView().findViewById<RecyclerView>(R.id.recycler_view_device)
        val faqHomeListLayoutManage = LinearLayoutManager(faqHomeList.context)
        faqHomeListLayoutManage.orientation = RecyclerView.VERTICAL
        faqHomeList.layoutManager = faqHomeListLayoutManage
        // Starts empty; the setNewData call below fills it from deviceList, which is empty on
        // first creation but still holds the earlier list when only the view is rebuilt.
        homeDevicesAdapter = HomeDevicesViewPagerAdapter(emptyList())
        faqHomeList.adapter = homeDevicesAdapter
        homeDevicesAdapter?.setOnItemClickListener { _, _, position ->
            onViewPagerItemClicked(position)
        }
        homeDevicesAdapter?.setNewData(getFaqItemList(deviceList))
        showDevicesViews(deviceList.isNotEmpty())

        requireView().findViewById<LinearLayout>(R.id.ll_add_device).setSafeOnClickListener {
            registerDevice()
        }

        requireView().findViewById<LinearLayout>(R.id.bottom_add_device_button)
            .setSafeOnClickListener {
                registerDevice()
            }
    }

    private fun onDeviceLongClicked(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ): Boolean {
        val mac = deviceList[position].mac
        toast(mac ?: "")
        return true
    }

    /**
     * Wraps each device with its testing flag and keeps the input order, so item i matches
     * deviceList[i]; an empty input gives an empty list.
     */
    private fun getFaqItemList(devices: List<Device>): ArrayList<FaqDeviceItem> {
        val localList: ArrayList<FaqDeviceItem> = ArrayList()
        for (index in devices.indices step 1) {
            val faqDeviceItem = FaqDeviceItem(
                testing = devices[index].testing,
                devide = devices[index]
            )
            localList.add(faqDeviceItem)
        }
        return localList
    }

    fun refreshBatteryInfo() {
        // Rebinds every row without replacing the items, so rows redraw from the same Device
        // objects.
        homeDevicesAdapter?.notifyDataSetChanged()
    }

    private fun initDeviceFooterView(): View {
        // The footer row opens registration like the other add-device controls.
        return LayoutInflater.from(context)
            .inflate(R.layout.faq_home_list_add_device_item, null).also {
                it.setSafeOnClickListener {
                    registerDevice()
                }
            }
    }

    private fun showDevicesViews(hasDevice: Boolean) {
        requireView().findViewById<View>(R.id.layout_no_device).setVisible(!hasDevice)
        requireView().findViewById<RecyclerView>(R.id.recycler_view_device).setVisible(hasDevice)
    }

}
