/*
 * Step holds one step's settings as a serializable data class, with Gson annotations mapping
 * tsonicSwitch to the JSON key "TsonicSwitch" and marking isExpand with Expose. It overrides
 * hashCode and equals so that both read the same fields, which keeps equal steps hashing alike in
 * maps and sets.
 */
package com.dorrefen.common.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Objects

data class Step(
    @Expose
    var isExpand: Boolean = false,
    @SerializedName("TsonicSwitch")
    val tsonicSwitch: Int,
    val emsSwitch: Int,
    val lastSpeed: Int,
    val startSpeed: Int,
    val audio: Audio?,
    val emsLevel: Int,
    val highSpeed: Int,
    val highSpeedTime: Int,
    val lowSpeed: Int,
    val lowSpeedTime: Int,
    val motorMode: Int,
    val no: Int,
    val time: Int,
    val newEmslevel: List<Int>?,
    val routineParametets: String,
    val routineEms: String?,
    val color: String?,
    val jsonFile: Audio?,
    val jsonFileName: String?,
    val step_text: String?,
    val text: String?,
    val tips: List<String>?,
    val benefit: String?,
    val EMSPattern: String?,
    val Frequency: Int?,
    val originalParameters: String?,
    val newRoutineParametets: List<RoutineParametet>?,
    val colorList: List<String>?//彩色灯光模式
) : Serializable {

    // isExpand, jsonFile and colorList are not part of equality
    override fun hashCode(): Int {
        // The field list here must match the checks in equals exactly: a field added to one but
        // not the other lets two equal steps hash differently and breaks HashMap or HashSet
        // lookups. Objects.hash accepts nulls, and lists hash by their elements.
        return Objects.hash(
            tsonicSwitch, emsSwitch, lastSpeed, startSpeed, audio, emsLevel, highSpeed, highSpeedTime,
            lowSpeed, lowSpeedTime, motorMode, no, time, newEmslevel, routineParametets, routineEms, color,
            jsonFileName, step_text, text, tips, benefit, EMSPattern, Frequency, originalParameters,
            newRoutineParametets
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other has a null javaClass, so a null argument returns false here before any
        // cast.
        if (javaClass != other?.javaClass) return false
        // The cast cannot fail after the class check and lets the lines below read other's fields
        // directly.
        other as Step
        if (tsonicSwitch != other.tsonicSwitch) return false
        if (emsSwitch != other.emsSwitch) return false
        if (lastSpeed != other.lastSpeed) return false
        if (startSpeed != other.startSpeed) return false
        if (audio != other.audio) return false
        if (emsLevel != other.emsLevel) return false
        if (highSpeed != other.highSpeed) return false
        if (highSpeedTime != other.highSpeedTime) return false
        if (lowSpeed != other.lowSpeed) return false
        if (lowSpeedTime != other.lowSpeedTime) return false
        if (motorMode != other.motorMode) return false
        if (no != other.no) return false
        if (time != other.time) return false
        // List equality compares elements in order, so the same levels in another order make the
        // steps unequal; two null lists are equal.
        if (newEmslevel != other.newEmslevel) return false
        if (routineParametets != other.routineParametets) return false
        if (routineEms != other.routineEms) return false
        if (color != other.color) return false
        if (jsonFileName != other.jsonFileName) return false
        if (step_text != other.step_text) return false
        if (text != other.text) return false
        if (tips != other.tips) return false
        if (benefit != other.benefit) return false
        if (EMSPattern != other.EMSPattern) return false
        if (Frequency != other.Frequency) return false
        if (originalParameters != other.originalParameters) return false
        // Reaching this line means every compared field matched, so two steps differing only in
        // isExpand, jsonFile or colorList count as equal.
        if (newRoutineParametets != other.newRoutineParametets) return false
        return true
    }
}
