/*
 * Resolves a generic Device to the BLE device object held by BluetoothProvider and routes
 * treatment, battery and command calls to it. Nearly every method first fetches that object
 * through getConnectedDevice and then branches on its runtime type. FaqCommon, Luna3, Luna3Plus
 * and BearCommon use their own methods; any other type falls back to a Telink path that sends raw
 * firmware command strings through writeCommand. startTreatment and startCommonTreatment keep
 * their launched coroutine in treatmentJob so stopTreatment can cancel it, and Bear motor, EMS and
 * first-use settings are delegated to SharedPreferencesManager.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.data.repository

import android.util.Log
import com.clj.fastble.callback.BleNotifyCallback
import com.dorrefen.bluetooth.BluetoothProvider
import com.dorrefen.bluetooth.CommonDevice
import com.dorrefen.bluetooth.DeviceDescription
import com.dorrefen.bluetooth.bear.Bear
import com.dorrefen.bluetooth.bear.BearCommon
import com.dorrefen.bluetooth.bear.BearMini
import com.dorrefen.bluetooth.fofo.Fofo
import com.dorrefen.bluetooth.luna3.Luna3Common
import com.dorrefen.bluetooth.luna3.luna3.Luna3
import com.dorrefen.bluetooth.luna3.luna3mini.LunaMini3
import com.dorrefen.bluetooth.luna3.luna3plus.Luna3Plus
import com.dorrefen.bluetooth.luna3.luna4.Luna4
import com.dorrefen.bluetooth.luna3.luna4.Luna4Common
import com.dorrefen.bluetooth.luna3.luna4.Luna4Plus
import com.dorrefen.bluetooth.luna3.luna4.LunaMini4
import com.dorrefen.bluetooth.luna3.lunasmart2.LunaSmart2
import com.dorrefen.bluetooth.luna3.lunasmart2.LunaSmart4
import com.dorrefen.bluetooth.ufo.Ufo
import com.dorrefen.bluetooth.ufo.UfoMini
import com.dorrefen.bluetooth.ufo2.Ufo2
import com.dorrefen.bluetooth.ufo2.Ufo2Mini
import com.dorrefen.common.model.CommonTreatmentActionDataItem
import com.dorrefen.common.model.CommonTreatmentEmsData
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.StepX
import com.dorrefen.common.model.Treatment
import com.dorrefen.faq.FaqCommon
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.CommonDeviceRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.SharedPreferencesManager
import com.renbetra.bluetooth.f1s.v1.F1Sv1
import com.renbetra.bluetooth.f1s.v2.F1Sv2
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named

class DefaultCommonDeviceRepository @Inject constructor(
  private val bluetoothProvider: BluetoothProvider,
  @Named("Global") private val sharedPreferencesManager: SharedPreferencesManager
) : CommonDeviceRepository {

  /**
   * Uses a hard cast, so it throws when the provider returns null or an object that is not a
   * CommonDevice. It is internal so that startCommonTreatmentRoutine can reach the same device
   * object.
   */
  internal fun getConnectedDevice(device: Device): CommonDevice {
    return bluetoothProvider.getDevice(device) as CommonDevice
  }

  /**
   * Branches are tested in order, so a device matching several types takes the first one.
   * Luna4Common and any unmatched type count as Telink, while FaqCommon, Luna3Common and
   * BearCommon ask the device itself.
   */
  override fun isTelinkVersion(device: Device): Boolean {
    return with(getConnectedDevice(device)) {
      when (this) {
        is FaqCommon -> isTelinkVersion()
        is Luna3Common -> isTelinkVersion()
        is Luna4Common -> true
        is BearCommon -> isTelinkVersion()
        else -> true
      }
    }
  }

  override fun registerDeviceDescriptionAndType(
    deviceName: String,
    bluetoothName: String
  ) {
    // If either name is empty, both the type registration and the description are skipped.
    if (deviceName.isNullOrEmpty() || bluetoothName.isNullOrEmpty()) return
    // Upper-casing with Locale.ENGLISH makes the match case-insensitive and independent of the
    // phone's default locale. For example, "Luna 4 Mini" becomes "LUNA 4 MINI" and maps to
    // LunaMini4. Several spellings, with or without spaces, map to one class, and an unknown name
    // yields null.
    val deviceType = when (bluetoothName?.uppercase(Locale.ENGLISH)) {
      "LUNA 3" -> Luna3::class
      "LUNA 4" -> Luna4::class
      "LUNA PLAYSMART2" -> LunaSmart2::class
      "LUNA 3 PLUS" -> Luna3Plus::class
      "LUNA 4 MINI" -> LunaMini4::class
      "LUNA 4 PLUS" -> Luna4Plus::class
      "UFO MINI 2" -> Ufo2Mini::class
      "FAQ 101" -> FaqCommon::class
      "FAQ 102" -> FaqCommon::class
      "FAQ 103" -> FaqCommon::class
      "UFO" -> Ufo::class
      "BEAR" -> Bear::class
      "FOFO" -> Fofo::class
      "UFO2" -> Ufo2::class
      "LUNA MINI 3" -> LunaMini3::class
      "LUNA MINI 4" -> LunaMini4::class
      "LUNA4" -> Luna4::class
      "UFO 2" -> Ufo2::class
      "LUNA 4 FOR MEN" -> Luna4::class
      "LUNA 3 MEN" -> Luna3::class
      "LUNA 4 MEN" -> Luna4::class
      "LUNA MINI3" -> LunaMini3::class
      "LUNA MINI4" -> LunaMini4::class
      "LUNA FOFO" -> Fofo::class
      "LUNA4PLUS" -> Luna4Plus::class
      "LUNA PLAY SMART2" -> LunaSmart2::class
      "LUNA3 PLUS" -> Luna3Plus::class
      "LUNA4 PLUS" -> Luna4Plus::class
      "BEAR MINI" -> BearMini::class
      "BEAR_MINI" -> BearMini::class  // Bear 型号存在两种格式：BEAR_MINI 和 BEAR MINI
      "LUNA4PLAYSMART" -> LunaSmart4::class
      "LUNA PLAY SMART" -> Fofo::class
      "LUNA 3 FOR MEN" -> Luna3::class  // Luna 3 For Men 和 Luna 3 Men 功能和Luna 3一样
      "FAQ101" -> FaqCommon::class
      "FAQ102" -> FaqCommon::class
      "FAQ103" -> FaqCommon::class
      "FAQ202" -> CommonDevice::class
      "UFO MINI" -> UfoMini::class
      "UFOMINI2" -> Ufo2Mini::class
      else -> null
    }

    // The type is registered under both the Bluetooth name and the product name, each upper-cased,
    // so a lookup by either name finds the same class.
    if (deviceType != null) {
      bluetoothProvider.registerDeviceType(
        bluetoothName.uppercase(Locale.ENGLISH),
        deviceType
      )
      bluetoothProvider.registerDeviceType(
        deviceName.uppercase(Locale.ENGLISH),
        deviceType
      )
      Log.d(
        "registerDeviceType",
        "prodTypeName=$deviceName -> bluetoothName=$bluetoothName -> Type=$deviceType"
      )
    }
    // Runs even when no type matched, so an unknown Bluetooth name still gets a description; the
    // second list holds one empty string.
    bluetoothProvider.addDeviceDescription(
      DeviceDescription(
        listOf(bluetoothName.uppercase(Locale.ENGLISH)),
        listOf("")
      )
    )
  }

  /**
   * Names here are registered exactly as written, without the upper-casing that
   * registerDeviceDescriptionAndType applies, and each one gets a type and a description in list
   * order.
   */
  private fun registerKnownBluetoothDevices() {
    val knownDevices = listOf(
      "F1s" to F1Sv1::class,
      "F1SV2X" to F1Sv2::class,
      "F1SV2A" to F1Sv2::class,
      "TianiHarmony" to CommonDevice::class,
      "F1SV2A" to CommonDevice::class,
      "TOR3" to CommonDevice::class
    )

    for ((bluetoothName, deviceType) in knownDevices) {
      bluetoothProvider.registerDeviceType(bluetoothName, deviceType)
      bluetoothProvider.addDeviceDescription(
        DeviceDescription(listOf(bluetoothName), listOf(""))
      )
    }
  }


  override suspend fun batteryLevelNotifications(
    device: Device,
    bleNotifyCallback: BleNotifyCallback
  ) {
    // The safe cast plus an explicit IllegalStateException makes a missing or non-CommonDevice
    // result fail with a message instead of a cast error; stopBatteryLevelNotifications follows
    // the same rule.
    val bearDevice = bluetoothProvider.getDevice(
      device = device
    ) as? CommonDevice
      ?: throw IllegalStateException("Failed to get device")
    bearDevice.batteryLevelNotifications(bleNotifyCallback)
  }

  override suspend fun stopBatteryLevelNotifications(device: Device) {
    val bearDevice = bluetoothProvider.getDevice(
      device = device
    ) as? CommonDevice
      ?: throw IllegalStateException("Failed to get device")
    bearDevice.stopBatteryLevelNotifications()
  }

  override fun saveMotorStateAndEMSLevel(motorState: Boolean, emsLevel: Int) {
    sharedPreferencesManager.saveBearMotorStateAndEMSLevel(motorState, emsLevel)
  }

  /**
   * The defaults are passed in as EMS level, then motor state, while the returned pair holds the
   * motor state first and the EMS level second, matching saveMotorStateAndEMSLevel.
   */
  override fun getMotorStateAndEMSLevel(
    defaultEmsLevel: Int,
    defaultMotorLevel: Boolean
  ): Pair<Boolean, Int> {
    return sharedPreferencesManager.getBearMotorStateAndEMSLevel(defaultEmsLevel, defaultMotorLevel)
  }

  override fun saveIsFirstTimeUsingDevice(deviceKey: String?, isFirstTime: Boolean) {
    sharedPreferencesManager.saveBearIsFirstTimeUsingDevice(deviceKey, isFirstTime)
  }

  override fun getIsFirstTimeUsingDevice(deviceKey: String?): Boolean {
    return sharedPreferencesManager.getBearIsFirstTimeUsingDevice(deviceKey)
  }

  /**
   * 直接使用 FW 下发的命令执行
   */
  private fun startMotorOnline(
    device: Device,
    command: String
  ) {
    writeCommand(device, command)
  }

  /**
   * 直接使用 FW 下发的命令执行
   */
  private fun stopMotorOnline(
    device: Device,
    stopCmd: String? = null
  ) {
    // A null stop command writes nothing; the EMS, RF and LED stop helpers below follow the same
    // null rule.
    stopCmd?.also {
      writeCommand(device, it)
    }
  }

  /**
   * 直接使用 FW 下发的命令执行
   */
  private fun startEMSOnline(
    device: Device,
    command: String
  ) {
    writeCommand(device, command)
  }

  /**
   * 直接使用 FW 下发的命令执行
   */
  private fun stopEMSOnline(
    device: Device,
    stopCmd: String? = null
  ) {
    stopCmd?.also {
      writeCommand(device, it)
    }
  }

  /**
   * 直接使用 FW 下发的命令执行
   */
  private fun startRfOnline(
    device: Device,
    command: String
  ) {
    writeCommand(device, command)
  }

  /**
   * 直接使用 FW 下发的命令执行
   */
  private fun stopRfOnline(
    device: Device,
    stopCmd: String? = null
  ) {
    stopCmd?.also {
      writeCommand(device, it)
    }
  }

  private fun stopLedOnline(
    device: Device,
    stopCmd: String? = null
  ) {
    stopCmd?.also {
      writeCommand(device, it)
    }
  }

  private fun writeCommand(
    device: Device,
    command: String
  ) {
    // An empty string sends nothing, so a blank command from treatment data is ignored.
    if (command.isEmpty()) {
      return
    }

    val connectedDevice = getConnectedDevice(device)
    // FAQ version D devices use writeCustomMode, other FAQ versions use writeModeControlMode, and
    // every non-FAQ device uses writeCustomMode. No callback is passed, so the write result is not
    // observed here.
    if (connectedDevice is FaqCommon) {
      if (connectedDevice.isVersionDDeviceVersion()) {
        connectedDevice.writeCustomMode(command, null)
      } else {
        connectedDevice.writeModeControlMode(command, null)
      }
    } else {
      connectedDevice.writeCustomMode(command, null)
    }
  }

  /**
   * Holds the job from the most recent startTreatment or startCommonTreatment call; each start
   * overwrites it.
   */
  var treatmentJob: Job? = null

  override suspend fun startTreatment(
    device: Device,
    pulsationEnabled: Boolean,
    microcurrentIntensityLevel: Int,
    preflightEMSLevels: CommonTreatmentEmsData,
    actionDataItem: CommonTreatmentActionDataItem,
    emsStopCMD: String,
    motorStopCMD: String
  ) {
    // coroutineScope suspends until the launched job finishes, so this call returns only when the
    // treatment ends or is cancelled. stopTreatment therefore has to run from another coroutine in
    // the meantime. For devices that are not BearCommon, the safe cast yields null and nothing
    // runs.
    coroutineScope {
      treatmentJob = launch {
        (getConnectedDevice(device) as? BearCommon)
          ?.startTreatment(pulsationEnabled, microcurrentIntensityLevel, preflightEMSLevels, actionDataItem)
      }
    }
  }

  override suspend fun stopTreatment(
    device: Device,
    emsStopCMD: String,
    motorStopCMD: String
  ) {
    // Cancels whichever job was stored last; if no treatment was started, the job is null and
    // nothing happens.
    treatmentJob?.cancel()
  }

  override suspend fun startCommonTreatment(
    device: Device,
    treatment: Treatment,
    startTime: Long
  ) {
    coroutineScope {
      // Passes this repository so the routine can call executeTreatmentStep and
      // getConnectedDevice. As in startTreatment, the call suspends until the routine finishes or
      // is cancelled.
      treatmentJob = launch {
        startCommonTreatmentRoutine(
          repository = this@DefaultCommonDeviceRepository,
          device = device,
          treatment = treatment,
          startTime = startTime
        )
      }
    }
  }

  /**
   * Runs motor and EMS first, then RF, then LED; the RF and LED parts act only on FaqCommon
   * devices. startCommonTreatmentRoutine calls this once per step per round.
   */
  override suspend fun executeTreatmentStep(
    device: Device,
    treatment: Treatment,
    step: StepX
  ) {
    // Motor and EMS for FW
    runMotorAndEmsCommand(device, treatment, step)

    // Rf for FW
    runRfCommand(device, treatment, step)
    // Led for FW
    runLedCommand(device, step)
  }

  /**
   * Checks FaqCommon, Luna3, Luna3Plus and BearCommon in that order and hands the step to the
   * first match. Bear devices also receive whether the subscription is active, and every other
   * type goes through executeTelinkMotorAndEms.
   */
  private fun runMotorAndEmsCommand(device: Device, treatment: Treatment, step: StepX) {
    val connectedDevice = getConnectedDevice(device)
    if (connectedDevice is FaqCommon) {
      connectedDevice.runMotorCommand(treatment, step)
      connectedDevice.runEmsCommand(treatment, step)
    } else if (connectedDevice is Luna3) {
      connectedDevice.executeTreatmentStep(treatment, step)
    } else if (connectedDevice is Luna3Plus) {
      connectedDevice.executeLuna3PlusTreatmentStep(device, treatment, step)
    } else if (connectedDevice is BearCommon) {
      connectedDevice.executeTreatmentStep(
        treatment = treatment,
        step = step,
        isSubscription = device.isSubscriptionActive()
      )
    } else {
      executeTelinkMotorAndEms(device, connectedDevice, treatment, step)
    }
  }

  private fun executeTelinkMotorAndEms(
    device: Device,
    bleDevice: CommonDevice,
    treatment: Treatment,
    step: StepX
  ) {
    // Only steps of type 2 send anything, and only on Telink-version devices; everything else is a
    // no-op.
    when (step.type) {
      2 -> {
        if (isTelinkVersion(device)) {
          // Motor
          if (step.motor?.execute?.intensity != 0) {
            val motorCommand = bleDevice.getTelinkMotorCommand(treatment, step)
            // When the device returns no command, nothing is written; the EMS branch below works
            // the same way.
            if (motorCommand != null) {
              startMotorOnline(device, motorCommand)
            }
          }
          // EMS
          if (step.ems?.execute?.intensity != 0) {
            val emsCommand = bleDevice.getTelinkEmsCommand(device, treatment, step)
            if (emsCommand != null) {
              startEMSOnline(device, emsCommand)
            }
          }
        }
      }
    }
  }

  private fun runRfCommand(device: Device, treatment: Treatment, step: StepX) {
    val connectedDevice = getConnectedDevice(device)
    if (connectedDevice is FaqCommon) {
      connectedDevice.runRfCommand(treatment, step)
    }
  }

  private fun runLedCommand(device: Device, step: StepX) {
    val connectedDevice = getConnectedDevice(device)
    if (connectedDevice is FaqCommon) {
      connectedDevice.runLedCommand(step)
    }
  }


  /**
   * Mirrors the dispatch order of runMotorAndEmsCommand, so each device type stops through the
   * same family of methods that started it. For FAQ devices all four channels are stopped, and the
   * LED stop gets true only for DeviceType.Faq101.
   */
  override suspend fun stopCommonTreatment(device: Device, treatment: Treatment) {
    val connectedDevice = getConnectedDevice(device)
    if (connectedDevice is FaqCommon) {
      connectedDevice.stopMotorCommand(treatment)
      connectedDevice.stopEmsCommand(treatment)
      connectedDevice.stopRfCommand(treatment)
      connectedDevice.stopLedCommand(device.deviceType == DeviceType.Faq101)
    } else if (connectedDevice is Luna3) {
      connectedDevice.stopLuna3Treatment(treatment)
    } else if (connectedDevice is Luna3Plus) {
      connectedDevice.stopLuna3PlusTreatment(treatment)
    } else if (connectedDevice is BearCommon) {
      connectedDevice.stopTreatment(treatment)
    } else {
      stopTelinkTreatment(device, connectedDevice, treatment)
    }
  }

  /**
   * Telink devices take their motor and EMS stop commands from the motor and ems fields, other
   * devices from motorOld and emsOld. A null anywhere in the chain means that channel gets no
   * write.
   */
  private fun stopTelinkTreatment(
    device: Device,
    bleDevice: CommonDevice,
    treatment: Treatment
  ) {
    // Motor
    stopMotorOnline(
      device, if (isTelinkVersion(device)) {
        treatment.advanced?.motor?.uuid?.stop
      } else {
        treatment.advanced?.motorOld?.uuid?.stop
      }
    )
    // EMS
    stopEMSOnline(
      device, if (isTelinkVersion(device)) {
        treatment.advanced?.ems?.uuid?.stop
      } else {
        treatment.advanced?.emsOld?.uuid?.stop
      }
    )
    // RF
    stopRfOnline(
      device,
      if (bleDevice is FaqCommon) {
        if (bleDevice.isVersionDDeviceVersion()) {
          treatment.rf?.uuid?.stop
        } else if (bleDevice.isVersionADeviceVersion()) {
          treatment.rfOld?.uuidVersionA?.stop
        } else {
          treatment.rfOld?.uuid?.stop
        }
      } else {
        treatment.rf?.uuid?.stop
      }
    )
    // Led
    stopLedOnline(
      device,
      if (bleDevice is FaqCommon) {
        // FAQ devices get a fixed LED stop string, chosen first by version D and then by
        // DeviceType.Faq101. Non-FAQ devices get null, so no LED write happens.
        if (bleDevice.isVersionDDeviceVersion()) {
          "0A7000"
        } else if (device.deviceType == DeviceType.Faq101) {
          "040403"
        } else {
          "040408"
        }
      } else {
        null
      }
    )
  }

  override fun getBleDevice(device: Device): CommonDevice {
    return getConnectedDevice(device)
  }

  /**
   * A Bear device needs the update unless isFirstVersion reports true; any other device falls back
   * to whether the Device model reports the Bear 2 series.
   */
  override fun isNeedUpdateMotorIntensity(device: Device): Boolean {
    val connectedDevice = getConnectedDevice(device)
    return if (connectedDevice is BearCommon) {
      !connectedDevice.isFirstVersion()
    } else {
      device.isBear2Series()
    }
  }

}
