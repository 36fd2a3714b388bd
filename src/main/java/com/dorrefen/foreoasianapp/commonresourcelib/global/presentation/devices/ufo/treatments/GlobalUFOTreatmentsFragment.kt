/*
 * Shows the UFO treatments for one Bluetooth device and lets the user start a treatment or add one
 * to their list. onViewCreated reads the navigation arguments, sets up the view model and queries
 * the treatments, then connects to the device. The connect callback reports DeviceReady, and the
 * connection observer turns that into a treatment write and a battery read. When the query
 * returns, a single item is shown in a one-page layout and several items in a gallery strip paired
 * with a ViewPager2. The start button reads the item from whichever layout is showing: a selected
 * item is started or opened, and an unselected one goes through a compatibility check and a
 * confirm dialog before it is saved.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.treatments

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.clj.fastble.BleManager
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ufo.UfoSheetMaskBean
import com.dorrefen.common.model.ufo.UfoTreatmentsItem
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.GetRecurlyListUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.GlobalBaseConnectDeviceFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GalleryLayoutManager
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.ScaleTransformer
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getScreenSize
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutate
import com.dorrefen.foreoasianapp.commonresourcelib.utils.doElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.android.synthetic.main.global_ufo_treatments_fragment.*
import kotlinx.coroutines.launch

/**
 * Shared state between the two layouts, the dialogs and the pending start click lives in the
 * fields below, so the call order in onViewCreated matters.
 */
