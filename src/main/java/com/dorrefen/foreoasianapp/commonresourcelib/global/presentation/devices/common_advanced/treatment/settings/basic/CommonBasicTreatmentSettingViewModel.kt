/*
 * Seeds a basic treatment-settings screen from a treatment and the device's AI regular data, then
 * writes the user's choices back into the treatment's steps and saves it. `init` must run before
 * anything else: it stores the device and treatment, picks the regular data by software revision,
 * and builds a view state of valid pattern ids, intensities and efficacy lists for motor,
 * microcurrent, pulsed light and red LED. While doing so, its helpers also write pattern ids onto
 * the executes of the first matching steps, so the treatment is changed already at this point.
 * `modifyTreatmentSteps` later reads the view state, overwrites each step and hands the same
 * treatment object to the save use case.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings.basic

import androidx.lifecycle.ViewModel

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.Execute
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.model.common.findEfficacy
import com.dorrefen.common.model.common.patternList
import com.dorrefen.common.model.treatment.RegularTreatment
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FindTreatmentUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ModifyOrSaveTreatmentCommandUseCase

import javax.inject.Inject

class CommonBasicTreatmentSettingViewModel @Inject constructor(
    private val findTreatmentUseCase: FindTreatmentUseCase,
    private val devicesRepository: DevicesRepository,
    private val modifyOrSaveTreatmentCommandUseCase: ModifyOrSaveTreatmentCommandUseCase,
) : ViewModel() {
    /**
     * Set only by `init`; reading it earlier throws `UninitializedPropertyAccessException`.
     */
    private lateinit var device: Device
    private lateinit var treatment: Treatment
    /**
     * Null when the treatment has no AI regular data for the read software revision; every helper
     * then falls back to its defaults.
     */
    var regular: RegularTreatment? = null
    /**
     * Built at the end of `init` and read by `modifyTreatmentSteps`, so that method must not run
     * before `init`.
     */
    lateinit var viewState: CommonBasicTreatmentSettingViewState

    fun init(device: Device, targetIndex: String? = null, treatment: Treatment) {
        this.device = device
        this.treatment = treatment
        // Must follow the assignment above, because `readSoftwareVersion` looks up the stored
        // `device`.
        val software = readSoftwareVersion()
        regular = treatment.getAIRegularData(software)

        // Use the execute of the first step that carries an intensity for each module
       val  motorValidData: Pair<Int?, Int> = getMotorValidData(
            treatment.steps?.firstOrNull { it.motor?.execute?.intensity != null }?.motor?.execute)

        // This holds a position in the red LED pattern's level list, not an intensity.
        val faq500RedLEDValidDataIndex =
            getFaq500RedLEDValidDataIndex(
                treatment.steps?.firstOrNull { it.faq500Led?.execute?.intensity != null }?.faq500Led?.execute
            )

        val motorIntensity = motorValidData.first
        val motorIntensityIndex = motorValidData.second

        // Only the first two microcurrent efficacies are used. Each one is checked against the
        // same execute, the first step with an EMS intensity. Each check also writes that
        // efficacy's pattern id onto the execute, so the last efficacy's id is the one left there.
        // The list is empty when the regular data or its microcurrent part is null.
        val emsValidData: List<Efficacy> = regular
            ?.takeIf { it.microcurrent != null }
            ?.microcurrent?.efficacy?.take(2)
            ?.map {
                val executeValue =
                    treatment.steps?.firstOrNull { it.ems?.execute?.intensity != null }?.ems?.execute
                val efficacyValidData = getEmsValidData(executeValue, it)
                Efficacy(
                    it.efficacy_name_key,
                    efficacyType = efficacyValidData.first,
                    intensityType = it.intensityType,
                    intensityIndex = efficacyValidData.second
                )
            } ?: emptyList()
        // Same rule as the microcurrent list, but it checks pulsed-light executes against each
        // efficacy's basic levels.
        val plValidData: List<Efficacy> = regular
            ?.takeIf { it.fullSpectrumPulsedLight != null }
            ?.fullSpectrumPulsedLight?.efficacy?.take(2)
            ?.map {
                val executeValue =
                    treatment.steps?.firstOrNull { it.fullSpectrumPulsedLight?.execute?.intensity != null }
                        ?.fullSpectrumPulsedLight?.execute
                val efficacyValidData = getPulsedLightValidData(executeValue, it)
                Efficacy(
                    it.efficacy_name_key,
                    efficacyType = efficacyValidData.first,
                    intensityType = it.intensityType,
                    intensityIndex = efficacyValidData.second
                )
            } ?: emptyList()
        // `emsIntensity` always starts at 0 here; the other fields come from the derivations
        // above.
        viewState =
            CommonBasicTreatmentSettingViewState(
                motorIntensityType = motorIntensity,
                motorIntensity = motorIntensityIndex,
                emsIntensity = 0,
                microcurrentList = emsValidData,
                pulsedLightList = plValidData,
                redledIntensityIndex = faq500RedLEDValidDataIndex
            )
    }

    /**
     * Delegates to the find use case with fetching requested, passing `targetIndex` through as the
     * action type. It does not touch this view model's state.
     */
    fun findTreatment(device: Device, targetIndex: String?, titleKey: String?): Treatment? {
        return findTreatmentUseCase.invoke(
            FindTreatmentUseCase.Params(
                device = device,
                actionType = targetIndex,
                titleKey = titleKey,
                isNeedFetch = true
            )
        )
    }

    /**
     * Motor patterns come from the regular data directly. Microcurrent and pulsed-light patterns
     * belong to the efficacy chosen by the index stored in the view state.
     */
    fun modifyTreatmentSteps() {
        val patternList = regular?.motor?.pattern
        val micropatternList =
            regular?.microcurrent.patternList(viewState.efficacyIndex)
        val plPatternList =
            regular?.fullSpectrumPulsedLight.findEfficacy(viewState.pulsedLightEfficacyIndex)?.pattern

        treatment.steps?.forEach { step ->
            if (step.motor?.execute?.intensity != null) {
                step.motor?.execute?.intensity = viewState.motorIntensity
            }
            // Pattern choice is pattern id 1 if the list offers it, else the first listed id, else
            // 1. For example, ids [3, 5] give 3, and a null or empty list gives 1.
            if (step.motor?.execute?.pattern != null) {
                val gradationMode =
                    patternList?.firstOrNull { it.pattern_id == 1 }
                if (gradationMode != null) {
                    step.motor?.execute?.pattern = 1
                } else {
                    step.motor?.execute?.pattern = patternList?.firstOrNull()?.pattern_id
                        ?: 1
                }
            }
            // The intensity comes from the view state's microcurrent intensity, not from the
            // `emsIntensity` field set in `init`.
            if (step.ems?.execute?.intensity != null) {
                step.ems?.execute?.intensity = getMicrocurrentIntensity(viewState)
            }
            if (step.ems?.execute?.pattern != null) {
                val gradationMode =
                    micropatternList?.firstOrNull { it.pattern_id == 1 }
                if (gradationMode != null) {
                    step.ems?.execute?.pattern = 1
                } else {
                    step.ems?.execute?.pattern = micropatternList?.firstOrNull()?.pattern_id
                        ?: 1
                }
            }
            if (step.fullSpectrumPulsedLight?.execute?.intensity != null) {
                step.fullSpectrumPulsedLight?.execute?.intensity =
                    getPulsedLightIntensity(viewState)
            }
            if (step.fullSpectrumPulsedLight?.execute?.pattern != null) {
                // Any pulsed-light step that has a pattern gets `basicPro` reset to 0 before its
                // pattern is chosen.
                step.fullSpectrumPulsedLight?.execute?.basicPro =
                    0
                val gradationMode =
                    plPatternList?.firstOrNull { it.pattern_id == 1 }
                if (gradationMode != null) {
                    step.fullSpectrumPulsedLight?.execute?.pattern = 1
                } else {
                    step.fullSpectrumPulsedLight?.execute?.pattern =
                        plPatternList?.firstOrNull()?.pattern_id ?: 1
                }
            }
            if (step.faq500Led?.execute?.intensity != null) {
                // The stored red LED index is turned back into an intensity through the first LED
                // pattern's levels. This gives null when there is no such pattern or no levels.
                val patternLed = regular?.faq500Led?.pattern?.firstOrNull()
                step.faq500Led?.execute?.intensity =
                    patternLed?.levels?.get(viewState.redledIntensityIndex)?.intensity
            }
        }
        // Saves the same treatment object that was just changed in place.
        saveTreatmentStepsToLocal(treatment, device)
    }

    private fun saveTreatmentStepsToLocal(treatment: Treatment, device: Device) {
        // Passes `modify = false` to the use case; how the use case treats that flag is decided
        // there.
        modifyOrSaveTreatmentCommandUseCase.invoke(
            ModifyOrSaveTreatmentCommandUseCase.Params(
                device = device,
                treatment = treatment,
                modify = false,

                )
        )
    }

    /**
     * Null when the repository returns no common device for `device` or no software revision.
     */
    fun readSoftwareVersion(): String? {
        return devicesRepository.getCommonDevice(device)?.softwareRevision?.value
    }

    /**
     * Writes the first motor pattern's id onto the execute as a side effect. It keeps the step's
     * intensity only if some level has it; otherwise it falls back to the last level's intensity,
     * or to 1 without levels. For example, levels 1..3 with intensity 5 give (id, 3), and
     * intensity 2 gives (id, 2).
     */
    private fun getMotorValidData(executeValue: Execute?): Pair<Int?, Int> {
        val motorPattern = regular?.motor?.pattern?.firstOrNull()
        val motorPatternId = motorPattern?.pattern_id
        executeValue?.pattern = motorPatternId
        val isContainIntensity = motorPattern?.levels?.find {
            it.intensity == executeValue?.intensity
        }
        return when {
            isContainIntensity == null -> {
                motorPatternId to (motorPattern?.levels?.lastOrNull()?.intensity ?: 1)
            }

            else -> {
                motorPatternId to (executeValue?.intensity ?: 1)
            }
        }
    }

    /**
     * Same rule as the motor check, applied to the given efficacy's first pattern instead of the
     * regular motor pattern.
     */
    private fun getEmsValidData(
        executeValue: Execute?,
        microcurrent: com.dorrefen.common.model.common.Efficacy
    ): Pair<Int?, Int> {
        val emsPattern = microcurrent.pattern?.firstOrNull()
        val emsPatternId = emsPattern?.pattern_id
        executeValue?.pattern = emsPatternId
        val isContainIntensity = emsPattern?.levels?.find {
            it.intensity == executeValue?.intensity
        }
        return when {
            isContainIntensity == null -> {
                emsPatternId to (emsPattern?.levels?.lastOrNull()?.intensity ?: 1)
            }

            else -> {
                emsPatternId to (executeValue?.intensity ?: 1)
            }
        }
    }

    /**
     * Same rule, but levels come from the first pattern's `basic` block, so a pattern without
     * `basic` falls back to 1.
     */
    private fun getPulsedLightValidData(
        executeValue: Execute?,
        fullSpectrumPulsedLight: com.dorrefen.common.model.common.Efficacy
    ): Pair<Int?, Int> {
        val plPattern = fullSpectrumPulsedLight.pattern?.firstOrNull()
        val plPatternId = plPattern?.pattern_id
        executeValue?.pattern = plPatternId
        val isContainIntensity = plPattern?.basic?.levels?.find {
            it.intensity == executeValue?.intensity
        }
        return when {
            isContainIntensity == null -> {
                plPatternId to (plPattern?.basic?.levels?.lastOrNull()?.intensity ?: 1)
            }

            else -> {
                plPatternId to (executeValue?.intensity ?: 1)
            }
        }
    }

    // Returns the index of the level whose intensity matches the valid intensity
    private fun getFaq500RedLEDValidDataIndex(executeValue: Execute?): Int {
        // First resolves a valid intensity by the same rule as the other checks, then returns its
        // position in the levels. For example, levels [10, 20, 30] give index 1 for intensity 20,
        // and 2 for intensity 25 via the fallback to 30. With no pattern the result is 0.
        val faq500RedLEDPattern = regular?.faq500Led?.pattern?.firstOrNull()
        val faq500RedLEDPatternId = faq500RedLEDPattern?.pattern_id
        executeValue?.pattern = faq500RedLEDPatternId
        val isContainIntensity = faq500RedLEDPattern?.levels?.find {
            it.intensity == executeValue?.intensity
        }
        return when {
            isContainIntensity == null -> {
                faq500RedLEDPattern?.levels?.lastOrNull()?.intensity ?: 1
            }

            else -> {
                executeValue?.intensity ?: 1
            }
        }.let { index ->
            faq500RedLEDPattern?.levels?.indexOfFirst {
                it.intensity == index
            } ?: 0
        }
    }

    /**
     * The microcurrent intensity set for the selected efficacy.
     */
    private fun getMicrocurrentIntensity(viewState: CommonBasicTreatmentSettingViewState): Int =
        viewState.microcurrentIntensity

    /**
     * The pulsed-light intensity set for the selected efficacy.
     */
    private fun getPulsedLightIntensity(viewState: CommonBasicTreatmentSettingViewState): Int =
        viewState.pulsedLightIntensity
}
