/*
 * Shows the settings screen for the Luna device passed in the arguments, inside a ViewPager2 that
 * has a cleansing page and, for Luna 4, Luna mini 4 and Luna 4 plus, a massage page chosen by a
 * radio group. The save button and the back press both ask each child page whether it is saved and
 * record the answers in checkCleansingIfSaved and checkMassageIfSaved. Only the unsaved pages are
 * written over BLE, always cleansing before massage. The need-save dialog reads those same flags
 * to decide what to write before leaving. The view model supplies connection and battery updates:
 * battery goes to the toolbar, and a disconnection shows a non-cancelable popup whose "ok" leaves
 * the screen.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna4.Luna4MassageBean
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.DeviceButtonsAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.DoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.Else
import com.dorrefen.foreoasianapp.commonresourcelib.utils.NotDoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import kotlinx.android.synthetic.main.global_luna_family_settings_fragment.*

class GlobalLunaFamilySettingsFragment : BaseFragment() {
    // Assigned in onViewCreated before the device argument is checked, so onDestroyView can still
    // use it when the device is missing.
    private lateinit var mViewModelGlobal: GlobalLunaFamilySettingsViewModel

    // Set only when the "device" argument is a Device; otherwise it stays unset and the error
    // popup is shown instead.
    lateinit var device: Device
    private var deviceColor = 0
    private var deviceCleansingImages: List<Int>? = null
    // Each popup method replaces this reference; showMessage does so only when the current popup
    // is not added.
    private var popUpFragment = PopUpFragment.newInstance { dialog, tag -> onDialogButtonClick(dialog, tag) }

    // Child pages are null until initUI; the massage page is created only for the Luna 4, mini 4
    // and 4 plus branch, so every use is null-safe.
    private var globalLunaFamilySettingsCleansingModeFragment: GlobalLunaFamilySettingsCleansingModeFragment? =
        null
    private var globalLunaFamilySettingsMassageModeFragment: GlobalLunaFamilySettingsMassageModeFragment? =
        null

    // Parsed from the "actionData" argument and handed to both child pages.
    private var luna4MassageBean: Luna4MassageBean? = null
    private var lunaMini4MassageBean: Luna4MassageBean? = null

    override fun initLayoutResId(): Int = R.layout.global_luna_family_settings_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)

        // Created before the device check, so the view model exists whatever the arguments hold.
        mViewModelGlobal = ViewModelProvider(this, viewModelFactory).get(GlobalLunaFamilySettingsViewModel::class.java)
        (arguments?.getSerializable("device") as? Device)?.let { device ->
            this.device = device
            // The bean must be parsed before initUI, because the child pages receive it when they
            // are created.
            initLuna4MassageBean()
            // The view model gets the device before the observers attach and before the battery
            // read is requested.
            mViewModelGlobal.initDevice(this.device)
            initUI()
            setListeners()
            setObservers()
            mViewModelGlobal.readBatteryLevel()
            //SharedPreference
            CommonPreferencesUtil.saveValue(DeviceButtonsAdapter.PAGE_LUNA_START_SETTINGS_NO_FIRST + this.device.mac,true)
        } ?: run {
            // Nothing else is initialised on this path, so the screen shows only this error popup.
            showMessage(getString(R.string.popup_error), getString(R.string.error_app_problem))

        }

    }

    // Applies to Luna 4, mini 4, 4 plus and 3 plus; a missing argument is passed to GsonUtil as an
    // empty string, and other models leave the bean null.
    private fun initLuna4MassageBean() {
        if (device.isLuna4() || device.isLunaMini4() || device.isLuna4plus() || device.isLuna3plus()) {
            var massageBeanString = arguments?.getString("actionData") ?: ""
            luna4MassageBean = GsonUtil.jsonToBean(massageBeanString, Luna4MassageBean::class.java)
        }
    }
    // Page order is fixed: index 0 is cleansing and index 1 is massage, matching the
    // setCurrentItem calls in setListeners.
    private fun initUI() {
        val fragments = mutableListOf<Fragment>()
        when{
            device.isLuna4()||device.isLunaMini4() || device.isLuna4plus() ->{
                if(device.isLuna4()|| device.isLuna4plus()){
                    rb_massage_mode.text = getString(R.string.luna4_massage_mode)
                }else{
                    rb_massage_mode.text = getString(R.string.luna_mini4_glow_boost_mode)
                }
                rg_settings_mode.visibility = View.VISIBLE
                globalLunaFamilySettingsCleansingModeFragment = GlobalLunaFamilySettingsCleansingModeFragment.instance(device, luna4MassageBean)
                globalLunaFamilySettingsMassageModeFragment = GlobalLunaFamilySettingsMassageModeFragment.instance(device, luna4MassageBean)
                fragments.add(globalLunaFamilySettingsCleansingModeFragment!!)
                fragments.add(globalLunaFamilySettingsMassageModeFragment!!)
            }
            else -> {
                rg_settings_mode.visibility = View.GONE
                globalLunaFamilySettingsCleansingModeFragment = GlobalLunaFamilySettingsCleansingModeFragment.instance(device, luna4MassageBean)
                fragments.add(globalLunaFamilySettingsCleansingModeFragment!!)
            }
        }
        vp2.adapter = GlobalLunaSettingsModeAdapter(childFragmentManager, lifecycle, fragments)
        // Swiping is off, so pages change only through the radio group, which keeps the bold
        // labels and the stopRemoteConfig calls in step.
        vp2.isUserInputEnabled = false
    }

    private fun setListeners() {
        toolbar.titleText.text = getUiStringText(arguments?.getString("function_name_key"))
        toolbar.titleText.isAllCaps = true
        toolbar.setClickListenersLeft {
            onBackPressed()
        }
        // Leaving a page stops remote config on that page before the other page is shown.
        rg_settings_mode.setOnCheckedChangeListener { _, id ->
            if (id == R.id.rb_cleansing_mode) {
                globalLunaFamilySettingsMassageModeFragment?.stopRemoteConfig()
                vp2.setCurrentItem(0)
                rb_cleansing_mode.paint.isFakeBoldText = true
                rb_massage_mode.paint.isFakeBoldText = false
            } else if (id == R.id.rb_massage_mode) {
                globalLunaFamilySettingsCleansingModeFragment?.stopRemoteConfig()
                vp2.setCurrentItem(1)
                rb_cleansing_mode.paint.isFakeBoldText = false
                rb_massage_mode.paint.isFakeBoldText = true
            }
        }
        // When the device is not ready, no write is attempted and the disconnected error is shown
        // through elseLet.
        button_save.setSafeOnClickListener {
            val readyOrGettingReady = mViewModelGlobal.isReadyOrGettingReady()
            val result: Else = if (readyOrGettingReady) {
                showFullScreenLoading()
                // A missing child page counts as saved; for example, a model without a massage
                // page has checkMassageIfSaved true, so only the cleansing data can be written.
                checkCleansingIfSaved = globalLunaFamilySettingsCleansingModeFragment?.checkIfSaved()?:true
                checkMassageIfSaved = globalLunaFamilySettingsMassageModeFragment?.checkIfSaved()?:true
                // With nothing to write, the success popup appears at once with a "got it" button.
                if (checkCleansingIfSaved && checkMassageIfSaved) {
                    hideFullScreenLoading()
                    showMessage(getString(R.string.custom_mode_setting_hint_title), getString(R.string.luna_setting_save_success_new, device.getShowName()),true)
                    return@setSafeOnClickListener
                } else if (checkCleansingIfSaved && !checkMassageIfSaved) {
                    // justBack is false, so the screen stays open after the write succeeds.
                    saveMassageData(object : BleWriteCallback() {
                        override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                            hideFullScreenLoading()
                            // 不显示“设置已保存”弹窗
                        }

                        override fun onWriteFailure(exception: BleException?) {

                        }
                    },false)
                } else if (!checkCleansingIfSaved && checkMassageIfSaved) {
                    saveCleansingData(object : BleWriteCallback() {
                        override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                            hideFullScreenLoading()
                            // 不显示“设置已保存”弹窗
                        }

                        override fun onWriteFailure(exception: BleException?) {
                        }
                    },false)
                } else {
                    // Both pages unsaved: the massage write starts only after the cleansing write
                    // succeeds, and the success popup appears after the second write.
                    saveCleansingData(object : BleWriteCallback() {
                        override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                            saveMassageData(object : BleWriteCallback() {
                                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                                    hideFullScreenLoading()
                                    showMessage(getString(R.string.custom_mode_setting_hint_title), getString(R.string.luna_setting_save_success_new, device.getShowName()),true)
                                }

                                override fun onWriteFailure(exception: BleException?) {

                                }
                            },false)
                        }

                        override fun onWriteFailure(exception: BleException?) {
                        }
                    },false)
                }
                NotDoElse(readyOrGettingReady)
            } else {
                DoElse(readyOrGettingReady)
            }
            result.elseLet {
                showMessage(getString(R.string.popup_error), getString(R.string.error_device_disconnected))
            }
        }
    }


    private fun setObservers() {
        with(mViewModelGlobal) {
            errorMessageEvent.observe(viewLifecycleOwner) {
                showMessage(getString(R.string.popup_error), it)
            }
            connectionStateEvent.observe(viewLifecycleOwner) {//监听连接状态
                render(it)
            }

            batteryViewState.observe(viewLifecycleOwner) {
                // A null battery level is ignored.
                it.batteryLevel?.let(::render)
            }
        }
    }

    // Unknown shows the not-available state; any other level is read as a Value and also copied
    // into GlobalAllDevicesFragment.BATTERY_LEVEL.
    private fun render(batteryLevel: BatteryLevel) {
        if(batteryLevel == BatteryLevel.Unknown){
            toolbar.batteryView?.setNotAvailableState()
        }
        else {
            toolbar.batteryView?.setBatteryLevel((batteryLevel as BatteryLevel.Value).batteryLevel)
            GlobalAllDevicesFragment.BATTERY_LEVEL = (batteryLevel as BatteryLevel.Value).batteryLevel
        }
    }

    // Only Disconnected triggers a reaction; every other connection state is ignored.
    private fun render(state: ConnectionViewState) {
        if (state.connectionState == ConnectionState.Disconnected) {
            showDisconnectedMessage(getString(R.string.popup_error), getString(R.string.error_device_disconnected))
        }
    }

    // Waits until the fragment is resumed and is dropped if a popup is already added; the "ok"
    // button is added only for save-success notices and is dismissed by onDialogButtonClick.
    fun showMessage(title: String, message: String, isSaveSuccessNotice: Boolean = false) {
        lifecycleScope.launchWhenResumed {
            if (!popUpFragment.isAdded) {
                popUpFragment = PopUpFragment.newInstance { dialog, tag -> onDialogButtonClick(dialog, tag) }
                popUpFragment.dialogBasic(title, message)
                if(isSaveSuccessNotice){
                    popUpFragment.addButton1("ok", getString(R.string.custom_mode_got_it))
                }
                popUpFragment.show(childFragmentManager, "PopUpFragment")
            }
        }
    }

    // Shown immediately rather than deferred until resume; because it is non-cancelable, it closes
    // through onDialogDisconnectedButtonClick, which leaves the screen on "ok".
    private fun showDisconnectedMessage(title: String, message: String) {
        popUpFragment = PopUpFragment.newInstance { dialog, tag -> onDialogDisconnectedButtonClick(dialog, tag) }
        popUpFragment.dialogBasic(title, message)
        popUpFragment.show(childFragmentManager, "PopUpFragment")
        popUpFragment.isCancelable = false
    }

    // Tags other than "ok" are ignored.
    fun onDialogButtonClick(dialog: DialogFragment, tag: String?) {
        if (tag == "ok") {
            dialog.dismissAllowingStateLoss()
        }
    }

    fun onDialogDisconnectedButtonClick(dialog: DialogFragment, tag: String?) {
        if (tag == "ok") {
            dialog.dismissAllowingStateLoss()
            navigateBack()
        }
    }


    // Written by the save button and by onBackPressed, and read later by
    // onNeedSaveDialogButtonClick; true means the page needs no write.
    var checkCleansingIfSaved = true
    var checkMassageIfSaved = true

    // The "positive" and "negative" tags are the ones onNeedSaveDialogButtonClick acts on.
    fun showNeedSaveDialog(title: String, message: String) {
        popUpFragment = PopUpFragment.newInstance { dialog, tag -> onNeedSaveDialogButtonClick(dialog, tag) }
        popUpFragment.addButton1("positive", getString(R.string.save))
        popUpFragment.addButton3("negative", getString(R.string.popup_cancel))
        popUpFragment.title = title
        popUpFragment.line = true
        popUpFragment.message = message
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    // Dismisses the dialog first whatever the tag. Single-page saves pass a null callback and keep
    // the default justBack true, so success leaves the screen. For example, if cleansing is saved
    // and massage is not, saveMassageData(null) runs, stops remote config and navigates back.
    fun onNeedSaveDialogButtonClick(dialog: DialogFragment, tag: String) {
        dialog.dismissAllowingStateLoss()
        if (tag == "positive") {
            showFullScreenLoading()
            if (checkCleansingIfSaved && !checkMassageIfSaved) {
                saveMassageData(null)
            } else if (checkMassageIfSaved && !checkCleansingIfSaved) {
                saveCleansingData(null)
            } else {
                saveCleansingData(object : BleWriteCallback() {
                    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                        saveMassageData(null)
                    }

                    override fun onWriteFailure(exception: BleException?) {
                    }
                },false)
            }
        } else if (tag == "negative") {
            globalLunaFamilySettingsMassageModeFragment?.stopRemoteConfig()
            globalLunaFamilySettingsCleansingModeFragment?.stopRemoteConfig()
            navigateBack()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Refreshes the flags the need-save dialog relies on; the dialog is shown only when at
        // least one page is unsaved.
        checkCleansingIfSaved = globalLunaFamilySettingsCleansingModeFragment?.checkIfSaved()?:true
        checkMassageIfSaved = globalLunaFamilySettingsMassageModeFragment?.checkIfSaved()?:true
        if (checkCleansingIfSaved && checkMassageIfSaved) {
            globalLunaFamilySettingsMassageModeFragment?.stopRemoteConfig()
            globalLunaFamilySettingsCleansingModeFragment?.stopRemoteConfig()
            navigateBack()
        } else {
            showNeedSaveDialog(getString(R.string.custom_mode_setting_hint_title), getString(R.string.luna_try_now_popup))
        }
    }

    // Writes through the cleansing page's onSaveClicked. On success it stops remote config,
    // forwards to callback, then navigates back if justBack. On failure a popup appears only if
    // the exception has a description and a context is attached; then loading is hidden and the
    // failure is forwarded.
    private fun saveCleansingData(callback: BleWriteCallback?,justBack: Boolean=true) {
        globalLunaFamilySettingsCleansingModeFragment?.onSaveClicked(
                object : BleWriteCallback() {
                    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                        globalLunaFamilySettingsCleansingModeFragment?.stopRemoteConfig()
                        callback?.onWriteSuccess(current, total, justWrite)
                        if (justBack) {
                            navigateBack()
                        }
                    }

                    override fun onWriteFailure(exception: BleException?) {
                        exception?.description?.let { description ->
                            context?.let {
                                showMessage(it.getString(R.string.popup_error), description)
                            }
                        }
                        hideFullScreenLoading()
                        callback?.onWriteFailure(exception)
                    }
                }
        )
    }

    // Same flow as saveCleansingData but through the massage page's saveData; when there is no
    // massage page the call is skipped and callback never runs.
    fun saveMassageData(callback: BleWriteCallback?,justBack: Boolean = true) {
        globalLunaFamilySettingsMassageModeFragment?.saveData(
                object : BleWriteCallback() {
                    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                        globalLunaFamilySettingsMassageModeFragment?.stopRemoteConfig()
                        callback?.onWriteSuccess(current, total, justWrite)
                        if (justBack) {
                            navigateBack()
                        }
                    }

                    override fun onWriteFailure(exception: BleException?) {
                        exception?.description?.let { description ->
                            showMessage(getString(R.string.popup_error), description)
                        }
                        hideFullScreenLoading()
                        callback?.onWriteFailure(exception)
                    }
                }
        )
    }

    // Deferred until resumed, so a write result that arrives while paused pops the back stack only
    // once the fragment is resumed again.
    private fun navigateBack() {
        lifecycleScope.launchWhenResumed {
            popBackStack()
        }
    }

    // Unregisters the view-model monitor and clears any loading overlay before the view goes away.
    override fun onDestroyView() {
        mViewModelGlobal.unregisterMonitor()
        hideFullScreenLoading()
        super.onDestroyView()
    }


}
