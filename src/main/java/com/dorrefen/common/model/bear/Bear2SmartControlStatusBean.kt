package com.dorrefen.common.model.bear

/**
 * What a BEAR 2 remote control runs: motor pattern and intensity, microcurrent pattern and
 * intensity.
 *
 * Some screens use the Java setter names (setMotorIntensity(...), ...); those are members here as
 * well, and the JVM names of the matching property setters differ.
 */
data class Bear2SmartControlStatusBean(
    @set:JvmName("motorPatternIdValue")
    var motorPatternId: Int,
    @set:JvmName("motorIntensityValue")
    var motorIntensity: Int,
    @set:JvmName("emsPatternIdValue")
    var emsPatternId: Int,
    @set:JvmName("emsIntensityValue")
    var emsIntensity: Int
) {
    fun setMotorPatternId(motorPatternId: Int) {
        this.motorPatternId = motorPatternId
    }

    fun setMotorIntensity(motorIntensity: Int) {
        this.motorIntensity = motorIntensity
    }

    fun setEmsPatternId(emsPatternId: Int) {
        this.emsPatternId = emsPatternId
    }

    fun setEmsIntensity(emsIntensity: Int) {
        this.emsIntensity = emsIntensity
    }
}
