package com.dorrefen.common.model.ufo

import java.io.Serializable

/**
 * A UFO mask treatment (mask) in one language, with the field names of the mask JSON: its icon
 * (bundled, or the selected and unselected icon files), color, texts, pictures, videos and
 * sounds, the devices it works with, its ingredients, features, phases and device steps, and
 * whether it is a sheet mask.
 */
data class UfoTreatmentsItem(
    var iconRes: Int,
    val barcode: List<String>,
    val bg_music_file_name: String,
    val color: String,
    val compatible_devices: List<String>,
    val created: String,
    val short_description: String,
    val description: String,
    val header: String,
    val header_alt: String,
    val icon_mask_family_file_name: String,
    val icon_selected_file_name: String,
    val icon_unselected_file_name: String,
    val id: String,
    val image_background_file_name: String,
    val key: String,
    val key_ingredients: List<KeyIngredient>,
    val langcode: String,
    val mask_features: List<MaskFeature>,
    val mask_image_1_file_name: String,
    val mask_image_2_file_name: String,
    val mask_image_3_file_name: String,
    val product_id: String,
    val product_url: String,
    val steps: List<UfoTreatmentStep>,
    val store_link: String,
    val subtitle: String,
    val title: String,
    val treatment_phases: List<TreatmentPhase>,
    val updated: String,
    val video_man_file_name: String,
    val video_woman_file_name: String,
    val startAudio: String,
    val endAudio: String,
    val installVideo: String,
    @get:JvmName("isSheetMaskValue")
    val isSheetMask: Boolean,
    val maskId: String,
    val isUsed: Int,
    val sort: Int,
    val installAudio: String = ""
) : Serializable {

    fun isSheetMask(): Boolean = isSheetMask
}

/**
 * One step of a mask treatment on the device: light color (rgb), texts, motor speed, number,
 * temperature, time (seconds) and the voice-over file.
 */
data class UfoTreatmentStep(
    val rgb: String,
    var color: String,
    val description: String,
    val header: String,
    val id: String,
    var speed: String,
    val step_no: Int,
    var temperature: String,
    var time: Int,
    val voice_over_file_name: String
) : Serializable

data class TreatmentPhase(
    val description: String,
    val icons: List<String>,
    val title: String
) : Serializable

data class KeyIngredient(
    val description: String,
    val title: String
) : Serializable

data class MaskFeature(
    val description: String,
    val icon: String
) : Serializable
