/*
 * Backs a basic treatment settings screen by moving values both ways between a Treatment's steps
 * and a BasicTreatmentStatusBean. getBasicStatusFromLocal reads the first motor, ems and rf
 * execute values into a bean. setTreatmentData writes a bean back into every step, picks pattern
 * ids from pattern lists that depend on the device version, and saves the treatment through
 * ModifyOrSaveTreatmentCommandUseCase. First-version BearCommon devices may take a stored custom
 * motor level from BearRepository, but only when SharedPreferencesManager has a key for the device
 * MAC. getBasicList turns the regular section into sorted rows for display.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings

import android.content.Context

import com.dorrefen.bluetooth.bear.BearCommon
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.MyBasicTreatment
import com.dorrefen.common.model.Regular
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.model.treatment.BasicTreatmentStatusBean
import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.CommonDeviceRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.SharedPreferencesManager
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.BearRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FindTreatmentUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ModifyOrSaveTreatmentCommandUseCase

import javax.inject.Inject
import javax.inject.Named

/**
 * This class declares no mutable fields, so every method works on the Treatment, Device and bean
 * passed in, and callers see the in-place changes made to them.
 */
class GlobalBasicTreatmentSettingViewModel @Inject constructor(
    val context: Context,
    val commonDeviceRepository: CommonDeviceRepository,
    val bearRepository: BearRepository,
    private val modifyOrSaveTreatmentCommandUseCase: ModifyOrSaveTreatmentCommandUseCase,
    private val findTreatmentUseCase: FindTreatmentUseCase,
    @Named("Global") private val sharedPreferencesManager: SharedPreferencesManager,
) : BaseViewModel() {

    /**
     * A null treatment or a null regular section gives a new empty list, not null.
     */
    fun getBasicList(treatment: Treatment?): List<MyBasicTreatment> {
        treatment?.regular?.let { regular ->
            return toBasicList(regular). apply {
                // Rows are ordered by their sort value, and a list with one row is returned as
                // built. For example, a tsonic row with sort 2 and a light row with sort 1 come
                // back as light, then tsonic.
                if (size > 1) sortBy { it.sort }
            }
        }
        return mutableListOf()
    }

    /**
     * Adds one row for each part of regular that is present, with a fixed cellType: 0 for tsonic,
     * 1 for microcurrent, 2 for light and 3 for radioFrequency. Missing parts add no row, so the
     * list holds between zero and four rows.
     */
    private fun toBasicList(regular: Regular): MutableList<MyBasicTreatment> {
        return mutableListOf<MyBasicTreatment>().apply {
            regular.tsonic?.let {
                add(
                    MyBasicTreatment(
                        cellType = 0,
                        sort = it.sort,
                        tsonic = regular.tsonic
                    )
                )
            }
            regular.microcurrent?.let {
                add(
                    MyBasicTreatment(
                        cellType = 1,
                        sort = it.sort,
                        microcurrent = regular.microcurrent
                    )
                )
            }
            regular.light?.let {
                add(
                    MyBasicTreatment(
                        cellType = 2,
                        sort = it.sort,
                        light = regular.light
                    )
                )
            }
            regular.radioFrequency?.let {
                add(
                    MyBasicTreatment(
                        cellType = 3,
                        sort = it.sort,
                        radioFrequency = regular.radioFrequency
                    )
                )
            }
        }
    }

    /**
     * A null device gives false without calling the repository.
     */
    fun isTelinkVersion(device: Device?): Boolean {
        return device?.let { commonDeviceRepository.isTelinkVersion(it) } ?: false
    }

    /**
     * True only when the device is non-null, its BLE device is a BearCommon, and that BearCommon
     * reports itself as the first version.
     */
    fun isBearCommonFirstVersion(device: Device?): Boolean {
        device?.apply {
            return when (val bleDevice = commonDeviceRepository.getBleDevice(device)) {
                is BearCommon -> bleDevice.isFirstVersion()
                else -> false
            }
        }
        return false
    }

    /**
     * Returns null when the device is null or no motor-level key is stored for its MAC, so the
     * repository is asked only for a level that has been saved.
     */
    private suspend fun getBearMotorLevel(device: Device?): Int? {
        if (device != null)
            if (sharedPreferencesManager.hasBearSeriesMotorLevelKey(device.mac))
                return bearRepository.getCustomMotorLevel(device)
        return null
    }

    /**
     * Changes the passed treatment's steps in place, saves it, and returns the same object. A null
     * bean returns the treatment untouched and unsaved.
     */
    suspend fun setTreatmentData(
        basicTreatmentStatusBean: BasicTreatmentStatusBean?,
        treatment: Treatment?,
        device: Device?,
    )
            : Treatment? {

        // Telink devices read the pattern lists from motor, ems and rf, and other devices read
        // them from motorOld, emsOld and rfOld.
        val motors = if (isTelinkVersion(device)) {
            treatment?.regular?.tsonic?.motor?.pattern
        } else {
            treatment?.regular?.tsonic?.motorOld?.pattern
        }

        val ems = if (isTelinkVersion(device)) {
            treatment?.regular?.microcurrent?.ems?.pattern
        } else {
            treatment?.regular?.microcurrent?.emsOld?.pattern
        }

        val rfs = if (isTelinkVersion(device)) {
            treatment?.regular?.radioFrequency?.rf?.pattern
        } else {
            treatment?.regular?.radioFrequency?.rfOld?.pattern
        }

        // Each default is taken from the first step that has a default intensity for that channel,
        // so later steps' defaults are ignored.
        val defaultTsonicStrength =
            treatment?.steps?.firstOrNull { it.motor?.defaultValue?.intensity != null }
                ?.motor?.defaultValue?.intensity

        val defaultMicroCurrentStrength =
            treatment?.steps?.firstOrNull { it.ems?.defaultValue?.intensity != null }
                ?.ems?.defaultValue?.intensity

        val defaultRfStrength =
            treatment?.steps?.firstOrNull { it.rf?.defaultValue?.intensity != null }
                ?.rf?.defaultValue?.intensity

        if (basicTreatmentStatusBean == null) return treatment

        // These write into the caller's bean, and only when some step carries a default
        // intensity, so otherwise the bean's own defaults stay.
        defaultTsonicStrength?.apply { basicTreatmentStatusBean.defaultMotorIntensity = this }
        defaultMicroCurrentStrength?.apply { basicTreatmentStatusBean.defaultEmsIntensity = this }

        defaultRfStrength?.apply { basicTreatmentStatusBean.defaultRfIntensity = this }


        // A motor intensity of 0 forces a level of 0. Otherwise, a first-version Bear uses its
        // stored custom level, or null when none is stored. For example, intensity 3 with a stored
        // level of 5 gives 5, and intensity 3 with no stored key gives null, so the steps fall
        // back to 3.
        val bearMotorLevel: Int? = when {
            basicTreatmentStatusBean.motorIntensity == 0 -> 0
            isBearCommonFirstVersion(device) -> {
                getBearMotorLevel(device)
            }
            else -> null
        }

        // A field is overwritten only when the step already has a non-null value for it, so this
        // loop never adds an intensity or pattern that a step lacks.
        treatment?.steps?.forEach { step ->
            step.motor?.execute?.intensity?.let {

                // The device version is checked again for every step, so the repository is queried
                // once per step that has a motor intensity.
                if (isBearCommonFirstVersion(device)) {
                    step.motor?.execute?.intensity =
                        bearMotorLevel ?: basicTreatmentStatusBean.motorIntensity

                } else {
                    step.motor?.execute?.intensity = basicTreatmentStatusBean.motorIntensity
                }
            }

            // Pattern id 1 is preferred when the list offers it. Otherwise the first listed
            // pattern's id is used, and 1 is the fallback when the list is empty or null. For
            // example, ids [3, 5] give 3, and ids [2, 1] give 1.
            step.motor?.execute?.pattern?.let {
                when {
                    motors?.firstOrNull { it.patternId == 1 } != null -> {
                        step.motor?.execute?.pattern = 1
                    }
                    else -> {
                        val firstMotor = motors?.firstOrNull()
                        step.motor?.execute?.pattern = firstMotor?.patternId ?: 1
                    }
                }
            }

            step.ems?.execute?.intensity?.let {
                step.ems?.execute?.intensity = basicTreatmentStatusBean.emsIntensity
            }

            step.ems?.execute?.pattern?.let {
                when {
                    // Entries in the ems and rf lists may be null, hence the safe call. A null
                    // first entry falls through to pattern 1.
                    ems?.firstOrNull { it?.patternId == 1 } != null -> {
                        step.ems?.execute?.pattern = 1
                    }
                    else -> {
                        val firstEms = ems?.firstOrNull()
                        step.ems?.execute?.pattern = firstEms?.patternId ?: 1
                    }
                }
            }

            // The rf intensity is copied from the bean as it is, with none of the zero or Bear
            // handling that motor gets.
            step.rf?.execute?.intensity?.let {
                step.rf?.execute?.intensity = basicTreatmentStatusBean.rfIntensity
            }
            step.rf?.execute?.pattern?.let {
                when {
                    rfs?.firstOrNull { it?.patternId == 1 } != null -> {
                        step.rf?.execute?.pattern = 1
                    }
                    else -> {
                        val firstEms = rfs?.firstOrNull()
                        step.rf?.execute?.pattern = firstEms?.patternId ?: 1
                    }
                }
            }
        }

        // The save happens only after every step has been updated, so the stored treatment matches
        // the returned one.
        saveTreatmentToLocal(treatment, device)
        return treatment
    }

    //保存新的treatment到本地
    private fun saveTreatmentToLocal(
        treatment: Treatment?,
        device: Device?,
    ) {
        // modify is false, so the use case is asked to save rather than modify.
        modifyOrSaveTreatmentCommandUseCase.invoke(
            params = ModifyOrSaveTreatmentCommandUseCase.Params(
                device = device,
                treatment = treatment,
                modify = false
            )
        )
    }

    /**
     * Reverses setTreatmentData. Each channel's intensity and pattern come from the first step
     * whose execute has an intensity, and any missing value becomes 1. A null treatment gives a
     * bean built with its no-argument defaults.
     */
    fun getBasicStatusFromLocal(treatment: Treatment?): BasicTreatmentStatusBean {
        treatment?.apply {
            // The pattern is read from the same execute object as the intensity, so a pattern held
            // only in a step with no intensity is not seen.
            val tsonicExecuteStep =
                this.steps?.firstOrNull { it.motor?.execute?.intensity != null }?.motor?.execute
            val tsonicIntensity = tsonicExecuteStep?.intensity
            val tsonicPatternId = tsonicExecuteStep?.pattern

            val defaultTsonicStrength =
                this.steps?.firstOrNull { it.motor?.defaultValue?.intensity != null }
                    ?.motor?.defaultValue

            val micExecuteStep =
                this.steps?.firstOrNull { it.ems?.execute?.intensity != null }?.ems?.execute
            val micIntensity = micExecuteStep?.intensity
            val micPatternId = micExecuteStep?.pattern

            val defaultMicroCurrentStrength =
                this.steps?.firstOrNull { it.ems?.defaultValue?.intensity != null }
                    ?.ems?.defaultValue

            val rfExecuteStep =
                this.steps?.firstOrNull { it.rf?.execute?.intensity != null }?.rf?.execute
            val rfIntensity = rfExecuteStep?.intensity
            val rfPatternId = rfExecuteStep?.pattern

            val defaultRfStrength =
                this.steps?.firstOrNull { it.rf?.defaultValue?.intensity != null }
                    ?.rf?.defaultValue

            return BasicTreatmentStatusBean(
                defaultMotorIntensity = defaultTsonicStrength?.intensity ?: 1,
                motorIntensity = tsonicIntensity ?: 1,
                motorPatternId = tsonicPatternId ?: 1,

                defaultEmsIntensity = defaultMicroCurrentStrength?.intensity ?: 1,
                emsIntensity = micIntensity ?: 1,
                emsPatternId = micPatternId ?: 1,

                defaultRfIntensity = defaultRfStrength?.intensity ?: 1,
                rfIntensity = rfIntensity ?: 1,
                rfPatternId = rfPatternId ?: 1
            )
        }
        return BasicTreatmentStatusBean()
    }

    /**
     * Runs the lookup synchronously with fetching requested. The callback runs only when a
     * treatment is found, and nothing signals a miss.
     */
    fun findTreatment(
        device: Device?,
        actionType: String?,
        titleKey: String?,
        callback: (Treatment) -> Unit
    ) {
        val findTreatment = findTreatmentUseCase.invoke(
            FindTreatmentUseCase.Params(
                device = device,
                actionType = actionType,
                titleKey = titleKey,
                isNeedFetch = true
            )
        )
        findTreatment?.apply {
            callback.invoke(this)
        }
    }

    /**
     * A null device gives false without consulting the repository.
     */
    fun isNeedUpdateMotorIntensity(device: Device?): Boolean {
        return device?.let { commonDeviceRepository.isNeedUpdateMotorIntensity(device) } ?: false
    }
}
