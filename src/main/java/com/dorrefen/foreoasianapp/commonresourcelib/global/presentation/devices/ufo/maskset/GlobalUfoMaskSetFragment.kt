/*
 * Drives the UFO device's mask-and-temperature settings screen, which switches between a mask mode
 * and an easy mode depending on the view model's isMaskTypeEvent value. The fragment registers
 * observers on GlobalUfoMaskSetViewModel and then renders what they emit: battery, connection
 * loss, treatment lists, temperature limits and easy-mode data. User input from the mask buttons,
 * the sliding mask list, the temperature controls and the easy-mode list either goes straight to
 * the device through the view model or only updates the save-button state. getTemplateShowType
 * decides which temperature controls exist, so actionType must be set before any view setup.
 * menuList and selectMaskIndex are shared by the mask buttons, the big mask image, the LED image
 * and the mask list.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskset

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.PopupWindow

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.constants.ConstantData
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.ufo.TemperatureDisplayType
import com.dorrefen.common.model.ufo.UfoSheetMaskBean
import com.dorrefen.common.model.ufo.UfoTreatmentsItem
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.RecordErrLogUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.advanced.UFOAdvancedViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.custommode.GlobalCustomModeViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.Utils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getProductColor
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getScreenSize
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.toast
import com.dorrefen.foreoasianapp.commonresourcelib.ui.devicelist.DeviceListDorrefenFragment
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.DoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.Else
import com.dorrefen.foreoasianapp.commonresourcelib.utils.NotDoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductPropertyFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible

import kotlinx.android.synthetic.main.global_ufo_mask_set_fragment.*
import kotlinx.coroutines.launch

/**
 * Single screen fragment; every temperature control path branches on getTemplateShowType, where 0
 * means no temperature UI, 1 means the hot/cool value views and 2 means the three-step limit
 * controllers.
 */
class GlobalUfoMaskSetFragment : BaseFragment() {
    /**
     * Navigation arguments; device, actionType and actionData are read from here throughout the
     * screen.
     */
    internal val args: GlobalUfoMaskSetFragmentArgs by navArgs()

    /**
     * Holds the most recent generic message dialog; each showMessage call replaces it.
     */
    private var popUpFragment: PopUpFragment? = null
    private var popupWindow: PopupWindow? = null
    /**
     * Kept so onDestroy can dismiss the LED settings dialog while it is still attached.
     */
    private var ledLightSettingsDialogFragment: LedLightSettingsDialogFragment? = null
    private var saveSettingsPopUpFragment: PopUpFragment? = null
    private var resetHintDialog: PopUpFragment? = null
    /**
     * Created in initView; onDestroy uses its initialization state to tell whether view setup ran.
     */
    private lateinit var ufoMaskSetAdapter: UfoMaskSetAdapter

    /**
     * Eight image buttons in slot order: three fixed masks followed by five add slots; slot i
     * shows menuList[i], so menuList is capped at the same count of 8.
     */
    internal val maskButtonViewList: MutableList<AppCompatImageView> = mutableListOf()
    /**
     * Masks currently on the device, in button order; selectMaskIndex indexes into it.
     */
    internal val menuList: ArrayList<UfoTreatmentsItem> = arrayListOf()
    internal lateinit var mViewModelGlobal: GlobalUfoMaskSetViewModel
    /**
     * Copied from args in onViewCreated; it stays empty until then, and getTemplateShowType
     * returns 0 for an empty value.
     */
    private var actionType: String = ""
    /**
     * Index of the highlighted mask within menuList; it drives the tint, the big mask image and
     * the LED drawable name.
     */
    internal var selectMaskIndex = 0
    /**
     * True when a pick from the mask list should append a new mask, false when it should replace
     * the mask at selectMaskIndex.
     */
    internal var isAddNewMask = true
    /**
     * Product tint applied to the selected mask button, resolved from the device's osProductId.
     */
    internal var deviceColor = 0

