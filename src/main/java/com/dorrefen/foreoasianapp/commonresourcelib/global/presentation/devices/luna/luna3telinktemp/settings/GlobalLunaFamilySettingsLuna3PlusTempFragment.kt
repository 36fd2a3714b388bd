/*
 * Hosts the Luna settings screen, which puts the cleansing-mode child fragment in a non-swipeable
 * pager and writes unsaved mode changes to the device over BLE. The fragment reads a Device from
 * its arguments, hands it to the view model, and observes error, connection and battery events
 * from it. Save and back actions ask each child fragment whether it is saved, store the answers in
 * two shared flags, and chain the needed BLE writes through wrapper callbacks. The wrappers stop
 * the child's remote config and may pop the screen. Popups share one PopUpFragment field that each
 * dialog replaces.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3telinktemp.settings

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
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
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.DeviceButtonsAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.settings.GlobalLunaFamilySettingsMassageModeFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.settings.GlobalLunaSettingsModeAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.DoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.Else
import com.dorrefen.foreoasianapp.commonresourcelib.utils.NotDoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

class GlobalLunaFamilySettingsLuna3PlusTempFragment : BaseFragment() {
    /**
     * Assigned in onViewCreated before the device argument is read, so onDestroyView can call
     * unregisterMonitor even when the argument was missing.
     */
    private lateinit var mViewModelGlobal: GlobalLunaFamilySettingsLuna3PlusTempViewModel

    /**
     * Set only when the "device" argument holds a Device; the listeners and observers that read it
     * are installed only in that case.
     */
    private lateinit var device: Device
    /**
     * Nullable, and every use goes through ?. so a missing fragment is skipped; checkIfSaved falls
     * back to true, which counts a missing fragment as saved.
     */
    private var globalLunaFamilySettingsMassageModeFragment: GlobalLunaFamilySettingsMassageModeFragment? = null
    private var globalLunaFamilySettingsCleansingModeFragment: GlobalLunaFamilySettingsCleansingModeLuna3PlusTempFragment? = null
    /**
     * Parsed bundled data passed into the cleansing child fragment; stays null if parsing returns
     * null.
     */
    private var luna4MassageBean: Luna4MassageBean? = null
    private var lunaMini4MassageBean: Luna4MassageBean? = null
    private var deviceCleansingImages: List<Int>? = null
    private var deviceColor: Int = 0
    /**
     * Replaced by each dialog helper, so isAdded in showMessage only sees the most recently
     * created popup.
     */
    private var popUpFragment: PopUpFragment = PopUpFragment.newInstance(this::onDialogButtonClick)

    override fun initLayoutResId(): Int = R.layout.global_luna_family_settings_luna3plus_temp_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)

        mViewModelGlobal = ViewModelProvider(this, viewModelFactory)
            .get(GlobalLunaFamilySettingsLuna3PlusTempViewModel::class.java)

        // A missing argument or one that is not a Device skips the whole setup chain and only
        // shows the app-problem error popup.
        arguments?.getSerializable("device")
            ?.let { it as? Device }
            ?.let {
                device = it
                // Runs before initUI because the cleansing fragment is created with
                // luna4MassageBean and would otherwise get null.
                initLuna4MassageBean()
                // The view model needs the device before readBatteryLevel and before the observers
                // receive its events.
                mViewModelGlobal.initDevice(device)
                initUI()
                setListeners()
                setObservers()
                mViewModelGlobal.readBatteryLevel()
                // Stores true under a key made of the page prefix plus the device MAC, so the flag
                // is tracked separately for each device.
                CommonPreferencesUtil.saveValue(
                    DeviceButtonsAdapter.PAGE_LUNA_START_SETTINGS_NO_FIRST + device.mac,
                    true
                )
            }
            ?: showMessage(
                getString(R.string.popup_error),
                getString(R.string.error_app_problem)
            )
    }

    private fun initLuna4MassageBean() {
        // Loads the data stored under the Luna 4 Plus settings page key and maps it to
        // Luna4MassageBean. When data is found, ledLevel is replaced with three fixed four-value
        // entries and ignores what the parsed data held.
        luna4MassageBean = GsonUtil.jsonToBean(
            Luna3PlusTempDataParseUtils.getLuna4PlusData(
                requireContext(),
                DeviceNavigateUtils.PAGE_SETTINGS_LUNA_4_PLUS
            )?.value,
            Luna4MassageBean::class.java
        )?.apply { ledLevel = listOf(listOf(1000, 0, 10, 0), listOf(1000, 0, 50, 0), listOf(1000, 0, 100, 0)) }
    }

    private fun initUI() {
        val fragmentList = ArrayList<Fragment>()
        requireView().findViewById<RadioButton>(R.id.rb_massage_mode).text =
            getString(R.string.luna4_massage_mode)
        requireView().findViewById<RadioGroup>(R.id.rg_settings_mode).visibility = View.VISIBLE
        requireView().findViewById<RadioGroup>(R.id.rg_settings_mode).visibility = View.GONE

        globalLunaFamilySettingsCleansingModeFragment =
            GlobalLunaFamilySettingsCleansingModeLuna3PlusTempFragment.instance(device, luna4MassageBean)
        // The pager holds only this cleansing fragment, so its single page is at index 0.
        fragmentList.add(globalLunaFamilySettingsCleansingModeFragment as Fragment)

        requireView().findViewById<ViewPager2>(R.id.vp2).adapter =
            GlobalLunaSettingsModeAdapter(
                childFragmentManager,
                lifecycle,
                fragmentList
            )
        // Swiping is turned off, so the page changes only through setCurrentItem in the
        // radio-group listener.
        requireView().findViewById<ViewPager2>(R.id.vp2).isUserInputEnabled = false
    }

    private fun setListeners() {
        // The title text comes from the "function_name_key" argument, which may be null, and is
        // passed through getUiStringText.
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.text =
            getUiStringText(arguments?.getString("function_name_key"))
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.isAllCaps = true
        // The toolbar back arrow goes through onBackPressed, so the unsaved-changes check runs
        // there as it does for the system back action.
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
            onBackPressed()
        }

        requireView().findViewById<RadioGroup>(R.id.rg_settings_mode)
            .setOnCheckedChangeListener { _, checkedId ->
                if (checkedId == R.id.rb_cleansing_mode) {
                    // Before showing the cleansing page, the other mode's remote config is
                    // stopped, and bold text marks the selected tab.
                    globalLunaFamilySettingsMassageModeFragment?.stopRemoteConfig()
                    requireView().findViewById<ViewPager2>(R.id.vp2).setCurrentItem(
                        0
                    )
                    requireView().findViewById<RadioButton>(R.id.rb_cleansing_mode).paint.isFakeBoldText =
                        true
                    requireView().findViewById<RadioButton>(R.id.rb_massage_mode).paint.isFakeBoldText =
                        false
                } else if (checkedId == R.id.rb_massage_mode) {
                    globalLunaFamilySettingsCleansingModeFragment?.stopRemoteConfig()
                    requireView().findViewById<ViewPager2>(R.id.vp2).setCurrentItem(
                        1
                    )
                    requireView().findViewById<RadioButton>(R.id.rb_cleansing_mode).paint.isFakeBoldText =
                        false
                    requireView().findViewById<RadioButton>(R.id.rb_massage_mode).paint.isFakeBoldText =
                        true
                }
            }
        //save按钮的点击监听
        requireView().findViewById<TextView>(R.id.button_save).setSafeOnClickListener {
            // Device readiness is read once per click. Both the save path and the disconnected
            // message depend on this one value.
            val readyOrGettingReady = mViewModelGlobal.isReadyOrGettingReady()
            val elseBranch: Else = if (readyOrGettingReady) {
                //显示loading界面
                showFullScreenLoading()
                // Results are stored in the shared fields, not in locals, in the same way as
                // onBackPressed. A missing child fragment counts as saved.
                checkCleansingIfSaved = globalLunaFamilySettingsCleansingModeFragment?.checkIfSaved() ?: true
                checkMassageIfSaved = globalLunaFamilySettingsMassageModeFragment?.checkIfSaved() ?: true
                // Nothing to write: the loading overlay is removed and the success popup with its
                // OK button is shown, with no BLE traffic.
                if (checkCleansingIfSaved && checkMassageIfSaved) {
                    //两个模式都已保存，直接提示保存成功
                    hideFullScreenLoading()
                    showMessage(
                        getString(R.string.custom_mode_setting_hint_title),
                        getString(R.string.luna_setting_save_success_new, device.showName),
                        true
                    )
                    return@setSafeOnClickListener
                }
                //有未保存的模式，先保存（不退出页面）
                when {
                    // Each save here passes justBack = false so the screen stays open. Example:
                    // cleansing saved (true) and massage unsaved (false) writes only massage data.
                    checkCleansingIfSaved && !checkMassageIfSaved ->
                        saveMassageData(object : BleWriteCallback() {
                            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                                hideFullScreenLoading()
                                showMessage(
                                    getString(R.string.custom_mode_setting_hint_title),
                                    getString(R.string.luna_setting_save_success_new, device.showName),
                                    true
                                )
                            }

                            override fun onWriteFailure(exception: BleException?) {
                                hideFullScreenLoading()
                            }
                        }, false)
                    // Cleansing unsaved and massage saved writes only the cleansing data.
                    !checkCleansingIfSaved && checkMassageIfSaved ->
                        saveCleansingData(object : BleWriteCallback() {
                            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                                hideFullScreenLoading()
                                showMessage(
                                    getString(R.string.custom_mode_setting_hint_title),
                                    getString(R.string.luna_setting_save_success_new, device.showName),
                                    true
                                )
                            }

                            override fun onWriteFailure(exception: BleException?) {
                                hideFullScreenLoading()
                            }
                        }, false)
                    else ->
                        saveCleansingData(object : BleWriteCallback() {
                            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                                saveMassageData(object : BleWriteCallback() {
                                    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                                        hideFullScreenLoading()
                                        showMessage(
                                            getString(R.string.custom_mode_setting_hint_title),
                                            getString(R.string.luna_setting_save_success_new, device.showName),
                                            true
                                        )
                                    }

                                    override fun onWriteFailure(exception: BleException?) {
                                        hideFullScreenLoading()
                                    }
                                }, false)
                            }

                            override fun onWriteFailure(exception: BleException?) {
                                hideFullScreenLoading()
                            }
                        }, false)
                }
                // The ready branch produces NotDoElse and the not-ready branch produces DoElse.
                // The elseLet block below is attached to whichever one was built.
                NotDoElse(readyOrGettingReady)
            } else {
                DoElse(readyOrGettingReady)
            }
            //设备未就绪时提示断开连接
            elseBranch.elseLet {
                showMessage(
                    getString(R.string.popup_error),
                    getString(R.string.error_device_disconnected)
                )
            }
        }
    }

    private fun setObservers() {
        // Any error string from the view model goes into the shared popup. showMessage shows it
        // only while resumed and only if no popup is already added.
        mViewModelGlobal.errorMessageEvent.observe(viewLifecycleOwner) {
            showMessage(
                getString(R.string.popup_error),
                it
            )
        }

        mViewModelGlobal.connectionStateEvent.observe(viewLifecycleOwner,
            Observer { viewState ->
                render(viewState)
            })
        // A state with a null batteryLevel is ignored, so the toolbar keeps what it last showed.
        mViewModelGlobal.batteryViewState.observe(viewLifecycleOwner) { it ->
            it.batteryLevel?.let { it -> render(it) }
        }
    }

    private fun render(batteryLevel: BatteryLevel) {
        // Unknown shows the not-available battery state. Value shows the level and also writes it
        // to a static field on GlobalAllDevicesFragment, so other screens can read the last
        // reading.
        when (batteryLevel) {
            is BatteryLevel.Unknown -> requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.setNotAvailableState()
            is BatteryLevel.Value -> {
                requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.setBatteryLevel(batteryLevel.batteryLevel)
                GlobalAllDevicesFragment.BATTERY_LEVEL = batteryLevel.batteryLevel
            }
        }
    }

    private fun render(state: ConnectionViewState) {
        // Only Disconnected reacts. Other connection states leave the screen unchanged.
        if (state.connectionState == ConnectionState.Disconnected) {
            showDisconnectedMessage(
                getString(R.string.popup_error),
                getString(R.string.error_device_disconnected)
            )
        }
    }

    private fun showMessage(title: String, message: String, isSaveSuccessNotice: Boolean = false) {
        // launchWhenResumed holds the popup until the fragment is resumed, so a BLE callback that
        // fires while paused still shows its message after resume. The isAdded check keeps a
        // second popup from stacking on one that is already visible.
        lifecycleScope.launchWhenResumed {
            if (!popUpFragment.isAdded) {
                popUpFragment = PopUpFragment.newInstance(this@GlobalLunaFamilySettingsLuna3PlusTempFragment::onDialogButtonClick)
                popUpFragment.dialogBasic(title, message)
                if (isSaveSuccessNotice) {
                    // Only the save-success popup gets the "ok" button. onDialogButtonClick
                    // dismisses the dialog when that tag is clicked.
                    popUpFragment.addButton1("ok", getString(R.string.custom_mode_got_it))
                }
                popUpFragment.show(childFragmentManager, "PopUpFragment")
            }
        }
    }

    private fun showDisconnectedMessage(title: String, message: String) {
        // Unlike showMessage, this shows at once without the resumed or isAdded checks, and turns
        // off cancel so back or an outside tap cannot dismiss it.
        popUpFragment = PopUpFragment.newInstance(this::onDialogDisconnectedButtonClick)
        popUpFragment.dialogBasic(title, message)
        popUpFragment.show(childFragmentManager, "PopUpFragment")
        popUpFragment.isCancelable = false
    }

    private fun onDialogButtonClick(
        dialog: DialogFragment,
        tag: String,
    ) = when (tag) {
        "ok" -> dialog.dismissAllowingStateLoss()
        else -> Unit
    }

    private fun onDialogDisconnectedButtonClick(
        dialog: DialogFragment,
        tag: String,
    ) = when (tag) {
        "ok" -> {
            dialog.dismissAllowingStateLoss()
            navigateBack()
        }
        else -> Unit
    }

    /**
     * Offers save or cancel after back was pressed with unsaved changes. The handler reads the
     * flags that onBackPressed stored just before.
     */
    fun showNeedSaveDialog(title: String, message: String) {
        popUpFragment = PopUpFragment.newInstance(this::onNeedSaveDialogButtonClick)
        popUpFragment.addButton1("positive", getString(R.string.save))
        popUpFragment.addButton3("negative", getString(R.string.popup_cancel))
        popUpFragment.title = title
        popUpFragment.line = true
        popUpFragment.message = message
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    private fun onNeedSaveDialogButtonClick(
        dialog: DialogFragment,
        tag: String,
    ) {
        // Any button dismisses the dialog first, with state loss allowed, before the chosen action
        // runs.
        dialog.dismissAllowingStateLoss()
        when (tag) {
            "positive" -> {
                showFullScreenLoading()
                when {
                    // These saves keep the default justBack = true, so the screen pops once the
                    // last write succeeds. hideLoadingOnFailure does nothing on success, and the
                    // overlay is removed later by onDestroyView.
                    checkCleansingIfSaved && !checkMassageIfSaved ->
                        saveMassageData(hideLoadingOnFailure())
                    checkMassageIfSaved && !checkCleansingIfSaved ->
                        saveCleansingData(hideLoadingOnFailure())
                    else ->
                        saveCleansingData(object : BleWriteCallback() {
                            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                                saveMassageData(hideLoadingOnFailure())
                            }

                            override fun onWriteFailure(exception: BleException?) {
                                hideFullScreenLoading()
                            }
                        }, false)
                }
            }
            "negative" -> {
                // Cancel drops unsaved changes: both children's remote config is stopped and the
                // screen pops.
                globalLunaFamilySettingsMassageModeFragment?.stopRemoteConfig()
                globalLunaFamilySettingsCleansingModeFragment?.stopRemoteConfig()
                navigateBack()
            }
            else -> Unit
        }
    }

    /**
     * Shared between the save button, onBackPressed and the need-save dialog. They stay true until
     * a save or back action reads the children.
     */
    var checkCleansingIfSaved: Boolean = true
    var checkMassageIfSaved: Boolean = true
    override fun onBackPressed() {
        // The base handler runs first, before the saved-state checks decide whether to leave or
        // ask.
        super.onBackPressed()
        checkCleansingIfSaved = globalLunaFamilySettingsCleansingModeFragment?.checkIfSaved() ?: true
        checkMassageIfSaved = globalLunaFamilySettingsMassageModeFragment?.checkIfSaved() ?: true
        if (checkCleansingIfSaved && checkMassageIfSaved) {
            globalLunaFamilySettingsMassageModeFragment?.stopRemoteConfig()
            globalLunaFamilySettingsCleansingModeFragment?.stopRemoteConfig()
            navigateBack()
        } else {
            //如果两个模式都有没保存的，需要先保存一下，再退出
            showNeedSaveDialog(getString(R.string.custom_mode_setting_hint_title), getString(R.string.luna_try_now_popup))
        }
    }

    // <editor-fold desc="Helper">
    private fun saveCleansingData(callback: BleWriteCallback?, justBack: Boolean = true) {
        // The wrapper stops the child's remote config before it forwards success, then pops the
        // screen when justBack is true. On failure a non-null exception description is shown in an
        // error popup before the caller's failure handler runs.
        globalLunaFamilySettingsCleansingModeFragment?.onSaveClicked(object : BleWriteCallback() {
            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                globalLunaFamilySettingsCleansingModeFragment?.stopRemoteConfig()
                callback?.onWriteSuccess(current, total, justWrite)
                if (justBack) navigateBack()
            }

            override fun onWriteFailure(exception: BleException?) {
                exception?.description?.let { description ->
                    showMessage(getString(R.string.popup_error), description)
                }
                callback?.onWriteFailure(exception)
            }
        })
    }

    private fun saveMassageData(callback: BleWriteCallback?, justBack: Boolean = true) {
        // Same wrapping as saveCleansingData, but the write starts through the massage child's
        // saveData. If that child is null nothing is written and no callback runs.
        globalLunaFamilySettingsMassageModeFragment?.saveData(object : BleWriteCallback() {
            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                globalLunaFamilySettingsMassageModeFragment?.stopRemoteConfig()
                callback?.onWriteSuccess(current, total, justWrite)
                if (justBack) navigateBack()
            }

            override fun onWriteFailure(exception: BleException?) {
                exception?.description?.let { description ->
                    showMessage(getString(R.string.popup_error), description)
                }
                callback?.onWriteFailure(exception)
            }
        })
    }

    private fun navigateBack() {
        // The pop is held until the fragment is resumed, so a BLE success callback that arrives
        // while paused pops only after resume.
        lifecycleScope.launchWhenResumed { popBackStack() }
    }

    /**
     * Used where success needs no extra step in the caller. On success, the wrapper's navigateBack
     * ends the screen.
     */
    private fun hideLoadingOnFailure() = object : BleWriteCallback() {
        override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
        }

        override fun onWriteFailure(exception: BleException?) {
            hideFullScreenLoading()
        }
    }
    // </editor-fold>

    override fun onDestroyView() {
        // Runs before super.onDestroyView. hideFullScreenLoading clears an overlay left by a save
        // path that ended by navigating away.
        mViewModelGlobal.unregisterMonitor()
        hideFullScreenLoading()
        super.onDestroyView()
    }
}