class GlobalUFOTreatmentsFragment :
    GlobalBaseConnectDeviceFragment() {

    /**
     * The lazy fields below read these arguments on first use, which is inside onViewCreated at
     * the earliest.
     */
    internal val args: GlobalUFOTreatmentsFragmentArgs by navArgs()

    private val fromPush: Boolean by lazy { args.fromPush }

    internal val treatmentId: String by lazy { args.treatmentId }

    private val ufoArgs: UfoNavArgs? by lazy { args.ufoArgs }

    private var treatmentsTypeAdapter: UFOTreatmentsTypeAdapter? = null
    private var ufoTreatmentsDetailAdapter: UFOTreatmentsDetailAdapter? = null
    private var ufoTreatmentAdapter: UfoTreatmentAdapter? = null
    private var galleryLayoutManager: GalleryLayoutManager? = null

    /**
     * Set by the start button and cleared by viewActionStartClick, so a click made while
     * disconnected is replayed by the connect callback once the device is ready.
     */
    private var unHandleClickStart = false

    /**
     * Filled from the arguments only when still unset, then replaced by any device the connect
     * callback hands back.
     */
    internal lateinit var device: Device
    /**
     * Its key is what smoothScroll2SelectItem looks up; it is set by a gallery selection and again
     * when a save is confirmed.
     */
    private var currentSelectTreatment: UfoTreatmentsItem? = null
    /**
     * True when the last render had exactly one item; start, save and scroll code use it to decide
     * which adapter and pager to read.
     */
    private var isLayoutStyleV1 = false

    private var popUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)

    private var saveHintDialog: PopUpFragment? = null

    private var disconnectDeviceDialog: PopUpFragment? = null

    private var showBottomDialog: BottomSheetDialog? = null

    private var devicesList: MutableList<Device>? = null

    /**
     * The first gallery selection after each render leaves currentSelectTreatment alone while this
     * is true, because renderViewPage sets it back to true.
     */
    private var isInit = true

    internal lateinit var mViewModelGlobal: GlobalUFOTreatmentsViewModel

    var isRecycleViewFirstLoad = true

    override fun initLayoutResId(): Int = R.layout.global_ufo_treatments_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)
        // toMutableList builds a new list, so the add below does not change the argument's list;
        // with no ufoArgs the list starts empty.
        devicesList = ufoArgs?.devicesList?.toMutableList() ?: mutableListOf()
        mViewModelGlobal = ViewModelProvider(this, viewModelFactory).get(
            GlobalUFOTreatmentsViewModel::class.java
        )
        // The fragment instance keeps this field when only its view is rebuilt, so a device
        // already swapped in by the connect callback is not reset to the argument.
        if (!this::device.isInitialized) device = args.device
        // A push launch does not come with the device in the list, so it is appended before the
        // list is passed to loadCacheRecerlyList.
        if (fromPush) {
            devicesList?.add(device)
            GetRecurlyListUseCase.loadCacheRecerlyList(devicesList)
        }
        mViewModelGlobal.initDevice(device, treatmentId)
        queryTreatments()
        // The callback may receive a different device object; the view model is re-initialised and
        // re-queried with it only while ufoRootView still exists.
        initDeviceConnect(
            device,
            args.actionType,
            args.functionNameKey,
            devicesList,
        ) {
            it?.let {
                device = it
                ufoRootView?.let {
                    mViewModelGlobal.initDevice(device, treatmentId)
                    queryTreatments()
                }
            }
            // Marking DeviceReady here triggers the observer in initObserve, which clears and
            // writes the treatment and then reads the battery.
            mViewModelGlobal.connectionStateEvent.mutate { copy(connectionState = ConnectionState.DeviceReady) }
            if (unHandleClickStart) viewActionStartClick()
        }
        initListener()
        initObserve()
        initView()
    }

    /**
     * The two lambdas show and hide the full-screen loader around the view model's query.
     */
    private fun queryTreatments() {
        mViewModelGlobal.queryAllTreatments({ showFullScreenLoading() }, { hideFullScreenLoading() })
    }

    /**
     * The page callback is removed before super.onDestroyView, while view_pager can still be
     * reached.
     */
    override fun onDestroyView() {
        mViewModelGlobal.unregisterMonitor()
        popUpFragmentDismiss(saveHintDialog)
        popUpFragmentDismiss(disconnectDeviceDialog)
        showBottomDialog?.dismiss()
        view_pager.unregisterOnPageChangeCallback(onPageChangeCallback)
        super.onDestroyView()
    }

    /**
     * Only a dialog that is added is dismissed; the state-loss variant keeps this from failing if
     * the state has already been saved.
     */
    private fun popUpFragmentDismiss(dialogFragment: DialogFragment?) {
        if (dialogFragment != null && dialogFragment.isAdded) dialogFragment?.dismissAllowingStateLoss()
    }

    private fun initView() {
        // Swiping is off, so pages change only through the code that sets currentItem.
        view_pager.isUserInputEnabled = false
        ufoTreatmentsDetailAdapter = UFOTreatmentsDetailAdapter(
            this,
            device,
            DeviceNavigateUtils.PAGE_SHEET_TREATMENTS == args.actionType,
            args.actionType
        )
        view_pager.adapter = ufoTreatmentsDetailAdapter
        // Five items fit across the screen. On a screen 1080 px wide, childWidth is 216,
        // middlePosition is 540 and the strip height is 216 / 0.90361446, which is about 239.
        val width = getScreenSize(activity)[0]
        val childWidth = width / 5
        val middlePosition = width / 2
        view_recycler_list.layoutParams.height = (childWidth / TREATMENTS_WIDTH_HEIGHT_RATIO).toInt()
        treatmentsTypeAdapter = UFOTreatmentsTypeAdapter(
            childWidth,
            mViewModelGlobal.mutableMap
        ).apply {
            // Scrolls the tapped item so its left edge lands on the left edge of the centre slot.
            // With the numbers above the slot starts at 432, so an item at x=864 scrolls the list
            // 432 px.
            setOnItemClickListener { _, view, _ ->
                val position = IntArray(2)
                view.getLocationOnScreen(position)
                view_recycler_list.smoothScrollBy(position[0] - (middlePosition - childWidth / 2), 0)
            }
        }
        view_recycler_list.adapter = treatmentsTypeAdapter
        // 自动选中中间位置
        galleryLayoutManager = GalleryLayoutManager(0).apply {
            attach(view_recycler_list)
            setItemTransformer(ScaleTransformer())
            setCallbackInFling(false)
            // Selection is matched to currentSelectTreatment by key, not by position, and each
            // callback re-centres both the pager and the strip on it.
            setOnItemSelectedListener { recyclerView, _, position ->
                if (!isInit) currentSelectTreatment =
                    ufoTreatmentsDetailAdapter?.dataList?.get(position)?.ufoTreatmentsItem
                else isInit = false
                smoothScroll2SelectItem()
            }
        }
        // The frame is one item wide, so it outlines exactly the centred item.
        view_select_frame.layoutParams.width = childWidth
    }

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // postValue lets LiveData accept the position from any thread; the observer sees only the
        // latest value.
        override fun onPageSelected(position: Int) {
            mViewModelGlobal.viewPagerPositionStatus.postValue(position)
        }
    }

    private fun initObserve() {
        mViewModelGlobal.viewState.observe(viewLifecycleOwner) { render(it) }
        // A non-empty list waits until the fragment is resumed before it renders, while an empty
        // list renders right away.
        mViewModelGlobal.allStateTreatmentsLiveData.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                lifecycleScope.launchWhenResumed {
                    renderViewPage(it)
                }
            } else {
                lifecycleScope.launch { renderViewPage(emptyList()) }
            }
        }
        // Only DeviceReady acts here; every other state is ignored.
        mViewModelGlobal.connectionStateEvent.observe(viewLifecycleOwner) {
            when (it.connectionState) {
                is ConnectionState.Disconnected -> Unit
                is ConnectionState.DeviceReady -> {
                    mViewModelGlobal.clearAndWriteTreatment()
                    mViewModelGlobal.readBatteryLevel()
                }
                else -> Unit
            }
        }
    }

    /**
     * Copies the subscription fields from the list entry with the same serial number onto the
     * given device, and does nothing when the list is null or has no match.
     */
    private fun refreshDevicesSubscription(devices: List<Device>?, device: Device) {
        devices?.find { it.serialNumber == device.serialNumber }?.let {
            device.isSubscription = it.isSubscription
            device.subscription = it.subscription
            device.plans = it.plans
        }
    }

    /**
     * One item uses the V1 layout with a transparent toolbar and view_pager_treatments. Any other
     * count, including zero, uses the gallery strip with the detail pager and a white, raised
     * toolbar.
     */
    internal fun renderViewPage(maskList: List<SelectUfoTreatmentsItem>) {
        isLayoutStyleV1 = maskList.size == 1
        layoutStyleV1.setVisible(isLayoutStyleV1)
        layoutStyleV2.setVisible(!isLayoutStyleV1)
        view_image_bg_treatment.setVisible(isLayoutStyleV1)
        if (isLayoutStyleV1) {
            toolbar.setBackgroundColor(Color.TRANSPARENT)
            // The V1 adapter is built once and later given new lists through setList.
            if (ufoTreatmentAdapter == null) ufoTreatmentAdapter = UfoTreatmentAdapter(
                requireContext(),
                mViewModelGlobal.mutableMap
            )
            ufoTreatmentAdapter?.setList(maskList)
            view_pager_treatments.adapter = ufoTreatmentAdapter
        } else {
            toolbar.setBackgroundColor(Color.WHITE)
            toolbar.elevation = dip2px(2).toFloat()
            ufoTreatmentsDetailAdapter?.dataList = maskList
            treatmentsTypeAdapter?.setNewData(maskList.toMutableList())
            // The limit is set to the page count so every page stays alive. A count of 0 is
            // skipped because ViewPager2 rejects a limit of 0.
            ufoTreatmentsDetailAdapter?.dataList?.size?.let {
                if (it > 0) view_pager.offscreenPageLimit = it
            }
            // Assigning the adapter again rebinds the pager to the new dataList.
            view_pager.adapter = ufoTreatmentsDetailAdapter
        }
        isRecycleViewFirstLoad = false
        // Marks the next gallery selection callback as the automatic one that follows a render.
        isInit = true
    }

    private fun initListener() {
        toolbar.titleText.text =
            getUiStringText(args.functionNameKey)
        toolbar.titleText.isAllCaps = true
        toolbar.setClickListenersLeft { onBackPressed() }
        view_pager.registerOnPageChangeCallback(onPageChangeCallback)

        // treatments start listener
        view_action_start.setOnClickListener {
            unHandleClickStart = true
            if (!BleManager.getInstance().isConnected(device.mac)) {
                doConnectDevice()
            } else {
                viewActionStartClick()
            }
        }
    }

    /**
     * A selected item is scrolled into place and started. An unselected item goes to onSaveAction,
     * with isFull true only when exactly eight entries in that adapter's data are selected. A
     * pager position past the end of the data does nothing.
     */
    private fun viewActionStartClick() {
        unHandleClickStart = false
        if (isLayoutStyleV1) {
            ufoTreatmentAdapter?.data?.getOrNull(view_pager_treatments.currentItem)
                ?.apply {
                    if (select) {
                        ufoTreatmentsItem?.let {
                            smoothScroll2SelectItemByPosition(view_pager_treatments.currentItem)
                            startTreatments(it)
                        }
                    } else {
                        ufoTreatmentAdapter?.data?.let { data ->
                            val result = data.count { it.select == true } == 8
                            onSaveAction(result, this)
                        }
                    }
                }
        } else {
            ufoTreatmentsDetailAdapter?.dataList?.size?.let {
                if (view_pager.currentItem < it) {
                    ufoTreatmentsDetailAdapter?.dataList?.get(view_pager.currentItem)
                        ?.let { currentEntity ->
                            if (currentEntity.select) {
                                currentEntity.ufoTreatmentsItem?.let { treatmentsItem ->
                                    smoothScroll2SelectItemByPosition(view_pager.currentItem)
                                    startTreatments(treatmentsItem)
                                }
                            } else {
                                treatmentsTypeAdapter?.data?.let { data ->
                                    val result = data.count { it.select == true } == 8
                                    onSaveAction(result, currentEntity)
                                }
                            }
                        }
                }
            }
        }
    }

    /**
     * On detail page 2 of a UFO2 or UFO3 series device, outside PAGE_SHEET_TREATMENTS, the custom
     * mode fragment runs the treatment in place; every other case navigates to the secure-the-mask
     * screen.
     */
    internal fun startTreatments(ufoTreatmentsItem: UfoTreatmentsItem) {
        try {
            val isCustomActionType = DeviceNavigateUtils.PAGE_SHEET_TREATMENTS == args.actionType
            val isUFO2Series = !isCustomActionType && mViewModelGlobal.device.isUFO2Series
            val isUFO3Series = !isCustomActionType && mViewModelGlobal.device.isUFO3Series
            (view_pager.currentItem == 2 && (isUFO2Series || isUFO3Series)).doElse {
                ufoTreatmentsDetailAdapter?.mCustomModeFragment?.startTreatmentRunStatus()
            } elseLet {
                actionMaskSettingScreenFragmentToSecureTheMaskFragment(ufoTreatmentsItem = ufoTreatmentsItem)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Any level other than Unknown is read as BatteryLevel.Value, and its number is also stored in
     * GlobalAllDevicesFragment.BATTERY_LEVEL.
     */
    private fun render(state: UFOTreatmentsViewState) {
        if (state.batteryLevel == BatteryLevel.Unknown) {
            toolbar.batteryView?.setNotAvailableState()
        } else {
            toolbar.batteryView?.setBatteryLevel((state.batteryLevel as BatteryLevel.Value).batteryLevel)
            GlobalAllDevicesFragment.BATTERY_LEVEL = (state.batteryLevel as BatteryLevel.Value).batteryLevel
        }
    }

    /**
     * The isFull flag picks the full-list or add message; the button tags are handled by
     * saveHintDialogButtonClick.
     */
    private fun showSaveHintDialog(isFull: Boolean) {
        saveHintDialog = PopUpFragment.newInstance(::saveHintDialogButtonClick).apply {
            title = this@GlobalUFOTreatmentsFragment.getString(R.string.ufo_treatment_detail_alert_title)
            line = true
            message = this@GlobalUFOTreatmentsFragment.getString(if (isFull) R.string.ufo_treatment_detail_full_alert_message else R.string.ufo_treatment_detail_add_alert_message)
            addButton1("positive", this@GlobalUFOTreatmentsFragment.getString(R.string.confirm))
            addButton3(
                "cancel",
                this@GlobalUFOTreatmentsFragment.getString(R.string.video_tutorial_permission_negative_button)
            )
            isCancelable = true
        }
        saveHintDialog?.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * The item's compatible_devices must contain the name derived from this device's type before
     * the save dialog opens; otherwise an unsupported-mask message is shown.
     */
    private fun onSaveAction(isFull: Boolean, currentEntity: SelectUfoTreatmentsItem) {
        val deviceCompatibleName =
            UfoSheetMaskBean.convertCompatibleDeviceNameByDeviceType(device.deviceType)
        currentEntity.ufoTreatmentsItem?.let {
            it.compatible_devices.contains(deviceCompatibleName).doElse {
                mViewModelGlobal.viewModelScope.launch { showSaveHintDialog(isFull) }
            } elseLet {
                showMessage(
                    getString(R.string.popup_error),
                    getString(R.string.barcode_ufo_mini_mask_not_supported_message)
                )
            }
        }
    }

    /**
     * On "positive" with the device ready or getting ready, the current item is read again from
     * the active layout and saved. A non-null result re-queries the list and starts that item.
     * Without a ready device, the connection-lost dialog opens instead. Every tag dismisses this
     * dialog.
     */
    internal fun saveHintDialogButtonClick(dialog: DialogFragment, tag: String) {
        when (tag) {
            "positive" -> {
                mViewModelGlobal.isReadyOrGettingReady().doElse {
                    val currentEntity = if (isLayoutStyleV1) {
                        ufoTreatmentAdapter?.data?.getOrNull(view_pager_treatments.currentItem)
                    } else {
                        ufoTreatmentsDetailAdapter?.dataList?.getOrNull(view_pager.currentItem)
                    }
                    currentEntity?.ufoTreatmentsItem?.let { treatmentsItem ->
                        currentSelectTreatment = treatmentsItem
                        mViewModelGlobal.insertOrUpdateUserTreatment(
                            device.deviceType,
                            treatmentsItem,
                            null
                        ) {
                            it?.let {
                                mViewModelGlobal.queryAllTreatments(
                                    { showFullScreenLoading() },
                                    { hideFullScreenLoading() }
                                )
                                treatmentsTypeAdapter?.data?.forEachIndexed { index, s -> }
                                mViewModelGlobal.viewModelScope.launch {
                                    startTreatments(treatmentsItem)
                                }
                            }
                        }
                    }
                } elseLet {
                    disconnectDeviceDialog = disconnectDeviceDialog()
                }
            }
        }
        dialog.dismissAllowingStateLoss()
    }

    /**
     * In V1 only the single pager moves; otherwise the detail pager and the gallery strip move
     * together.
     */
    private fun smoothScroll2SelectItemByPosition(position: Int) {
        if (isLayoutStyleV1) view_pager_treatments.currentItem = position
        else {
            view_pager.currentItem = position
            view_recycler_list.smoothScrollToPosition(position)
        }
    }

    /**
     * Uses the last index whose key matches currentSelectTreatment and falls back to 0. The strip
     * scroll is posted so it runs after the pager change, and the null checks allow for a view
     * that is already gone.
     */
    private fun smoothScroll2SelectItem() {
        var selectPosition = 0
        treatmentsTypeAdapter?.let { typeAdapter ->
            for (i in 0 until typeAdapter.data.size) {
                if (typeAdapter.data[i].ufoTreatmentsItem?.key == currentSelectTreatment?.key) {
                    selectPosition = i
                }
            }
            view_pager?.let {
                it.currentItem = selectPosition
                view_recycler_list?.let {
                    it.post { view_recycler_list?.smoothScrollToPosition(selectPosition) }
                }
            }
        }
    }

    /**
     * Each call builds a new PopUpFragment, and only its "ok" tag is handled.
     */
    private fun showMessage(title: String, message: String) {
        popUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
        popUpFragment.dialogBasic(title, message)
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    internal fun onDialogButtonClick(dialog: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> dialog.dismissAllowingStateLoss()
        }
    }

    /**
     * Cannot be cancelled, is shown immediately and is returned so onDestroyView can dismiss it.
     */
    private fun disconnectDeviceDialog(): PopUpFragment {
        val popup = PopUpFragment.newInstance(::disconnectButtonClick).apply {
            title = this@GlobalUFOTreatmentsFragment.resources.getString(R.string.warning_no_internet)
            line = true
            message = this@GlobalUFOTreatmentsFragment.resources.getString(R.string.connection_lost)
            addButton1("ok", this@GlobalUFOTreatmentsFragment.resources.getString(R.string.device_registration_bluetooth_permission_button))
            isCancelable = false
        }
        popup.show(childFragmentManager, "PopUpFragment")
        return popup
    }

    /**
     * After a push launch, "ok" resets the battery value, disconnects and finishes the activity;
     * otherwise the back stack is popped to the devices list, which stays.
     */
    internal fun disconnectButtonClick(dialog: DialogFragment, tag: String) {
        dialog.dismissAllowingStateLoss()
        when (tag) {
            "ok" -> {
                if (fromPush) {
                    GlobalAllDevicesFragment.BATTERY_LEVEL = 0
                    disconnectDevice()
                    activity?.finish()
                } else findNavController().popBackStack(R.id.globalAllDevicesFragment, false)
            }
        }
    }

    /**
     * Passes the device, the item's key, the push flag and the UFO arguments on to the
     * secure-the-mask screen.
     */
    private fun actionMaskSettingScreenFragmentToSecureTheMaskFragment(ufoTreatmentsItem: UfoTreatmentsItem) {
        val maskSettingScreenFragmentToTryThisRecipeFragment: NavDirections =
            GlobalUFOTreatmentsFragmentDirections.actionUfotreatmentsfragmentToSecureTheMaskFragment(
                device,
                ufoTreatmentsItem.key,
                fromPush,
                args.ufoArgs
            )
        navigate(maskSettingScreenFragmentToTryThisRecipeFragment)
    }

    /**
     * A push launch leaves by disconnecting and finishing the activity, as the connection-lost
     * dialog does; otherwise back pops one screen.
     */
    override fun onBackPressed() {
        if (fromPush) {
            GlobalAllDevicesFragment.BATTERY_LEVEL = 0
            disconnectDevice()
            activity?.finish()
        } else findNavController().popBackStack()
    }

    companion object {
        /**
         * The gallery strip's height is each item's width divided by this ratio.
         */
        const val TREATMENTS_WIDTH_HEIGHT_RATIO = 0.90361446f
    }
}
