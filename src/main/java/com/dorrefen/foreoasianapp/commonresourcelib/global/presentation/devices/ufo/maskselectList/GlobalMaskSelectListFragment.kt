/*
 * Screen that lists a device's UFO treatments in a three-column grid and returns to the device
 * list when the connection drops. onViewCreated gives the ViewModel the navigation argument
 * device, observes the connection, list and state LiveData, and then calls allTreatments. Content
 * states that are not empty are written into the ViewModel's listMaskList. Each emission of
 * getListMask rebuilds the adapter, with the custom mode entry removed. Dialogs are PopUpFragment
 * instances shown on the child fragment manager, and each one routes button taps back by tag.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskselectList

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.common.model.ufo.UfoTreatmentsItem
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.custommode.GlobalCustomModeViewModel

class GlobalMaskSelectListFragment : BaseFragment() {
    private lateinit var mViewModelGlobal: GlobalMaskSelectListViewModel
    /**
     * Starts as a ready dialog and is replaced each time showMessage runs.
     */
    private var popUpFragment: PopUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
    private val args: GlobalMaskSelectListFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mToolbar = view.findViewById<GlobalToolbar>(R.id.toolbar)
        mToolbar.setClickListenersLeft {
            findNavController().popBackStack()
        }
        val itemRv = view.findViewById<RecyclerView>(R.id.item_view)
        itemRv.layoutManager = GridLayoutManager(context, 3)
        mViewModelGlobal =
            ViewModelProvider(this, viewModelFactory).get(GlobalMaskSelectListViewModel::class.java)
        // initDevice runs before any observer is set up or allTreatments is called, so the
        // ViewModel has the device before those calls.
        mViewModelGlobal.initDevice(args.device)

        mViewModelGlobal.connectionStateEvent.observe(viewLifecycleOwner) {
            if (it.connectionState is ConnectionState.Disconnected) {
                disconnectDeviceDialog()
            }
        }
        // Entries whose key is the custom mode key are removed, so custom mode never shows as a
        // grid cell. A new adapter is made for every emission instead of updating the old one.
        mViewModelGlobal.getListMask().observe(viewLifecycleOwner) {
            val resultList =
                it.filter { it.key != GlobalCustomModeViewModel.CUSTOMMODE_TREATMENTS_KEY }
            itemRv.adapter = MaskSelectListAdapter(
                resultList,
                view.context,
                args.device,
                this,
                mViewModelGlobal.contentRepository
            )
        }

        // State changes go through render. Only Content with items changes anything.
        mViewModelGlobal.state.observe(viewLifecycleOwner) {
            render(it)
        }

        // This runs after all observers are set up, so any states it posts reach render.
        mViewModelGlobal.allTreatments(args.device)
    }

    override fun initLayoutResId() = R.layout.global_mask_select_list_fragment

    override fun onStop() {
        super.onStop()
        // unregisterMonitor is called on every onStop.
        mViewModelGlobal.unregisterMonitor()
    }

    private fun disconnectDeviceDialog() {
        // The dialog cannot be cancelled, so the user must press its single "ok" button, which
        // sends them to disconnectButtonClick.
        val deviceDisconnectFragment =
            PopUpFragment.newInstance(::disconnectButtonClick)
                .apply {
                    title = resources.getString(R.string.warning_no_internet)
                    line = true
                    message = resources.getString(R.string.connection_lost)
                    addButton1(
                        "ok",
                        resources.getString(R.string.device_registration_bluetooth_permission_button)
                    )
                    isCancelable = false
                }
        deviceDisconnectFragment.show(childFragmentManager, "PopUpFragment")
    }

    fun disconnectButtonClick(fragment: DialogFragment, tag: String) {
        fragment.dismissAllowingStateLoss()
        when (tag) {
            "ok" -> {
                // The back stack is popped to globalAllDevicesFragment, and that destination is
                // kept because the inclusive flag is false.
                findNavController().popBackStack(R.id.globalAllDevicesFragment, false)
            }
        }
    }

    private fun showMessage(title: String, message: String) {
        popUpFragment = PopUpFragment.newInstance(::onDialogButtonClick).apply {
            this.dialogBasic(title, message)
        }
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * PopUpButton callback
     */
    fun onDialogButtonClick(fragment: DialogFragment, tag: String) {
        // Only the "ok" tag closes the dialog. Any other tag leaves it open.
        when (tag) {
            "ok" -> {
                fragment.dismissAllowingStateLoss()
            }
        }
    }

    private fun render(state: MaskSelectViewState) {
        when (state) {
            is MaskSelectViewState.Content -> if (state.ufoTreatmentsItem.isNotEmpty()) {
                renderByData(state.ufoTreatmentsItem)
            }
            is MaskSelectViewState.Loading -> {}
            is MaskSelectViewState.Error -> {}

        }
    }

    private fun renderByData(ufoTreatmentsItem: List<UfoTreatmentsItem>) {
        mViewModelGlobal.listMaskList.value = ufoTreatmentsItem
    }
}
