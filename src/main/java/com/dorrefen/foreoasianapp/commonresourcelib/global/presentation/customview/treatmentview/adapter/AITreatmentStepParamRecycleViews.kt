package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.treatmentview.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.common.model.common.Pattern
import com.dorrefen.common.model.common.findPattern
import com.dorrefen.common.model.common.findPatternOrFirst
import com.dorrefen.common.model.common.patternList
import com.dorrefen.common.model.treatment.RegularTreatment
import com.dorrefen.foreoasianapp.commonresourcelib.R

/**
 * Lists the motor (T-Sonic, index 0) or microcurrent (index 1) settings of the adapter's step in
 * recyclerView: a title row with the function's icon and name, then its pattern and its intensity.
 * item is the info page being bound and targetIndex the device page the treatment belongs to.
 */
fun setupStepMotorAndMicrocurrentParamRecycleView(
    adapter: AITreatmentStepInfoAdapter,
    recyclerView: RecyclerView,
    item: TreatmentStepInfoBean,
    index: Int,
    targetIndex: String?
) {
    val context = recyclerView.context
    val data = adapter.getAIAdvancedData()
    val step = adapter.step
    val list = mutableListOf<TreatmentSteParamBean>()
    if (index == 0) {
        val motor = data?.motor
        val pattern = motor.findPatternOrFirst(step.motor?.execute?.pattern)
        list.add(TreatmentSteParamBean(AITreatmentStepParamMultiTypeDelegate.TYPE_TITLE, title = motor?.title_key, titleIcon = motor?.icon))
        list.addPatternAndIntensity(
            pattern,
            context.getString(R.string.treatment_setting_pattern),
            context.getString(R.string.treatment_setting_t_sonic_intensity),
            step.motor?.execute?.intensity
        )
    } else {
        val microcurrent = data?.microcurrent
        val pattern = microcurrent.findPattern(0, step.ems?.execute?.pattern)
            ?: microcurrent.patternList(0)?.firstOrNull()
        list.add(TreatmentSteParamBean(AITreatmentStepParamMultiTypeDelegate.TYPE_TITLE, title = microcurrent?.title_key, titleIcon = microcurrent?.icon))
        list.addPatternAndIntensity(
            pattern,
            context.getString(R.string.treatment_setting_Mode),
            context.getString(R.string.intensity),
            step.ems?.execute?.intensity
        )
    }
    recyclerView.showParams(list)
}

/**
 * Lists the LED (index 0) or full-spectrum pulsed light (index 1) settings of the adapter's step
 * in recyclerView: a title row, then the LED intensity, or the pulsed light's basic/pro mode and
 * intensity. An intensity matching no level shows the first level.
 */
fun setupStepFaq500LEDAndPulsedLightParamRecycleView(
    adapter: AITreatmentStepInfoAdapter,
    recyclerView: RecyclerView,
    item: TreatmentStepInfoBean,
    index: Int
) {
    val context = recyclerView.context
    val data = adapter.getAIAdvancedData()
    val step = adapter.step
    val list = mutableListOf<TreatmentSteParamBean>()
    if (index == 0) {
        val led = data?.faq500Led
        val pattern = led.findPattern(step.faq500Led?.execute?.pattern) ?: led?.pattern?.firstOrNull()
        val intensity = step.faq500Led?.execute?.intensity ?: 0
        list.add(TreatmentSteParamBean(AITreatmentStepParamMultiTypeDelegate.TYPE_TITLE, title = led?.title_key, titleIcon = led?.icon))
        list.add(
            TreatmentSteParamBean(
                AITreatmentStepParamMultiTypeDelegate.PARAM_HEAVY,
                paramName = adapter.getTextByKey(led?.led_intensity_title_key) ?: context.getString(R.string.intensity),
                paramValue = (pattern?.levels?.firstOrNull { it.intensity == intensity } ?: pattern?.levels?.firstOrNull())?.key
            )
        )
    } else {
        val pulsedLight = data?.fullSpectrumPulsedLight
        val pattern = pulsedLight.findPattern(0, step.fullSpectrumPulsedLight?.execute?.pattern)
            ?: pulsedLight?.efficacy?.firstOrNull()?.pattern?.firstOrNull()
        val execute = step.fullSpectrumPulsedLight?.execute
        // basicPro 1 is the pro side, any other value the basic side.
        val side = if (execute?.basicPro == 1) pattern?.pro else pattern?.basic
        val intensity = execute?.intensity ?: 0
        list.add(TreatmentSteParamBean(AITreatmentStepParamMultiTypeDelegate.TYPE_TITLE, title = pulsedLight?.title_key, titleIcon = pulsedLight?.icon))
        list.add(
            TreatmentSteParamBean(
                AITreatmentStepParamMultiTypeDelegate.PARAM_NORMAL,
                paramName = context.getString(R.string.treatment_setting_Mode),
                paramValue = side?.key
            )
        )
        list.add(
            TreatmentSteParamBean(
                AITreatmentStepParamMultiTypeDelegate.PARAM_HEAVY,
                paramName = adapter.getTextByKey(pulsedLight?.pulsedLight_intensity_title_key) ?: context.getString(R.string.intensity),
                paramValue = (side?.levels?.firstOrNull { it.intensity == intensity } ?: side?.levels?.firstOrNull())?.key
            )
        )
    }
    recyclerView.showParams(list)
}

/**
 * The step settings with a plan for the device's firmware, else the first ones.
 */
private fun AITreatmentStepInfoAdapter.getAIAdvancedData(): RegularTreatment? =
    treatment?.getAIAdvancedData(device?.firmware)

/**
 * Adds the pattern row (its icon, else its title) and the intensity row (the name of the level
 * with that intensity).
 */
private fun MutableList<TreatmentSteParamBean>.addPatternAndIntensity(
    pattern: Pattern?,
    patternName: String,
    intensityName: String,
    intensity: Int?
) {
    if (pattern != null) {
        add(
            TreatmentSteParamBean(
                AITreatmentStepParamMultiTypeDelegate.PARAM_NORMAL,
                paramName = patternName,
                paramValue = pattern.pattern_icon ?: pattern.pattern_title
            )
        )
    }
    add(
        TreatmentSteParamBean(
            AITreatmentStepParamMultiTypeDelegate.PARAM_HEAVY,
            paramName = intensityName,
            paramValue = pattern?.levels?.firstOrNull { it.intensity == (intensity ?: 0) }?.key
        )
    )
}

private fun RecyclerView.showParams(list: MutableList<TreatmentSteParamBean>) {
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    adapter = AITreatmentStepParamAdapter(list)
}