    override fun initLayoutResId(): Int = R.layout.global_ufo_mask_set_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)
        // Must run before setupTemplateChildrenViewByType and initObserve, since both read
        // actionType through getTemplateShowType.
        actionType = args.actionType
        mViewModelGlobal = ViewModelProvider(this, viewModelFactory)[GlobalUfoMaskSetViewModel::class.java]
        // The loading overlay stays up until mask data, an error dialog or the easy-mode list
        // callback hides it.
        showFullScreenLoading()
        mViewModelGlobal.initDevice(args.device)
        setupTemplateChildrenViewByType()
        initObserve()
        deviceColor = getProductColor(requireContext(), args.device.osProductId)
        initView()
        initViewListener()
    }

    /**
     * 根据不同的显示type  显示不同的模板背景view以及layout
     */
    private fun setupTemplateChildrenViewByType() {
        // Type 2 shows only the limit controllers and type 1 only the value views; type 0 hides
        // all four controls.
        val templateShowType = getTemplateShowType()
        view_cooling_limit_controller.setVisible(templateShowType == 2)
        view_temp_hot.setVisible(templateShowType == 1)

        view_heating_limit_controller.setVisible(templateShowType == 2)
        view_temp_cool.setVisible(templateShowType == 1)
    }


    /**
     * Builds the static UI: toolbar menu visibility, the mask button list, the mask-list grid and
     * the device image.
     */
    private fun initView() {
        // UFO1 and UFO2 series devices get no right toolbar button, so they cannot reach the mode
        // popup menu.
        if (args.device.isUFO1Series || args.device.isUFO2Series) {
            toolbar.setRightBtnVisibility(View.GONE)
        } else {
            toolbar.setRightBtnVisibility(View.VISIBLE)
        }
        // Cleared first so the list holds exactly eight entries if the view is created again.
        maskButtonViewList.clear()
        maskButtonViewList.add(view_action_day_mask)
        maskButtonViewList.add(view_action_night_mask)
        maskButtonViewList.add(view_action_custom_mask)
        maskButtonViewList.add(view_action_add_1)
        maskButtonViewList.add(view_action_add_2)
        maskButtonViewList.add(view_action_add_3)
        maskButtonViewList.add(view_action_add_4)
        maskButtonViewList.add(view_action_add_5)
        // Cell size for the three-column grid: 80% of screen width minus dip2px(28), split three
        // ways; on a 1080 px wide screen where dip2px(28) is 84, this gives (864 - 84) / 3 = 260
        // px.
        val ite = (getScreenSize(activity)[0] * 0.8f - dip2px(28)) / 3

        ufoMaskSetAdapter = UfoMaskSetAdapter(
            mViewModelGlobal.mutableMap,
            ite.toInt()
        )
        list_view.adapter = ufoMaskSetAdapter
        val manager = GridLayoutManager(context, 3)
        // Items with itemType 0 span all three columns as a full-width row; every other item fills
        // one column, so three of them make a row.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val item = ufoMaskSetAdapter.getItem(position)
                return if (item != null && item.itemType == 0) {
                    3
                } else {
                    1
                }
            }
        }
        list_view.layoutManager = manager

        // Before any treatment data arrives, the day mask button is tinted as the default
        // selection.
        if (menuList.isEmpty()) { // 默认选中第一个
            view_action_day_mask.setColorFilter(deviceColor)
        }

        // The device picture is loaded only when a local product property exists; the pink UFO
        // drawable serves as placeholder and error image.
        val ppc = requireContext().readProductPropertyFromLocal(args.device.osProductId)
        if (ppc != null) {
            val options = RequestOptions.placeholderOf(R.drawable.img_ufo_pink)
                .error(R.drawable.img_ufo_pink)
            Glide.with(this).load(ppc.productUsingImage).apply(options).into(view_device)
        }
    }


    /**
     * Sets the toolbar text and wires every user input on the screen; this must run after initView
     * because it uses ufoMaskSetAdapter.
     */
    private fun initViewListener() {
        toolbar.titleText.text = getUiStringText(arguments?.getString("function_name_key"))
        toolbar.titleText.isAllCaps = true

        toolbar.setClickListenersLeft {
            popBackStack()
        }
        toolbar.setClickListenersRight {
            showPopMenu()
        }
        // Temperature listeners are registered only for template types 1 and 2; for type 0 the
        // controls stay hidden and unwired.
        if (isDisplayTemperature()) {
            when(getTemplateShowType()) {
                1 -> {
                    // In mask mode a change is written to the device at once with an empty
                    // callback; in easy mode it only re-evaluates whether the save button is
                    // enabled.
                    view_temp_hot.onProgressChanged = {
                        val hotProgress = view_temp_hot.getValue()
                        mViewModelGlobal.currentHotSeValue.value = hotProgress
                        if (mViewModelGlobal.isMaskTypeEvent().value == true) {
                            writePtcTemperatureSetToUfo2 { }
                        } else {
                            mViewModelGlobal.checkBtnSaveChangesIsEnabledStatus()
                        }
                    }
                    view_temp_cool.onProgressChanged = {
                        val cold = view_temp_cool.value
                        mViewModelGlobal.currentCoolSetValue.value = cold
                        if (mViewModelGlobal.isMaskTypeEvent().value == true) {
                            writePtcTemperatureSetToUfo2 { }
                        } else {
                            mViewModelGlobal.checkBtnSaveChangesIsEnabledStatus()
                        }
                    }
                }
                2 -> {
                    // The controller reports a step index, which getHotValueByIndex turns into a
                    // temperature; for example, index 1 stores 41.
                    view_heating_limit_controller.listener = { index, _ ->
                        mViewModelGlobal.currentHotSeValue.value = getHotValueByIndex(index)
                        if (mViewModelGlobal.isMaskTypeEvent().value == true) {
                            writePtcTemperatureSetToUfo2 { }
                        } else {
                            mViewModelGlobal.checkBtnSaveChangesIsEnabledStatus()
                        }
                    }
                    view_cooling_limit_controller.listener = { index, _ ->
                        mViewModelGlobal.currentCoolSetValue.value = getCollValueByIndex(index)
                        if (mViewModelGlobal.isMaskTypeEvent().value == true) {
                            writePtcTemperatureSetToUfo2 { }
                        } else {
                            mViewModelGlobal.checkBtnSaveChangesIsEnabledStatus()
                        }
                    }
                }
            }
        }

        // Opens the mask list in replace mode, so the next pick overwrites the mask at
        // selectMaskIndex.
        view_action_replace_mask.setSafeOnClickListener {
            isAddNewMask = false
            showOrHideMaskList(true)
        }
        view_action_mask_info.setSafeOnClickListener {
            actionUfoMaskSetFragmentToMaskInfoScreenFragment()
        }

        // The close button and a tap on the overlay both slide the list out, and either one
        // triggers the re-sort in showOrHideMaskList.
        view_action_close_mask_list.setSafeOnClickListener {
            showOrHideMaskList(false)
        }

        view_group_select_mask.setSafeOnClickListener {
            showOrHideMaskList(false)
        }

        resetLayut.setSafeOnClickListener {
            showResetHintDialog()
        }


        // The view model value is updated only when the picked time differs, so picking the same
        // time again does not recompute the save state.
        autoOffTimeView.listener = {
            val curTime = mViewModelGlobal.currentEasyModeAutoOffTimeValue.value
            if (curTime != it) {
                mViewModelGlobal.currentEasyModeAutoOffTimeValue.value = it
                mViewModelGlobal.checkBtnSaveChangesIsEnabledStatus()
            }
        }

        // Handles a pick from the mask list: it checks compatibility, changes menuList, pushes the
        // whole list to the device, saves it locally and closes the list.
        ufoMaskSetAdapter.setOnItemClickListener { _, _, position ->
            val listItem = ufoMaskSetAdapter.getItem(position)
            // Null items and the item already marked selected are ignored.
            if (null == listItem || listItem.select) {
                return@setOnItemClickListener
            }

            // An item is accepted only if its compatible_devices contains the name derived from
            // this device's type.
            val deviceName = UfoSheetMaskBean.convertCompatibleDeviceNameByDeviceType(args.device.deviceType)
            listItem.ufoTreatmentsItem?.let {
                val contains = it.compatible_devices.contains(deviceName)
                val result: Else = if (contains) {
                    // Append mode selects the new last entry; for example, with 4 masks the pick
                    // becomes index 4.
                    if (isAddNewMask) {
                        menuList.add(it)
                        selectMaskIndex = menuList.size - 1
                    } else { // 选中指定的替换项
                        // The replaced mask's key is deleted from the local db before its slot is
                        // overwritten, so the old entry does not stay stored for that slot.
                        mViewModelGlobal.deleteMaskFromDb(menuList[selectMaskIndex].key)
                        menuList[selectMaskIndex] = it
                    }
                    initMaskUiData()
                    // The full menuList is sent, not only the changed entry; success hides the
                    // loading overlay and failure shows the error dialog.
                    mViewModelGlobal.currentMaskListWriteToDevice(
                        menuList,
                        { hideFullScreenLoading() },
                        { showErrorDialog() }
                    )
                    //保存到本地db
                    mViewModelGlobal.saveMaskToDb(it, selectMaskIndex)
                    //刷新选项列表
                    showOrHideMaskList(false)
                    NotDoElse(contains)
                } else {
                    DoElse(contains)
                }
                // The incompatible branch yields DoElse and the compatible branch NotDoElse;
                // elseLet carries the incompatibility toast.
                result.elseLet {
                    toast(getString(R.string.ufo2_mode_incompatible))
                }
            }
        }
    }

    // 保存当前简易模式设置
    private fun saveEasyMode(block: () -> Unit) {
        // Returns without showing loading if the easy-mode list has no data. Otherwise it saves
        // the mode settings first and the auto-off time second, then runs block only when both
        // succeed. Either failure shows the error dialog, which also hides loading; on success,
        // block must hide loading itself.
        val data = easyModeListView.getData() ?: return
        showFullScreenLoading()
        mViewModelGlobal.setupEasyModeSettings(data) { saveSucess ->
            if (saveSucess) {
                mViewModelGlobal.setupEasyModeAutoOffTime(
                    autoOffTimeView.currentValue
                ) { success ->
                    if (success) {
                        block()
                    } else {
                        showErrorDialog()
                    }
                }
            } else {
                showErrorDialog()
            }
        }
    }

    /**
     * Sends the hot and cool values from whichever controls the template shows. For type 0, block
     * gets true and nothing is written.
     */
    internal fun writePtcTemperatureSetToUfo2(block: (Boolean) -> Unit) {
        when (getTemplateShowType()) {
            1 -> {
                val hot = view_temp_hot.getValue()
                val coll = view_temp_cool.value
                mViewModelGlobal.writePtcTemperatureSetToUfo2AndUfo3(hot, coll, block)
            }
            2 -> {
                // Step indexes are converted to temperatures first; for example, indexes 2 and 0
                // send 45 and 5.
                val hotIndex = view_heating_limit_controller.index
                val collIndex = view_cooling_limit_controller.index
                val hotValue = getHotValueByIndex(hotIndex)
                val coolValue = getCollValueByIndex(collIndex)
                mViewModelGlobal.writePtcTemperatureSetToUfo2AndUfo3(hotValue, coolValue, block)
            }
            else -> {
                block.invoke(true)
            }
        }
    }

    /**
     * Maps a hot temperature to a controller step: 0 to 40 gives 0, 41 to 44 gives 1 and 45 to 100
     * gives 2. Null or out-of-range values give 0. Every value from getHotValueByIndex (37, 41,
     * 45) maps back to its own index, and the fallback 42 gives 1.
     */
    private fun getIndexByHotValue(hLimitTemp: Int?): Int {
        return when (hLimitTemp) {
            in 0..40 -> {
                0
            }
            in 41..44 -> {
                1
            }
            in 45..100 -> {
                2
            }
            else -> {
                0
            }
        }
    }

    /**
     * Maps a cool temperature to a step: 0 to 5 gives 0, 6 to 15 gives 1 and 16 to 100 gives 2.
     * Null or out-of-range values give 2. The values 5, 15 and 24 from getCollValueByIndex map
     * back to 0, 1 and 2, and the fallback 18 gives 2.
     */
    private fun getIndexByCollValue(lLimitTemp: Int?): Int {
        return when (lLimitTemp) {
            in 0..5 -> {
                0
            }
            in 6..15 -> {
                1
            }
            in 16..100 -> {
                2
            }
            else -> {
                2
            }
        }
    }
    /**
     * An open mask list is closed first; otherwise, in easy mode with unsaved changes, a save
     * prompt appears instead of leaving the screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (view_group_select_mask.visibility == View.VISIBLE) {
            showOrHideMaskList(false)
        } else {
            // The prompt appears only when the mode is known to be easy mode (false, not null) and
            // the save button is enabled; in every other case the screen pops directly.
            if ((mViewModelGlobal.isMaskTypeEvent().value == false) && (mViewModelGlobal.btnSaveChangesIsEnabled.value == true)) {
                showSaveSettingMessage(
                    this.getString(R.string.custom_mode_setting_hint_title),
                    this.getString(R.string.luna_try_now_popup)
                )
            } else popBackStack()
        }
    }

    /**
     * Registers all view model observers against viewLifecycleOwner, so they are dropped with the
     * view.
     */
    private fun initObserve() {
        mViewModelGlobal.batteryLevelLiveData.observe(viewLifecycleOwner) {
            if (it != BatteryLevel.Unknown) {
                toolbar.batteryView?.setVisibility(View.VISIBLE)
                // Any level other than Unknown is treated as BatteryLevel.Value.
                val batteryLevel: Int = (it as BatteryLevel.Value).batteryLevel
                toolbar.batteryView?.setBatteryLevel(batteryLevel)
                // The level is also stored in a static field on GlobalAllDevicesFragment, where
                // other screens can read it.
                GlobalAllDevicesFragment.BATTERY_LEVEL = batteryLevel

            }
        }

        mViewModelGlobal.errorMessageEventLiveData.observe(viewLifecycleOwner) {
            showMessage(this.getString(R.string.popup_error), it)
        }

        mViewModelGlobal.deviceConnectionStateLiveData.observe(viewLifecycleOwner) {
            when (it.connectionState) {
                is ConnectionState.Disconnected -> {
                    disconnectDeviceDialog()
                }
                else -> Unit
            }
        }

        // Default temperature observers exist only when a template is shown.
        if (isDisplayTemperature()) {
            mViewModelGlobal.defaultHotSetEvent.observe(viewLifecycleOwner) {
                mViewModelGlobal.currentHotSeValue.value = it
                // The raw value, which may be null, goes into the view model; only the UI gets the
                // fallbacks 42 for hot and 18 for cool.
                setupTemplateInitData(it ?: 42, isHot = true)
            }
            mViewModelGlobal.defaultCoolSetEvent.observe(viewLifecycleOwner) {
                mViewModelGlobal.currentCoolSetValue.value = it
                setupTemplateInitData(it ?: 18, isHot = false)
            }
        }

        // Each temperature notification string is parsed and can toggle the temperature layout.
        mViewModelGlobal.notifyTemperatureEvent.observe(viewLifecycleOwner) {
            showTemperatureLayout(it)
        }

        // 获取treatments刷新UI
        mViewModelGlobal.treatmentLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UFOAdvancedViewState.Content -> {
                    //去除多余的mask  只保存8个
                    if (state.ufoTreatmentsItem.isNotEmpty()) {
                        // Only the first eight treatments are kept, matching the eight button
                        // slots; for example, 10 treatments become 8.
                        val newList = ArrayList<UfoTreatmentsItem>()
                        val allList = state.ufoTreatmentsItem
                        for (item in allList.indices) {
                            if (item < 8) {
                                newList.add(allList[item])
                            }
                        }
                        // The lists are compared by their JSON form, so an emission with the same
                        // content neither redraws nor writes to the device again.
                        if (GsonUtil.toJsonString(menuList) != GsonUtil.toJsonString(newList)) {
                            menuList.clear()
                            menuList.addAll(newList)
                            // Keeps the selection inside the new list; for example, index 7
                            // becomes 4 when only 5 masks remain. newList is non-empty here, so
                            // the result is never negative.
                            selectMaskIndex = selectMaskIndex.coerceAtMost(menuList.size - 1)
                            initMaskUiData()
                            // The list is written back to the device only when it holds more than
                            // two masks.
                            if (menuList.size > 2) {
                                mViewModelGlobal.currentMaskListWriteToDevice(
                                    menuList,
                                    { hideFullScreenLoading() },
                                    { showErrorDialog() }
                                )
                            }
                        }
                    }
                }
                else -> Unit
            }
        }

        // Status items for the mask-list grid go straight into the adapter.
        mViewModelGlobal.treatmentStateListLiveData.observe(viewLifecycleOwner) {
            ufoMaskSetAdapter.setList(it)
        }

        // 监听模式发送变化进行数据初始化
        mViewModelGlobal.isMaskTypeEvent().observe(viewLifecycleOwner) {
            // A null mode is ignored; true or false rebuilds the screen for that mode.
            it?.let {
                refreshViewByMaskType(it)
            }
        }

        // The auto-off view is reset only when the device default differs from the current value,
        // so a pending user edit is not overwritten by a repeated emission.
        mViewModelGlobal.defaultEasyModeAutoOffTimeEvent.observe(viewLifecycleOwner) {
            val curTime = mViewModelGlobal.currentEasyModeAutoOffTimeValue.value
            if (curTime != it) {
                mViewModelGlobal.currentEasyModeAutoOffTimeValue.value = it
                autoOffTimeView.setDefaultValue(it)
            }
        }

        // Tints the save button by state. The click listener is replaced on each emission and
        // captures that emission's isEnabled.
        mViewModelGlobal.btnSaveChangesIsEnabled.observe(viewLifecycleOwner) { isEnabled ->
            btn_save_changes.isEnabled = isEnabled
            if (isEnabled) {
                ViewCompat.setBackgroundTintList(
                    btn_save_changes,
                    ContextCompat.getColorStateList(requireContext(), R.color.slate)
                )
            } else {
                ViewCompat.setBackgroundTintList(
                    btn_save_changes,
                    ContextCompat.getColorStateList(requireContext(), R.color.global_light_grey)
                )
            }
            btn_save_changes.setOnClickListener {
                if (isEnabled) {
                    // Saving goes ahead only when the device is ready or getting ready; otherwise
                    // the connection-lost dialog is shown.
                    val readyOrGettingReady = mViewModelGlobal.isReadyOrGettingReady()
                    val result: Else = if (readyOrGettingReady) {
                        saveEasyMode {
                            hideFullScreenLoading()
                            mViewModelGlobal.checkBtnSaveChangesIsEnabledStatus()
                        }
                        NotDoElse(readyOrGettingReady)
                    } else {
                        DoElse(readyOrGettingReady)
                    }
                    result.elseLet {
                        disconnectDeviceDialog()
                    }
                }
            }
        }
    }

    /**
     * Applies a device temperature to the control for the current template. Type 1 sets the unit
     * stored under "temperature_unit_tag" (default 0) before the value, and type 2 converts the
     * value to a step index.
     */
    private fun setupTemplateInitData(TemperatureInitValue: Int, isHot: Boolean) {
        if (isHot) {
            when (getTemplateShowType()) {
                1 -> {
                    view_temp_hot.setTempType(
                        CommonPreferencesUtil.getInt(
                            "temperature_unit_tag",
                            0
                        )
                    )
                    view_temp_hot.setDefault(TemperatureInitValue)
                }
                2 -> {
                    // setDefaultValue is called only when the computed step differs from the
                    // controller's current index.
                    if (view_heating_limit_controller.index !=
                        getIndexByHotValue(TemperatureInitValue)
                    ) {
                        view_heating_limit_controller.setDefaultValue(
                            getIndexByHotValue(TemperatureInitValue)
                        )
                    }
                }
            }
        } else {
            when (getTemplateShowType()) {
                1 -> {
                    view_temp_cool.setTempType(
                        CommonPreferencesUtil.getInt(
                            "temperature_unit_tag",
                            0
                        )
                    )
                    view_temp_cool.setDefault(TemperatureInitValue)
                }
                2 -> {
                    if (view_cooling_limit_controller.index !=
                        getIndexByCollValue(TemperatureInitValue)
                    ) {
                        view_cooling_limit_controller.setDefaultValue(
                            getIndexByCollValue(TemperatureInitValue)
                        )
                    }
                }
            }
        }
    }

    /**
     * Parses a device temperature notification into hot and cold values. Callers must pass either
     * exactly 6 characters or at least 10.
     */
    private fun showTemperatureLayout(notifyTemperature: String) {

        // With 6 characters, hot comes from characters 0 to 1 and cold from 4 to 5. With longer
        // strings, hot comes from 0 to 3 and cold from 6 to 9, each passed through
        // ConstantData.getTemperatureByMap. The characters in between are not read.
        val hot: Int = if (notifyTemperature.length == 6) {
            Utils.hex2Decimal(notifyTemperature.substring(0, 2))
        } else {
            ConstantData.getTemperatureByMap(Utils.hex2Decimal(notifyTemperature.substring(0, 4)))
        }

        val cold: Int = if (notifyTemperature.length == 6) {
            Utils.hex2Decimal(notifyTemperature.substring(4, 6))
        } else {
            ConstantData.getTemperatureByMap(Utils.hex2Decimal(notifyTemperature.substring(6, 10)))
        }

        // The error-log read runs only while RecordErrLogUseCase.errLogFlag is 0.
        if (RecordErrLogUseCase.errLogFlag == 0) {
            mViewModelGlobal.readSoftVersionAndRecordErrLog(hot, cold)
        }

        if (isDisplayTemperature()) {
            val hasTH =
                if (args.device.deviceType == DeviceType.Ufo2 || args.device.deviceType == DeviceType.Ufo3) true else false
            // The temperature groups show only when both values fall in 1 to 59 and the device is
            // a Ufo2 or Ufo3; for example, hot 0 hides them.
            if (hot in 1..59 && cold in 1..59 && hasTH) {
                view_group_temeprature_layout.setVisible(true)
                view_group_cool_hot.setVisible(true)
            } else {
                view_group_temeprature_layout.setVisible(false)
                view_group_cool_hot.setVisible(false)
            }
        }
    }


    /**
     * 初始化当前蒙板数据UI
     */
    private fun initMaskUiData() {
        // Redraws all eight mask slots from menuList and then refreshes the big image and LED;
        // hiding loading here ends the wait that started in onViewCreated.
        hideFullScreenLoading()
        // With 4 masks, slots 0 to 3 show masks, slot 4 shows the add icon and slots 5 to 7 are
        // INVISIBLE, so they keep their layout space.
        for (index in maskButtonViewList.indices) {
            if (index < menuList.size) {
                maskButtonViewList[index].visibility = View.VISIBLE
                val key = menuList[index].key
                if (key != GlobalCustomModeViewModel.CUSTOMMODE_TREATMENTS_KEY) {
                    // A mask's icon URL is the first value of its mutableMap entry; a missing
                    // entry loads an empty URL. The custom-mode key uses a local icon instead.
                    val item = mViewModelGlobal.mutableMap[key]
                    val menuUrl = item?.first ?: ""
                    Glide.with(this).load(menuUrl).into(maskButtonViewList[index])
                } else {
                    maskButtonViewList[index].setImageResource(R.drawable.icon_custom_mask)
                }
                if (selectMaskIndex == index) { // 选中的蒙板
                    maskButtonViewList[index].setColorFilter(deviceColor)
                } else {
                    maskButtonViewList[index].setColorFilter(Color.WHITE)
                }
            } else if (index == menuList.size) {
                maskButtonViewList[index].visibility = View.VISIBLE
                maskButtonViewList[index].setImageResource(R.drawable.icon_circle_white_add)
            } else {
                maskButtonViewList[index].visibility = View.INVISIBLE
            }
            // The click handler is replaced on every redraw and compares against menuList.size at
            // click time. A mask slot selects it and re-tints only the menuList slots; the add
            // slot opens the list in append mode.
            maskButtonViewList[index].setSafeOnClickListener {
                if (index < menuList.size) {
                    selectMaskIndex = index
                    for (i in menuList.indices) {
                        maskButtonViewList[i].setColorFilter(if (i == index) deviceColor else Color.WHITE)
                    }
                    updateLed()
                } else if (index == menuList.size) {
                    isAddNewMask = true
                    showOrHideMaskList(true)
                }
            }
        }
        // menuList must be non-empty here, because updateBigMaskImage indexes it with
        // selectMaskIndex.
        updateLed()
    }

    /**
     * Updates the big mask image, then shows the drawable named img_light_N with N =
     * selectMaskIndex + 1; for example, index 2 loads img_light_3. getIdentifier returns 0 for a
     * missing name.
     */
    internal fun updateLed() {
        updateBigMaskImage()
        val led = "img_light_${selectMaskIndex + 1}"
        val resId =
            resources.getIdentifier(led, "drawable", requireContext().packageName)
        view_led.setImageResource(resId)
    }

    /**
     * 更新当前选择大蒙板图片
     */
    private fun updateBigMaskImage() {
        // The first two masks cannot be replaced, so the replace button is hidden for indexes 0
        // and 1.
        if (selectMaskIndex < 2) {
            view_action_replace_mask.visibility = View.INVISIBLE
        } else {
            view_action_replace_mask.visibility = View.VISIBLE
        }

        // For UFO2 and UFO3 series devices, slot 2 clears the big image instead of loading one.
        if (selectMaskIndex == 2 && (args.device.isUFO2Series || args.device.isUFO3Series)) {
            view_mask.setImageResource(0)
        } else {
            // The large image URL is the second value of the mask's mutableMap entry. The info
            // button becomes visible only after that bitmap arrives.
            val key = menuList[selectMaskIndex].key
            val item = mViewModelGlobal.mutableMap[key]
            val menuDetailUrl = item?.second ?: ""
            Glide.with(this)
                .asBitmap()
                .load(menuDetailUrl)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        view_mask.setImageBitmap(resource)
                        view_action_mask_info.visibility = View.VISIBLE
                    }
                })
        }
    }

    /**
     * 展示或隐藏选择蒙版列表
     */
    internal fun showOrHideMaskList(show: Boolean) {
        // Slides the mask list horizontally by 80% of the screen width over 250 ms. Showing makes
        // the overlay visible when the slide starts; hiding makes it invisible only after the
        // slide ends.
        val width = getScreenSize(activity)[0] * 0.8f
        val anim: ObjectAnimator
        if (show) {
            anim = ObjectAnimator.ofFloat(view_group_mask_list, "translationX", width, 0f)
            anim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    view_group_select_mask.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) { //结束

                }

                override fun onAnimationCancel(animation: Animator) { //取消

                }

                override fun onAnimationRepeat(animation: Animator) { //重启

                }
            })
        } else {
            anim = ObjectAnimator.ofFloat(view_group_mask_list, "translationX", 0f, width)
            anim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) { //开始

                }

                // After the list closes, the adapter's treatments are collected and passed with
                // menuList to sortSelectMask, so every close re-sorts the list.
                override fun onAnimationEnd(animation: Animator) { //结束
                    view_group_select_mask.visibility = View.INVISIBLE
                    val currentTreatmentsList = arrayListOf<UfoTreatmentsItem>()
                    ufoMaskSetAdapter.data.forEach { item ->
                        item.ufoTreatmentsItem?.let { treatmentsItem -> currentTreatmentsList.add(treatmentsItem) }
                    }
                    mViewModelGlobal.sortSelectMask(menuList, currentTreatmentsList)
                }

                override fun onAnimationCancel(animation: Animator) { //取消

                }

                override fun onAnimationRepeat(animation: Animator) { //重启

                }
            })
        }
        anim.duration = 250
        anim.start()
    }

    /**
     * Shows a non-cancelable connection-lost dialog whose only button leaves for the all-devices
     * screen.
     */
    fun disconnectDeviceDialog() {
        val dialogFragment = PopUpFragment.newInstance { dialog, tag -> disconnectButtonClick(dialog, tag) }
        val title = resources.getString(R.string.warning_no_internet)
        dialogFragment.title = title
        dialogFragment.line = true
        val content = resources.getString(R.string.connection_lost)
        dialogFragment.message = content
        val okText =
            resources.getString(R.string.device_registration_bluetooth_permission_button)
        dialogFragment.addButton1("ok", okText)
        dialogFragment.setCancelable(false)
        dialogFragment.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * Dismisses the dialog for any tag; only "ok" pops back to globalAllDevicesFragment, which
     * stays on the stack because inclusive is false.
     */
    internal fun disconnectButtonClick(
        dialogFragment: DialogFragment,
        whichButtonClicked: String
    ) {
        dialogFragment.dismissAllowingStateLoss()
        if (whichButtonClicked.compareTo("ok") == 0) {
            findNavController().popBackStack(R.id.globalAllDevicesFragment, false)
        }
    }


    /**
     * Hides loading before the generic error message, so every failure path can end the loading
     * overlay here.
     */
    internal fun showErrorDialog() {
        hideFullScreenLoading()
        val title = getString(R.string.popup_error)
        val message = getString(R.string.popup_error_something_went_wrong)
        showMessage(title, message)
    }

    internal fun showMessage(title: String, content: String) {
        popUpFragment = PopUpFragment.newInstance { dialog, tag -> onDialogButtonClick(dialog, tag) }
        popUpFragment?.dialogBasic(title, content)
        popUpFragment?.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * Only the "ok" tag dismisses; any other tag leaves the dialog open.
     */
    internal fun onDialogButtonClick(
        dialogFragment: DialogFragment,
        whichButtonClicked: String
    ) {
        if (whichButtonClicked.compareTo("ok") == 0) {
            dialogFragment.dismissAllowingStateLoss()
        }
    }


    /**
     * Releases view model resources and dismisses the popup menu and the LED dialog if they are
     * still showing.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The adapter is created after the view model in onViewCreated, so an initialized adapter
        // means mViewModelGlobal can be used here.
        if (::ufoMaskSetAdapter.isInitialized) {
            mViewModelGlobal.onDestroy()
        }
        if (null != popupWindow && popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        }
        // The LED dialog is dismissed only while it is attached to a fragment manager.
        if (ledLightSettingsDialogFragment?.fragmentManager != null) {
            ledLightSettingsDialogFragment?.dismissAllowingStateLoss()
        }
    }

    /**
     * Opens the custom mode screen with the device bundle, a FromUFOAdvancedFragment flag and the
     * original actionType argument.
     */
    internal fun actionUfoMaskSetFragmentToUfo2CustomFragment() {
        val bundle = DeviceListDorrefenFragment.createBundle(
            args.device,
            arguments?.getString("function_name_key")
        )
        bundle.putBoolean("FromUFOAdvancedFragment", true)
        bundle.putString("actionType", arguments?.getString("actionType"))
        navigate(
            R.id.action_ufoMaskSetFragment_to_ufo2CustomFragment, bundle
        )
    }

    /**
     * Opens mask info for the selected mask's treatment key; nothing happens while menuList is
     * empty.
     */
    private fun actionUfoMaskSetFragmentToMaskInfoScreenFragment() {
        var key: String = ""
        if (menuList.isNotEmpty()) {
            key = menuList[selectMaskIndex].key
            val bundle = Bundle()
            bundle.putString("treatmentKey", key)
            bundle.putSerializable("device", args.device)
            bundle.putBoolean("from_teatment_page", false)
            navigate(
                R.id.action_ufoMaskSetFragment_to_maskInfoScreenFragment, bundle
            )
        }
    }

    /**
     * 弹出三点模式选择pop
     */
    private fun showPopMenu() {
        //首先获取实例对象
        popupWindow = PopupWindow(context)
        // Inflates the mode menu. The easy checkbox is checked unless the mode is true; the mask
        // checkbox is checked unless the mode is false, so a null mode checks both.
        val v = LayoutInflater.from(context).inflate(R.layout.common_layout_pop_ufo3_mode_menu, null)
        v.findViewById<CheckBox>(R.id.cbEasyDode).isChecked = mViewModelGlobal.isMaskTypeEvent().value != true
        v.findViewById<CheckBox>(R.id.cbMaskDode).isChecked = mViewModelGlobal.isMaskTypeEvent().value ?: true
        popupWindow?.apply {
            contentView = v
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable())
            // Shown below the right toolbar button and shifted up 15 px; the empty ColorDrawable
            // background lets outside taps close it.
            showAsDropDown(toolbar.rightBtn, 0, -15)
        }
        // Both rows close the popup and call setupOffLineStartGear: mode1 passes false and mode2
        // passes true. Only a failure gives visible feedback, the error dialog.
        v.findViewById<ConstraintLayout>(R.id.mode1).setOnClickListener {
            popupWindow?.dismiss()
            mViewModelGlobal.setupOffLineStartGear(false) { success ->
                if (!success) {
                    showErrorDialog()
                }
            }
        }
        v.findViewById<ConstraintLayout>(R.id.mode2).setOnClickListener {
            popupWindow?.dismiss()
            mViewModelGlobal.setupOffLineStartGear(true) { success ->
                if (!success) {
                    showErrorDialog()
                }
            }
        }
    }

    /**
     * Restores a mode's content from cached view model state, or requests it from the device when
     * the cache is missing.
     */
    fun initMaskModeDataAndLayout() {
        if (mViewModelGlobal.isMaskTypeEvent().value == true) {
            // Mask data is requested again when the icon map is empty or the status list is known
            // to be empty; otherwise the UI is redrawn from the cached list.
            if (mViewModelGlobal.mutableMap.isEmpty() || mViewModelGlobal.treatmentStateListLiveData.value?.isEmpty() == true) {
                showFullScreenLoading()
                mViewModelGlobal.initMaskTypeData()
            } else {
                initMaskUiData()
                mViewModelGlobal.treatmentStateListLiveData.value?.let { stateList ->
                    ufoMaskSetAdapter.setList(stateList)
                }
            }
        } else {
            // Easy mode only restores the auto-off default if one has arrived.
            mViewModelGlobal.defaultEasyModeAutoOffTimeEvent.value?.let {
                autoOffTimeView.setDefaultValue(it)
            }
        }
        // Temperature is read from the device when either current value or the last notification
        // is missing. Otherwise the cached values and notification are rendered again.
        if (isDisplayTemperature()) {
            if ((null == mViewModelGlobal.currentHotSeValue.value || null == mViewModelGlobal.currentCoolSetValue.value)
                || mViewModelGlobal.notifyTemperatureEvent.value.isNullOrBlank()
            ) {
                mViewModelGlobal.readPtcTemperatureSet()
            } else {
                mViewModelGlobal.currentHotSeValue.value?.let {
                    setupTemplateInitData(it, isHot = true)
                }
                mViewModelGlobal.currentCoolSetValue.value?.let {
                    setupTemplateInitData(it, isHot = false)
                }
                mViewModelGlobal.notifyTemperatureEvent.value?.let {
                    showTemperatureLayout(it)
                }
            }
        }
    }

    /**
     * 切换模式刷新layout
     */
    internal fun refreshViewByMaskType(isMaskType: Boolean) {
        // Toggles the mask and easy layouts; the save button exists only in easy mode.
        maskModeLayout.setVisible(isMaskType)
        easyModeLayout.setVisible(!isMaskType)
        btn_save_changes.setVisible(!isMaskType)
        if (isMaskType) {
            resetLayut.setVisible(false)
            initMaskModeDataAndLayout()
        } else {
            // Loading is shown only when no easy-mode entity is cached yet.
            if (mViewModelGlobal.currentEasyModeEntityDataValue.value == null) {
                showFullScreenLoading()
            }
            // An empty easy-mode list ends in the error dialog and leaves the rest of the easy
            // layout unset.
            mViewModelGlobal.getEasyModeList(false) {
                hideFullScreenLoading()
                if (it.isEmpty()) {
                    showErrorDialog()
                    return@getEasyModeList
                }
                // Each tap opens the LED settings dialog for that entry. The third argument is
                // true when the entry is available and at most one entry in the list is available.
                easyModeListView.setOnItemClickListener { _, _, position ->

                    val availableSize = it.filter { entity ->
                        entity.available
                    }.size
                    // The dialog's result replaces the entry at the same position in the list
                    // view's data, then the save-button state is recomputed.
                    ledLightSettingsDialogFragment = LedLightSettingsDialogFragment(
                        args.device,
                        it[position],
                        it[position].available && availableSize <= 1
                    ) { entity ->
                        easyModeListView.getData()?.toMutableList()?.let { data ->
                            data[position] = entity
                            easyModeListView.setData(data)
                        }
                        mViewModelGlobal.checkBtnSaveChangesIsEnabledStatus()
                    }.also { fragment ->
                        childFragmentManager.executePendingTransactions()
                        // Pending transactions run first, so the tag lookup sees a dialog shown by
                        // an earlier tap and a second copy is not added.
                        if (!fragment.isAdded &&
                            childFragmentManager.findFragmentByTag("LedLightSettingsDialogFragment") == null
                        ) {
                            fragment.show(childFragmentManager, "LedLightSettingsDialogFragment")
                        }
                    }
                }
                easyModeListView.setData(it)
                resetLayut.setVisible(true)
                rlLedLayout.setVisibility(View.VISIBLE)
                view_group_autoOffTime_layout.setVisibility(View.VISIBLE)
                // Easy mode also runs initMaskModeDataAndLayout, which restores the auto-off value
                // and the temperature controls.
                initMaskModeDataAndLayout()
                hideFullScreenLoading()
            }
        }
    }

    /**
     * Save prompt with "yes" and "no" buttons; it can be cancelled, which leaves the user on this
     * screen.
     */
    private fun showSaveSettingMessage(title: String, content: String) {
        saveSettingsPopUpFragment = PopUpFragment.newInstance { dialog, tag -> onSaveSettingsDiaDialogButtonClick(dialog, tag) }
        saveSettingsPopUpFragment?.title = title
        saveSettingsPopUpFragment?.line = true
        saveSettingsPopUpFragment?.message = content
        saveSettingsPopUpFragment?.setCancelable(true)
        val saveText = resources.getString(R.string.save)
        saveSettingsPopUpFragment?.addButton1("yes", saveText)
        val cancelText = resources.getString(R.string.popup_cancel)
        saveSettingsPopUpFragment?.addButton3("no", cancelText)
        saveSettingsPopUpFragment?.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * The dialog is dismissed first. "yes" saves easy mode and then pops to the all-devices
     * screen; "no" pops without saving.
     */
    internal fun onSaveSettingsDiaDialogButtonClick(
        dialogFragment: DialogFragment?,
        whichButtonClicked: String
    ) {
        dialogFragment?.dismiss()
        if (whichButtonClicked.compareTo("yes") == 0) {
            // The pop after saving is launched in lifecycleScope, so it runs only while the
            // fragment's lifecycle is still active.
            saveEasyMode {
                lifecycleScope.launch {
                    hideFullScreenLoading()
                    findNavController().popBackStack(R.id.globalAllDevicesFragment, false)
                }
            }
        } else if (whichButtonClicked.compareTo("no") == 0) {
            findNavController().popBackStack(R.id.globalAllDevicesFragment, false)
        }
    }

    /**
     * Confirmation dialog for the factory reset, with "positive" and "cancel" button tags.
     */
    private fun showResetHintDialog() {
        resetHintDialog = PopUpFragment.newInstance { dialog, tag -> resetHintDialogButtonClick(dialog, tag) }
        resetHintDialog?.title = getString(R.string.reset_button)
        resetHintDialog?.line = true
        resetHintDialog?.message = getString(R.string.ufo3_reset_description)
        val allDev = getString(R.string.confirm)
        resetHintDialog?.addButton1("positive", allDev)
        val cloudString = getString(R.string.video_tutorial_permission_negative_button)
        resetHintDialog?.addButton3("cancel", cloudString)
        resetHintDialog?.setCancelable(true)
        resetHintDialog?.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * On confirm, runs the factory reset and, when a template is shown, writes the temperatures;
     * any failure ends in the error dialog.
     */
    internal fun resetHintDialogButtonClick(
        dialogFragment: DialogFragment,
        whichButtonClicked: String
    ) {
        dialogFragment.dismissAllowingStateLoss()
        if (whichButtonClicked.compareTo("positive") == 0) {
            showFullScreenLoading()
            mViewModelGlobal.resetFactorySet { success ->
                if (success) {
                    if (isDisplayTemperature()) {
                        // After a reset, 41 and 15 are written; for a type 2 template these are
                        // step 1 on both controllers.
                        mViewModelGlobal.writePtcTemperatureSetToUfo2AndUfo3(
                            41,
                            15
                        ) { writeSuccess ->
                            if (writeSuccess) {
                                resetSuccess()
                            } else {
                                showErrorDialog()
                            }
                        }
                    } else {
                        resetSuccess()
                    }
                } else {
                    showErrorDialog()
                }
            }
        }
    }

    /**
     * Reads the mode type again after a reset, so the mode observer can rebuild the screen;
     * loading is hidden when the read returns.
     */
    internal fun resetSuccess() {
        mViewModelGlobal.readDeviceModeType {
            hideFullScreenLoading()
        }
    }

    /**
     * True for template types 1 and 2.
     */
    fun isDisplayTemperature(): Boolean {
        return getTemplateShowType() != 0
    }

    /**
     * Only Ufo2 and Ufo3 devices can get a template, and never on the PAGE_CN_UFO_SETTINGS action.
     * PAGE_SETTINGS always gives 1.
     */
    internal fun getTemplateShowType(): Int {
        return if ((args.device.deviceType == DeviceType.Ufo2 || args.device.deviceType == DeviceType.Ufo3) && actionType != DeviceNavigateUtils.PAGE_CN_UFO_SETTINGS) {
            if (actionType == DeviceNavigateUtils.PAGE_SETTINGS) 1
            else if (actionType == DeviceNavigateUtils.PAGE_UFO3_SETTINGS) {
                // For PAGE_UFO3_SETTINGS the type is the tem_show_type field of actionData parsed
                // as TemperatureDisplayType; a missing argument, a failed parse or a null field
                // gives 0.
                args.actionData?.let {
                    GsonUtil.jsonToBean(it, TemperatureDisplayType::class.java)?.tem_show_type
                } ?: 0
            } else {
                0
            }
        } else {
            0
        }
    }

    /**
     * Step to cool temperature: 0, 1 and 2 give 5, 15 and 24; any other index gives 2.
     */
    private fun getCollValueByIndex(collIndex: Int): Int {
        return when (collIndex) {
            0 -> 5
            1 -> 15
            2 -> 24
            else -> 2
        }
    }

    /**
     * Step to hot temperature: 0, 1 and 2 give 37, 41 and 45; any other index gives 0.
     */
    private fun getHotValueByIndex(hotIndex: Int): Int {
        return when (hotIndex) {
            0 -> 37
            1 -> 41
            2 -> 45
            else -> 0
        }
    }
}
