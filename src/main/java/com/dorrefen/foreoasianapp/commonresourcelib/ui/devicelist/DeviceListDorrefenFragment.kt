/*
 * Shows a vertical list of the user's devices, fed by the shared LiveData
 * CommonLibConfig.dorrefenDeviceList and redrawn on every emission, and switches between an
 * empty-state layout and the list. onViewCreated must run initView first, because setView and
 * setObserver call refreshRecycleView, which needs the adapter and views set up there. Three
 * add-device entries (the list footer, the bottom bar and add_device_button) each open
 * RegisterListActivity with the parent DeviceListFragment's includedModules. Tapping a row opens
 * NavHostActivity with that Device in the bundle. A battery signal from the view model redraws the
 * rows once the fragment is resumed.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.devicelist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrefen.common.model.Device
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.utils.PreventFastClickUtil
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.toast
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity
import com.dorrefen.foreoasianapp.commonresourcelib.ui.deviceregistration.RegisterListActivity
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible

/**
 * Lists the user's devices from CommonLibConfig.dorrefenDeviceList and offers add-device entries that
 * open RegisterListActivity.
 */
class DeviceListDorrefenFragment : BaseFragment() {
    /**
     * Created in initView, so null-safe calls made before then do nothing.
     */
    private var adapter: DeviceListAdapter? = null
    override fun initLayoutResId(): Int = R.layout.fragment_dorrefen_device_list

    private var mViewModel: DeviceListViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment and built with viewModelFactory from BaseFragment.
        mViewModel = ViewModelProvider(this, viewModelFactory)[DeviceListViewModel::class.java]
        initView()
        setView()
        setObserver()

    }

    private fun setView() {

        // Draws the current value, which may be null, right away; the observer registered next
        // redraws on later emissions.
        refreshRecycleView(CommonLibConfig.dorrefenDeviceList.value)

    }

    private fun setObserver() {
        // Bound to viewLifecycleOwner, so the observer is removed with the view and never calls
        // requireView after the view is gone.
        CommonLibConfig.dorrefenDeviceList.observe(viewLifecycleOwner) { t ->
            refreshRecycleView(t)
        }
        mViewModel?.refreshDeviceBatteryInfo?.observe(viewLifecycleOwner) {
            // Defers the redraw until the fragment is resumed; each emission starts its own
            // coroutine in the fragment's lifecycleScope.
            lifecycleScope.launchWhenResumed {
                refreshBatteryInfo()
            }
        }

    }

    /**
     * Calls requireView, so it throws IllegalStateException if called when the fragment has no
     * view.
     */
    fun refreshRecycleView(productDeviceList: List<Device>?) {
        adapter?.setList(productDeviceList)
        // With four or more devices the add button moves from the list footer to the bottom bar
        if ((productDeviceList?.size ?: 0) >= 4) {
            requireView().findViewById<LinearLayout>(R.id.bottom_add_device_button).visibility = View.VISIBLE
            adapter?.removeAllFooterView()
        } else {
            requireView().findViewById<LinearLayout>(R.id.bottom_add_device_button).visibility = View.GONE
            adapter?.let {
                // Example: going from 5 devices to 3 shows the footer again, and this check keeps
                // repeated calls with 3 devices from stacking several footers.
                if (it.footerLayoutCount == 0) {
                    it.addFooterView(initDeviceFooterView())
                }
            }
        }
        // A null list and an empty list both count as no devices, so exactly one of the empty
        // layout and the list is visible.
        requireView().findViewById<ConstraintLayout>(R.id.no_devices_layout).setVisible(
            productDeviceList == null || productDeviceList.isEmpty()
        )
        requireView().findViewById<RecyclerView>(R.id.recyclerview).setVisible(
            !(productDeviceList == null || productDeviceList.isEmpty())
        )



    }

    fun refreshBatteryInfo() {
        // Rebinds every row without changing the adapter's data list.
        adapter?.notifyDataSetChanged()
    }


    private fun initDeviceFooterView(): View {
        // A null parent means the footer root's XML layout params are not applied when inflating.
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.layout_global_add_devices_footer, null)
        view.setSafeOnClickListener {
            activity?.let {
                RegisterListActivity.start(
                    it,
                    (parentFragment as? DeviceListFragment)?.includedModules,
                    source = "my device"
                )
            }
        }
        return view
    }



    private fun initView() {

        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.recyclerview).layoutManager =
            linearLayoutManager
        // Starts with no data; rows arrive through refreshRecycleView.
        adapter = DeviceListAdapter(null)
        requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
        // The footer added here is kept by refreshRecycleView(null) below, because its footer
        // count is already 1.
        adapter?.addFooterView(initDeviceFooterView())
        adapter?.setOnItemClickListener { adapter, view, position ->
            if (PreventFastClickUtil.isFastDoubleClick()){
                return@setOnItemClickListener
            }
            activity?.let {
                FbAnalyzeUtils.logEvent(
                    "deviceindex_display",
                    bundleOf(
                        "source" to "my device"
                    )
                )
                NavHostActivity.start(
                    it,
                    R.id.jump_to_global_all_device,
                    0,
                    bundleOf(
                        "device" to adapter.data[position],
                    ),
                    R.color.white
                )
            }
        }


        requireView().findViewById<LinearLayout>(R.id.add_device_button).setSafeOnClickListener {
            activity?.let {
                RegisterListActivity.start(
                    it,
                    (parentFragment as? DeviceListFragment)?.includedModules,
                    source = "my device"
                )
            }
        }
        requireView().findViewById<LinearLayout>(R.id.bottom_add_device_button)
            .setSafeOnClickListener {
                activity?.let {
                    RegisterListActivity.start(
                        it,
                        (parentFragment as? DeviceListFragment)?.includedModules,
                        source = "my device"
                    )
                }
            }
        // Starts in the empty state (empty layout shown, list and bottom bar hidden) until setView
        // supplies the real list.
        refreshRecycleView(null)
    }

    // Shows the MAC address of the device at the given position
    private fun showDeviceMac(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val mac = (adapter.data[position] as Device).mac
        toast(mac ?: "")
        return true
    }

    companion object {
        fun createBundle(
            device: Device,
            functionNameKey: String? = null, actionType: String? = null, actionData: String? = null,
        ): Bundle {
            // Puts the device under "device", the same key the row click uses; null extras are
            // stored as null values.
            return bundleOf(
                "device" to device,
                "function_name_key" to functionNameKey,
                "actionType" to actionType,
                "actionData" to actionData
            )
        }


        /**
         * bundleOf throws IllegalArgumentException at runtime if actionData is a type a Bundle
         * cannot hold.
         */
        fun createBundle(device: Device, actionData: Any?): Bundle {
            return bundleOf(
                "device" to device,
                "actionData" to actionData
            )
        }
    }
}
