/*
 * Fragment for a device's offline settings: motor level, basic or pro intensity, auto-close time,
 * battery and connection state. onViewCreated gets the view model, initialises it with the device
 * and action data, then builds the UI, wires listeners and subscribes to observers. Listeners
 * write each user change straight into the view model's bean, while deviceDataShowLiveData pushes
 * a bean back that fills the controls. Saving shows a loading overlay and pops the back stack once
 * the view model reports completion. All pop-ups share the single popUpFragment field, which each
 * new message replaces.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family.offline_settings

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.bumptech.glide.Glide
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.BigMinusValuePlusView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.DynamicColorRadioButton
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductPropertyFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible

class GlobalBearFamilyOfflineSettingsFragment : BaseFragment() {

  private lateinit var mViewModelGlobal: GlobalBearFamilyOfflineSettingsViewModel

  /**
   * Holds the most recently shown dialog; showMessage and showDisconnectedMessage replace it, so
   * the isVisible check there can dismiss the previous one first.
   */
  private var popUpFragment: PopUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)

  private val args: GlobalBearFamilyOfflineSettingsFragmentArgs by navArgs()

  /**
   * Lazy, so the navigation arguments are read only on first use rather than at construction.
   */
  internal val device: Device by lazy { args.device }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setHandleBackPressedEnable(true)

    mViewModelGlobal =
      ViewModelProvider(this, viewModelFactory)[GlobalBearFamilyOfflineSettingsViewModel::class.java]

    // The listeners and observers set up below read and write mViewModelGlobal.bean, so the view
    // model must be assigned and initialised before them.
    mViewModelGlobal.init(device, args.actionData)

    initUI()
    setListeners()
    setObservers()

  }

  override fun initLayoutResId(): Int {
    return R.layout.global_bear_family_offline_settings_fragment
  }

  private fun initUI() {
    val deviceColor = resources.getColor(R.color.lightCyan, null)
    requireView().findViewById<DynamicColorRadioButton>(R.id.radio_button_basic)
      .setSelectedColor(deviceColor)
    requireView().findViewById<DynamicColorRadioButton>(R.id.radio_button_pro)
      .setSelectedColor(deviceColor)

    // ppc is null when there is no context or nothing is stored for the product id, and Glide is
    // then given a null image.
    val ppc = context?.let { it.readProductPropertyFromLocal(device.osProductId) }

    Glide.with(requireContext())
      .load(ppc?.productImage)
      .into(requireView().findViewById<ImageView>(R.id.img_device))

    val layerDrawable =
      requireView().findViewById<AppCompatSeekBar>(R.id.view_action_seek_bar).progressDrawable as LayerDrawable
    // Tints layer index 2 of the seek bar's progress drawable; the cast and index require a
    // LayerDrawable with at least three layers.
    layerDrawable.getDrawable(2).colorFilter = PorterDuffColorFilter(deviceColor, PorterDuff.Mode.SRC_IN)
    requireView().findViewById<AppCompatSeekBar>(R.id.view_action_seek_bar).thumb.colorFilter =
      PorterDuffColorFilter(deviceColor, PorterDuff.Mode.SRC_IN)

    // Matches seek bar progress 0, which the listener maps to 60, shown as 60 / 60 = 1 minute.
    requireView().findViewById<AppCompatTextView>(R.id.view_text_current_level).text =
      "1${getString(R.string.luna3_massage_min)}"
  }

  private fun setListeners() {
    requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.text = getUiStringText(args.functionNameKey)
    requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.isAllCaps = true
    requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
      navigateBack()
    }

    // Every value from the controller becomes the bean's motorLevel; on second-version devices a
    // value of 0 also turns motorState off and any other value turns it on.
    requireView().findViewById<BigMinusValuePlusView>(R.id.view_action_t_sonic_controller).listener = {
      mViewModelGlobal.bean.motorLevel = it
      if (mViewModelGlobal.bean.isSecondVersion) mViewModelGlobal.bean.motorState = it != 0
    }

    requireView().findViewById<RadioGroup>(R.id.radio_group_intensity)
      .setOnCheckedChangeListener { group, checkedId ->
        mViewModelGlobal.bean.isBearSeriesProMode = checkedId == R.id.radio_button_pro
      }

    requireView().findViewById<AppCompatTextView>(R.id.view_action_pro_is_what).setOnClickListener {
      showMessage(
        getString(R.string.custom_mode_setting_hint_title),
        getString(R.string.bear_basic_pro_mode)
      )
    }

    requireView().findViewById<AppCompatSeekBar>(R.id.view_action_seek_bar)
      .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
          // Progress maps to 60 plus 30 per step, for example progress 1 gives 90, shown as 1.5,
          // and progress 2 gives 120, shown as 2.
          val autoCloseTime = 60 + progress * 30
          val string = if (autoCloseTime % 60 == 0) {
            "${autoCloseTime / 60}"
          } else {
            "${autoCloseTime / 60f}"
          }
          requireView().findViewById<AppCompatTextView>(R.id.view_text_current_level).text =
            string + getString(R.string.luna3_massage_min)
          // fromUser is not checked, so a programmatic progress change from showAutoCloseTime also
          // writes the value back into the bean.
          mViewModelGlobal.bean.autoCloseTime = autoCloseTime

        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {}

      })

    requireView().findViewById<TextView>(R.id.button_save).setOnClickListener {
      onSaveButtonClicked()
    }
  }

  private fun setObservers() {
    mViewModelGlobal.errorMessageEvent.observe(viewLifecycleOwner) {
      showMessage(
        getString(R.string.popup_error),
        getString(R.string.error_app_problem)
      )
    }

    mViewModelGlobal.deviceDataShowLiveData.observe(viewLifecycleOwner) {
      showDeviceData(it)
    }
  }

  private fun showDeviceData(bean: BearFamilyOfflineSettingsBean) {
    requireView().findViewById<BigMinusValuePlusView>(R.id.view_action_t_sonic_controller)
      .valueList = bean.motorLevelRange

    // The auto-close controls exist only for devices that are not the first version, so the time
    // is applied to the seek bar only then.
    if (!bean.isFirstVersion) {
      val group = requireView().findViewById<Group>(R.id.group_new_bear_version)
      group.setVisible(true)
      // set auto close time
      showAutoCloseTime(bean.autoCloseTime)

    }

    showBattery(bean.batteryLevel)
    showBasicOrProMode(bean.isBearSeriesProMode)
    showMotorLevel(bean.motorState, bean.motorLevel)

    // A disconnected device triggers the pop-up whose ok button also leaves this screen.
    observeConnectionState(bean.isConnection)
  }

  private fun showAutoCloseTime(autoCloseTime: Int) {
    // seek bar steps are 30 units, starting at 60
    val progress = (autoCloseTime - 60) / 30
    requireView().findViewById<AppCompatSeekBar>(R.id.view_action_seek_bar).progress = progress
  }

  private fun showMotorLevel(motorState: Boolean, motorLevel: Int) {
    if (motorState) {
      requireView().findViewById<BigMinusValuePlusView>(R.id.view_action_t_sonic_controller).setDefaultValue(motorLevel)
    } else {
      requireView().findViewById<BigMinusValuePlusView>(R.id.view_action_t_sonic_controller).setDefaultValue(0)
      // With the motor off the controller shows 0, but on devices that are not the second version
      // the bean still keeps the received level.
      if (!mViewModelGlobal.bean.isSecondVersion) mViewModelGlobal.bean.motorLevel = motorLevel
    }
  }

  private fun showBasicOrProMode(bearSeriesProMode: Boolean) {
    if (bearSeriesProMode) {
      requireView().findViewById<RadioGroup>(R.id.radio_group_intensity).check(R.id.radio_button_pro)
    } else {
      requireView().findViewById<RadioGroup>(R.id.radio_group_intensity).check(R.id.radio_button_basic)
    }
  }

  private fun showBattery(batteryLevel: BatteryLevel) {
    if (batteryLevel is BatteryLevel.Value) {
      requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.setBatteryLevel(batteryLevel.batteryLevel)
      // Also stores the level in a static field on GlobalAllDevicesFragment, shared with that
      // screen.
      GlobalAllDevicesFragment.BATTERY_LEVEL = batteryLevel.batteryLevel

    } else {
      // Any battery state other than a value shows the not-available state.
      requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.setNotAvailableState()
    }
  }

  private fun observeConnectionState(connection: Boolean) {
    if (!connection) {
      showDisconnectedMessage(
        getString(R.string.popup_error),
        getString(R.string.error_device_disconnected)
      )
    }
  }

  private fun onSaveButtonClicked() {
    showFullScreenLoading()
    // The save callback may arrive while the fragment is not resumed; launchWhenResumed delays
    // hiding the overlay and popping the back stack until it is.
    mViewModelGlobal.saveSetToDevice {
      lifecycleScope.launchWhenResumed {
        hideFullScreenLoading()
        navigateBack()
      }
    }
  }

  internal fun showMessage(title: String, message: String) {
    // Dismisses a dialog that is still showing before replacing it, so only one pop-up is visible
    // at a time.
    if (popUpFragment.isVisible) popUpFragment.dismissAllowingStateLoss()

    popUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
    popUpFragment.dialogBasic(title, message)
    popUpFragment.isCancelable = false
    popUpFragment.show(childFragmentManager, "PopUpFragment")
  }

  internal fun onDialogButtonClick(dialog: DialogFragment, tag: String) {
    // Only the ok tag dismisses the dialog; any other tag is ignored and the dialog stays open.
    if (tag.compareTo("ok") == 0) {
      dialog.dismissAllowingStateLoss()
    }
  }

  private fun showDisconnectedMessage(title: String, message: String) {
    if (popUpFragment.isVisible) popUpFragment.dismissAllowingStateLoss()

    popUpFragment = PopUpFragment.newInstance(::onDialogDisconnectedButtonClick)
    popUpFragment.dialogBasic(title, message)
    popUpFragment.isCancelable = false
    popUpFragment.show(childFragmentManager, "PopUpFragment")
  }

  internal fun onDialogDisconnectedButtonClick(dialog: DialogFragment, tag: String) {
    if (tag.compareTo("ok") == 0) {
      dialog.dismissAllowingStateLoss()
      // Unlike the ordinary message handler, ok here also leaves the screen, since the settings
      // cannot be used without a connection.
      navigateBack()
    }
  }

  /*
  * Override Methods
  * */

  override fun onBackPressed() {
    // The system back action pops the back stack the same way as the toolbar's left button.
    navigateBack()
  }

  /*
  * On Click methods
  * */

  private fun navigateBack() {
    findNavController().popBackStack()
  }
}
