/*
 * Shows a UFO device's treatment menu, lets the user reorder, remove and open treatments, and
 * writes the resulting list and hot/cool temperature settings to the device through
 * GlobalUFOAdvancedViewModel. onViewCreated reads the Device from the arguments, hands it to the
 * view model, asks for the user's treatments and binds observers; a Content state then flows
 * through renderByData, setUIData, setMaskMenuUI and writeDeviceData. The progress bar's
 * visibility is shared state: while it shows, back navigation and every screen transition are
 * refused. selectIndex and allTreatmentsJsonString carry the chosen menu slot and the last written
 * list across re-renders.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.advanced

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.constants.ConstantData
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.ufo.UfoTreatmentsItem
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.RecordErrLogUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.temperature.GradientCoolTempView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.temperature.GradientHotTempView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.ufomask.MaskMenuView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.advancedmode.AdvancedModeViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getProductColor
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.Utils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.visible
import com.dorrefen.foreoasianapp.commonresourcelib.ui.devicelist.DeviceListDorrefenFragment
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.DoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.Else
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.dorrefen.foreoasianapp.commonresourcelib.utils.NotDoElse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GlobalUFOAdvancedFragment : BaseFragment() {
    /**
     * Assigned in onViewCreated before any observer or listener is bound, so every callback below
     * can use it.
     */
    lateinit var mViewModelGlobal: GlobalUFOAdvancedViewModel
    /**
     * Set only when the "device" argument is present; lifecycle callbacks check isInitialized
     * because a missing argument leaves it unset.
     */
    private lateinit var device: Device
    /**
     * Menu slot to reselect on the next render; onPause saves it from the menu and setMaskMenuUI
     * clamps it to the list size.
     */
    var selectIndex = 0
    /**
     * Replaced by a new instance on every showMessage call, so this first instance is only a
     * starting value.
     */
    private var popUpFragment: PopUpFragment =
        PopUpFragment.newInstance(::onDialogButtonClick)

    override fun initLayoutResId(): Int {
        return R.layout.global_mask_setting_screen_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)
        mViewModelGlobal =
            ViewModelProvider(this, viewModelFactory)[GlobalUFOAdvancedViewModel::class.java]
        // The repository is attached before any treatment list arrives, so the menu has it when
        // setMenuList is later called.
        requireView().findViewById<MaskMenuView>(R.id.maskMenuView)
            .contentRepository = mViewModelGlobal.contentRepository
        // Without a Device the fragment shows a generic error and returns before binding
        // listeners, leaving the screen inert.
        val device = (arguments?.getSerializable("device") as? Device)
        if (device != null) {
            this.device = device
            mViewModelGlobal.initDevice(this.device)
            mViewModelGlobal.getDeviceUserTreatment()
            setListeners()
        } else {
            showErrorDialog()
            return
        }
        when {
            // The settings icon is hidden for UFO2 and UFO3 series; other series keep it visible.
            this.device.isUFO2Series -> {
                requireView().findViewById<ImageView>(R.id.ivSetting).setVisible(false)
            }

            this.device.isUFO3Series -> {
                requireView().findViewById<ImageView>(R.id.ivSetting).setVisible(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each return to this screen asks the view model to stop any running treatment, but only
        // once a device is known.
        if (::device.isInitialized) mViewModelGlobal.stopTreatment()
    }

    override fun onPause() {
        super.onPause()
        // Saved here so that a later Content render restores the same menu slot through
        // setMaskMenuUI.
        selectIndex = requireView().findViewById<MaskMenuView>(R.id.maskMenuView).getSelectBlock()
    }

    /**
     * Kept so onDestroyView can dismiss the connection-lost dialog if it is still showing.
     */
    private var disconnectDeviceDialog: PopUpFragment? = null
    /**
     * JSON of the treatment list last sent to the device; writeDeviceData compares against it to
     * skip repeat writes.
     */
    private var allTreatmentsJsonString: String = ""

    override fun onStop() {
        // Same isInitialized guard as onResume: the view model was given a device only if the
        // argument was present.
        if (::device.isInitialized) mViewModelGlobal.onDestroy()
        super.onStop()
    }

    override fun onDestroyView() {
        disconnectDeviceDialog?.dismissAllowingStateLoss()
        super.onDestroyView()
    }

    /**
     * Non-cancelable, so the user can leave only through the button, which returns to the device
     * list.
     */
    private fun disconnectDeviceDialog() {
        val popup = PopUpFragment.newInstance(::disconnectButtonClick)
        popup.title = resources.getString(R.string.warning_no_internet)
        popup.line = true
        popup.message = resources.getString(R.string.connection_lost)
        popup.addButton1("ok", resources.getString(R.string.device_registration_bluetooth_permission_button))
        popup.isCancelable = false
        popup.show(childFragmentManager, "PopUpFragment")
        disconnectDeviceDialog = popup
    }

    private fun disconnectButtonClick(dialogFragment: DialogFragment, tag: String) {
        dialogFragment.dismissAllowingStateLoss()
        when (tag) {
            "ok" -> {
                // Pops everything above globalAllDevicesFragment while keeping that destination
                // itself on the stack.
                findNavController().popBackStack(R.id.globalAllDevicesFragment, false)
            }
        }
    }

    // Bind observers
    private fun setListeners() {
        // Both observers call render; Kotlin picks the overload by each LiveData's value type, one
        // for battery state and one for the treatment list.
        mViewModelGlobal.state.observe(viewLifecycleOwner) {
            render(it)
        }
        mViewModelGlobal.viewState.observe(viewLifecycleOwner) {
            render(it)
        }
        mViewModelGlobal.errorMessageEvent.observe(viewLifecycleOwner) {
            showMessage(getString(R.string.popup_error), it)
        }
        mViewModelGlobal.connectionStateEvent.observe(viewLifecycleOwner) {
            // Only a Disconnected state reacts; every other connection state is ignored here.
            when (it.connectionState) {
                is ConnectionState.Disconnected -> {
                    disconnectDeviceDialog()
                }
                else -> Unit
            }
        }
        mViewModelGlobal.hotSetEvent.observe(viewLifecycleOwner) {
            // The temperature unit preference (default 0) is applied before the default value so
            // the slider shows that value in the chosen unit.
            requireView().findViewById<GradientHotTempView>(R.id.temp_hot_view)
                .setTempType(CommonPreferencesUtil.getInt("temperature_unit_tag", 0))
            requireView().findViewById<GradientHotTempView>(R.id.temp_hot_view).setDefault(it)
        }
        mViewModelGlobal.coolSetEvent.observe(viewLifecycleOwner) {
            requireView().findViewById<GradientCoolTempView>(R.id.temp_cool_view)
                .setTempType(CommonPreferencesUtil.getInt("temperature_unit_tag", 0))
            requireView().findViewById<GradientCoolTempView>(R.id.temp_cool_view).setDefault(it)
        }
        mViewModelGlobal.notifyEvent.observe(viewLifecycleOwner) {
            // A 6-character payload holds the hot value in chars 0–2 and cool in chars 4–6, used
            // directly after hex2Decimal; any other length takes chars 0–4 and 6–10 and maps each
            // through ConstantData.getTemperatureByMap. A 6-character input such as "AABBCC"
            // yields substrings "AA" and "CC".
            val hotTemp: Int =
                if (it.length == 6) Utils.hex2Decimal(it.substring(0, 2)) else ConstantData.getTemperatureByMap(
                    Utils.hex2Decimal(it.substring(0, 4))
                )
            val coolTemp: Int =
                if (it.length == 6) Utils.hex2Decimal(it.substring(4, 6))  else  ConstantData.getTemperatureByMap(
                    Utils.hex2Decimal(it.substring(6, 10))
                )
            // The error-log read runs only while the shared errLogFlag is still 0.
            if (RecordErrLogUseCase.Companion.errLogFlag == 0) {
                mViewModelGlobal.readSoftVersionAndRecordErrLog( hotTemp, coolTemp)
            }
            when {
                // The hot-temperature row shows only when both readings fall in 1..59; a reading
                // of 0 or 60 on either side hides it.
                hotTemp in 1..59 && coolTemp in 1..59 -> {
                    requireView().findViewById<LinearLayout>(R.id.gradientHotTempView_ll).setVisible(true)
                }
                else -> {
                    requireView().findViewById<LinearLayout>(R.id.gradientHotTempView_ll).setVisible(false)
                }
            }
        }

        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.isAllCaps = true
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
            // The progress bar doubles as a busy flag: while a write is in progress the back arrow
            // does nothing.
            val isVisible = requireView().findViewById<ProgressBar>(R.id.progress_view).isVisible
            if (!isVisible) {
                popBackStack()
                NotDoElse(isVisible)
            } else DoElse(isVisible)
        }

        requireView().findViewById<ImageView>(R.id.ivSetting).setOnClickListener {
        }

        // Either slider sends both current values together, so moving one never changes the other
        // on the device; writes happen only for Ufo2/Ufo3 device types and only while the
        // connection is ready or getting ready.
        requireView().findViewById<GradientHotTempView>(R.id.temp_hot_view).onProgressChanged = {
            if (device.deviceType == DeviceType.Ufo2 || device.deviceType == DeviceType.Ufo3) {
                val hotCurrent =
                    requireView().findViewById<GradientHotTempView>(R.id.temp_hot_view).getValue()
                val coolCurrent =
                    requireView().findViewById<GradientCoolTempView>(R.id.temp_cool_view).value
                if (mViewModelGlobal.isReadyOrGettingReady()) {
                    mViewModelGlobal.writePtcTemperatureSet(hotCurrent, coolCurrent)
                }
            }
        }
        requireView().findViewById<GradientCoolTempView>(R.id.temp_cool_view).onProgressChanged = {
            if (device.deviceType == DeviceType.Ufo2 || device.deviceType == DeviceType.Ufo3) {
                val hotCurrent =
                    requireView().findViewById<GradientHotTempView>(R.id.temp_hot_view).getValue()
                val coolCurrent =
                    requireView().findViewById<GradientCoolTempView>(R.id.temp_cool_view).value
                if (mViewModelGlobal.isReadyOrGettingReady()) {
                    mViewModelGlobal.writePtcTemperatureSet(hotCurrent, coolCurrent)
                }
            }
        }
    }

    // show the pop window info
    private fun showMessage(title: String, message: String) {
        // A fresh dialog each time avoids reshowing an instance that may already have been shown
        // and dismissed.
        popUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
        popUpFragment.dialogBasic(title, message)
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    private fun onDialogButtonClick(dialogFragment: DialogFragment, tag: String) {
        // Only the "ok" tag dismisses; any other tag leaves the dialog open.
        if (tag == "ok") {
            dialogFragment.dismissAllowingStateLoss()
        }
    }

    private fun render(state: AdvancedModeViewState) {
        // Unknown leaves the battery view as it was; every other level is read as
        // BatteryLevel.Value.
        when (state.batteryLevel) {
            BatteryLevel.Unknown ->{

            }
            else -> {
                requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.visibility = View.VISIBLE
                requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.setBatteryLevel((state.batteryLevel as BatteryLevel.Value).batteryLevel)
                // Also stored in a static field of GlobalAllDevicesFragment, so that screen sees
                // the latest level without its own read.
                GlobalAllDevicesFragment.BATTERY_LEVEL = (state.batteryLevel as BatteryLevel.Value).batteryLevel
            }
        }
    }

    private fun render(state: UFOAdvancedViewState) {
        // Loading and Error change nothing on screen; the last shown menu stays.
        when (state) {
            is UFOAdvancedViewState.Loading -> {
            }
            is UFOAdvancedViewState.Error -> {
            }
            is UFOAdvancedViewState.Content -> {
                // An empty Content list is ignored, so a refresh that returns nothing does not
                // clear the menu.
                if (state.ufoTreatmentsItem.isNotEmpty()) {
                    renderByData(state.ufoTreatmentsItem)
                }
            }
        }
    }


    private fun renderByData(ufoTreatmentsItem: List<UfoTreatmentsItem>) {
        // The same product color is used for both the theme and the selected-item background.
        setViewThemeColor(getProductColor(requireContext(), device.osProductId),
            getProductColor(requireContext(), device.osProductId))

        // Passes a new empty list that setUIData fills from the first eight treatments.
        setUIData(arrayListOf(), ufoTreatmentsItem)
    }

    private fun actionMaskSettingScreenFragmentToSecureTheMaskFragment(ufoTreatmentsItem: UfoTreatmentsItem) {
    }

    private fun actionMaskSettingScreenFragmentToCustomModeFragment() {
        // Navigation is refused while the progress bar shows, matching the back-press rule, so a
        // write to the device is not left mid-way.
        val isVisible = requireView().findViewById<ProgressBar>(R.id.progress_view).isVisible
        if (isVisible) {
            return
        } else DoElse(isVisible)
        // The extra flag tells the custom-mode screen it was opened from here.
        val args = DeviceListDorrefenFragment.createBundle(device)
        args.putBoolean("FromUFOAdvancedFragment", true)
        navigate(R.id.action_maskSettingScreenFragment_to_ufo2_custom, args)
    }

    fun actionUfosettingToMaskInfoScreenFragment(ufoTreatmentsItem: UfoTreatmentsItem) {
        val isVisible = requireView().findViewById<ProgressBar>(R.id.progress_view).isVisible
        if (isVisible) {
            return
        } else DoElse(isVisible)
        val locationBundle = Bundle().apply {
            // The treatment is passed by key together with the whole Device, and
            // from_teatment_page is set to false for this entry point.
            putString("treatmentKey", ufoTreatmentsItem.key)
            putSerializable("device", device)
            putBoolean("from_teatment_page", false)
        }
        navigate(R.id.action_ufosetting_to_maskInfoScreenFragment, locationBundle)
    }

    private fun actionUfosettingToMaskSelectListFragment() {
        val isVisible = requireView().findViewById<ProgressBar>(R.id.progress_view).isVisible
        if (isVisible) {
            return
        } else DoElse(isVisible)
        // Uses the generated Safe Args direction with the Device as its argument, unlike the
        // bundle-based navigations above.
        val action = GlobalUFOAdvancedFragmentDirections.actionUfosettingToMaskSelectListFragment(device)
        navigate(action)
    }

    private fun setViewThemeColor(color: Int, color1: Int) {
        // The empty-slot background is a fixed grey; only theme and selection follow the product
        // color.
        requireView().findViewById<MaskMenuView>(R.id.maskMenuView).setViewThemeColor(color)
        requireView().findViewById<MaskMenuView>(R.id.maskMenuView).setViewmselectBgColor(color1)
        requireView().findViewById<MaskMenuView>(R.id.maskMenuView).setViewEmptybgColor(Color.parseColor("#f0f2f3"))

        context?.getDrawable(R.drawable.ufo_mask_setting_bg)
            .also { requireView().findViewById<ImageView>(R.id.ivMaskMenuViewBg).setImageDrawable(it) }
        // SRC_ATOP tints the drawable's opaque pixels with the product color while keeping its
        // shape.
        requireView().findViewById<ImageView>(R.id.ivMaskMenuViewBg)
            .setColorFilter(color, PorterDuff.Mode.SRC_ATOP)

        context?.getDrawable(R.drawable.ufo_mask_setting_top_icon)
            .also { requireView().findViewById<ImageView>(R.id.ivSetting).setImageDrawable(it) }
        requireView().findViewById<ImageView>(R.id.ivSetting)
            .setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    private fun showErrorDialog() {
        showMessage(getString(R.string.popup_error), getString(R.string.popup_error_something_went_wrong))
    }

    private fun setUIData(
        mMenuList: ArrayList<UfoTreatmentsItem>,
        ufoTreatmentsItem: List<UfoTreatmentsItem>
    ) {
        // Only the first eight treatments go into the menu; later items are dropped.
        for (i in ufoTreatmentsItem.indices) {
            if (i < 8) {
                mMenuList.add(ufoTreatmentsItem[i])
                Glide.with(this).load(ufoTreatmentsItem[i].icon_selected_file_name)
                Glide.with(this).load(ufoTreatmentsItem[i].icon_unselected_file_name)
            }
        }
        when {
            // Slots listed in setDisableDragMenu are fixed: 0 and 1 for UFO1, plus slot 2 for UFO2
            // and UFO3, which holds the custom treatment.
            device.isUFO1Series -> {
                requireView().findViewById<MaskMenuView>(R.id.maskMenuView)
                    .setDisableDragMenu(arrayListOf(0, 1))
            }
            device.isUFO2Series -> {
                requireView().findViewById<MaskMenuView>(R.id.maskMenuView)
                    .setDisableDragMenu(arrayListOf(0, 1, 2))
                // With three or more items, slot 2 gets the custom icon; with two or fewer there
                // is no custom slot to mark.
                val hasCustom = mMenuList.size > 2
                if (hasCustom) {
                    mMenuList[2].iconRes = R.drawable.ufo_custom_icon
                    NotDoElse(hasCustom)
                } else DoElse(hasCustom)
            }

            device.isUFO3Series -> {
                requireView().findViewById<MaskMenuView>(R.id.maskMenuView)
                    .setDisableDragMenu(arrayListOf(0, 1, 2))
                val hasCustom = mMenuList.size > 2
                if (hasCustom) {
                    mMenuList[2].iconRes = R.drawable.ufo_custom_icon
                    NotDoElse(hasCustom)
                } else DoElse(hasCustom)
            }
        }
        // Order matters: the menu gets its list first, then selection and click handling, then the
        // list is written to the device.
        requireView().findViewById<MaskMenuView>(R.id.maskMenuView).setMenuList(mMenuList)
        setMaskMenuUI(mMenuList)
        writeDeviceData(mMenuList)
    }

    private fun setMaskMenuUI(mMenuList: ArrayList<UfoTreatmentsItem>) {
        // Clamps a stale selection: a saved index 5 with a 3-item list becomes 2. An empty list
        // keeps the old index, and the text update below is skipped.
        if (mMenuList.isNotEmpty() && selectIndex >= mMenuList.size) {
            this.selectIndex = mMenuList.size - 1
        }
        requireView().findViewById<MaskMenuView>(R.id.maskMenuView).setSelectBlock(this.selectIndex)
        requireView().findViewById<MaskMenuView>(R.id.maskMenuView)
            .setOnMenuItemClickListener(object : MaskMenuView.OnMenuItemActionListener {
                // Tapping an item updates selectIndex, so onPause and later renders reselect it.
                override fun onItemClick(ufoTreatmentsItem: UfoTreatmentsItem, index: Int) {
                    selectIndex = index
                    requireView().findViewById<TextView>(R.id.tvMaskName).text =
                        ufoTreatmentsItem.title
                    requireView().findViewById<TextView>(R.id.tvMaskDesc).text =
                        ufoTreatmentsItem.header
                }

                override fun onItemLeftCenterClick() {
                    val readyOrGettingReady = mViewModelGlobal.isReadyOrGettingReady()
                    // The branch result is wrapped in NotDoElse or DoElse, and its elseLet is
                    // given the disconnect dialog, used for the not-ready branch.
                    val result: Else = if (readyOrGettingReady) {
                        actionUfosettingToMaskSelectListFragment()
                        NotDoElse(readyOrGettingReady)
                    } else DoElse(readyOrGettingReady)
                    result.elseLet { disconnectDeviceDialog() }
                }

                override fun onItemRightCenterClick(ufoTreatmentsItem: UfoTreatmentsItem, index: Int) {
                    val readyOrGettingReady = mViewModelGlobal.isReadyOrGettingReady()
                    val result: Else = if (readyOrGettingReady) {
                        // Slot 2 on UFO2/UFO3 is the custom treatment fixed by setUIData, so it
                        // opens the custom-mode editor; any other slot opens the treatment info
                        // screen.
                        val isCustomMode = (index == 2) && (device.isUFO2Series || device.isUFO3Series)
                        val customResult: Else = if (isCustomMode) {
                            actionMaskSettingScreenFragmentToCustomModeFragment()
                            NotDoElse(isCustomMode)
                        } else DoElse(isCustomMode)
                        customResult.elseLet { actionUfosettingToMaskInfoScreenFragment(ufoTreatmentsItem) }
                        NotDoElse(readyOrGettingReady)
                    } else DoElse(readyOrGettingReady)
                    result.elseLet { disconnectDeviceDialog() }
                }

                override fun onItemRemove(
                    position: Int,
                    removeUfoTreatmentsItem: UfoTreatmentsItem
                ) {
                    // Selection resets to the first slot because removing an item shifts the later
                    // indices.
                    this@GlobalUFOAdvancedFragment.selectIndex = 0
                    val readyOrGettingReady = mViewModelGlobal.isReadyOrGettingReady()
                    val result: Else = if (readyOrGettingReady) {
                        // After deleting by key, the treatments are requested again, the same call
                        // onViewCreated uses to load the list.
                        mViewModelGlobal.deleteUserTreatment(removeUfoTreatmentsItem.key)
                        mViewModelGlobal.getDeviceUserTreatment()
                        NotDoElse(readyOrGettingReady)
                    } else DoElse(readyOrGettingReady)
                    result.elseLet { disconnectDeviceDialog() }
                }

                override fun onItemChange(mMenusList: ArrayList<UfoTreatmentsItem>) {
                    val readyOrGettingReady = mViewModelGlobal.isReadyOrGettingReady()
                    val result: Else = if (readyOrGettingReady) {
                        // The reordered list is written to the device first, then each slot from
                        // index 2 on is saved with its new position; slots 0 and 1 are fixed and
                        // never stored.
                        writeDeviceData(mMenusList)
                        for (i in mMenusList.indices) {
                            //treatments always write to fix position
                            if (i != 0 && i != 1)
                                mViewModelGlobal.insertOrUpdateUserTreatment(
                                    mMenusList[i],
                                    i
                                )
                        }
                        NotDoElse(readyOrGettingReady)
                    } else DoElse(readyOrGettingReady)
                    result.elseLet { disconnectDeviceDialog() }
                }

                override fun onItemDownCenterClick(
                    ufoTreatmentsItem: UfoTreatmentsItem,
                    index: Int
                ) {

                }
            })

        // Runs through the view model on the main thread; view? guards against the view being gone
        // by then.
        mViewModelGlobal.launchTaskOnMain {
            if (mMenuList.size > 0) {
                view?.findViewById<TextView>(R.id.tvMaskName)?.text =
                    mMenuList[this@GlobalUFOAdvancedFragment.selectIndex].title
                view?.findViewById<TextView>(R.id.tvMaskDesc)?.text =
                    mMenuList[this@GlobalUFOAdvancedFragment.selectIndex].header
            }
        }

    }

    private fun writeDeviceData(mMenuList: ArrayList<UfoTreatmentsItem>) {
        // A list whose JSON matches the last one sent (ignoring case) returns early, so re-renders
        // with unchanged data do not rewrite the device.
        val newJsonString = GsonUtil.toJsonString(mMenuList)
        if (allTreatmentsJsonString.equals(newJsonString, ignoreCase = true)) {
            return // If the newest data already sent to device, then not send it.
        }
        // The stored JSON is updated before writing, so a second call with the same list during
        // the write is skipped.
        if (newJsonString != null) allTreatmentsJsonString = newJsonString

        // Lists of two or fewer items have nothing to write past the fixed slots, so no progress
        // is shown.
        if (mMenuList.size > 2) {
            setProgressViewStatus(true)
        }
        // The device's treatments are cleared first; writing starts only in the callback, after
        // the clear.
        mViewModelGlobal.clearAllTreatment {
            // Writes slots 2 through 7 in list order. For a 5-item list, slots 2, 3 and 4 are
            // written, and the progress bar hides when slot 4's write callback runs.
            for (i in mMenuList.indices) {
                if (i < 8)
                //treatments always write to fix position
                    if (i != 0 && i != 1) {
                        mViewModelGlobal.writeTreatment(i, mMenuList[i].steps) {
                            if (i == mMenuList.size - 1) {
                                setProgressViewStatus(false)
                            }
                        }
                    }
            }
        }
    }

    override fun onBackPressed() {
        // Same busy rule as the toolbar back arrow: a system back press is ignored while the
        // progress bar shows.
        val isVisible = requireView().findViewById<ProgressBar>(R.id.progress_view).isVisible
        if (!isVisible) {
            popBackStack()
            NotDoElse(isVisible)
        } else DoElse(isVisible)
    }

    fun setProgressViewStatus(visible: Boolean) {
        // Posted through the view model so callers may be on a background callback, such as a
        // write completion.
        mViewModelGlobal.launchTaskOnMain {
            requireView().findViewById<ProgressBar>(R.id.progress_view).visible(visible)
        }
        if (visible) {
            // hide the progress again after a timeout
            mViewModelGlobal.viewModelScope.launch {
                delay(5000)
                withContext(Dispatchers.Main) {
                    view?.findViewById<ProgressBar>(R.id.progress_view)?.visible(false)
                }
            }
            NotDoElse(visible)
        } else DoElse(visible)
    }
}
