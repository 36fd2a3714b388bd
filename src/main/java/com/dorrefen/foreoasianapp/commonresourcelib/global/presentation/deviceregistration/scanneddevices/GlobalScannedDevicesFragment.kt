/*
 * Sets up the back button and the list, then observes the view model's state for the life of the
 * view and redraws on each emission. Each render toggles the progress bar and hands the adapter
 * one list per group, each holding at most one device.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.scanneddevices

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.common.state.ScanState
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible

/**
 * The devices found by the Bluetooth scan, the user's own (registered) ones under their title:
 * renders the view state of [GlobalScannedDevicesViewModel], with a progress while scanning.
 */
class GlobalScannedDevicesFragment : BaseFragment() {

    private lateinit var mViewModelGlobal: GlobalScannedDevicesViewModel

    /**
     * Created with the fragment rather than with the view, so the same adapter is reattached when
     * the view is recreated.
     */
    private val adapter = ScannedDevicesAdapter {}

    override fun initLayoutResId(): Int = R.layout.global_scanned_devices_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
            popBackStack()
        }
        view.findViewById<RecyclerView>(R.id.recycler_view).let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        // Using viewLifecycleOwner ties the observer to this view, so updates stop when the view
        // is destroyed and resume on a new view.
        mViewModelGlobal = viewModel()
        mViewModelGlobal.viewState.observe(viewLifecycleOwner, Observer {
            render(it)
        })
    }

    private fun render(viewState: ScannedDevicesViewState) {
        // The progress bar shows only while the scan state is Scanning; any other state hides it.
        view?.findViewById<ProgressBar>(R.id.progress_bar)?.setVisible(viewState.scanState == ScanState.Scanning)
        // A device without a MAC is the empty placeholder of the initial state.
        adapter.setDevices(
            listOf(viewState.notRegisteredDevices).filter { it.mac != null },
            listOf(viewState.registeredDevices).filter { it.mac != null }
        )
    }
}
