/*
 * Converts a UFO mask treatment between the UfoTreatmentsItem model and a Room row keyed by id
 * alone. Writes go through fromUfoTreatmentsItem, which can override the language. Reads go
 * through toUfoTreatmentsItem, which turns each missing string into "" and each missing list into
 * an empty list. Because langcode is not part of the key, the same id saved in a second language
 * takes the same key as the first. Three model fields are stored under other column names:
 * header_alt as icon_checkbox_file_name, image_background_file_name as
 * image_mask_backgound_file_name and product_url as sku. The list columns need Room type
 * converters.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorrefen.common.model.ufo.KeyIngredient
import com.dorrefen.common.model.ufo.MaskFeature
import com.dorrefen.common.model.ufo.TreatmentPhase
import com.dorrefen.common.model.ufo.UfoTreatmentStep
import com.dorrefen.common.model.ufo.UfoTreatmentsItem

/**
 * A UFO mask treatment in one language (langcode), as stored on the phone. isUsed is 1 for the
 * treatments the user has put on the device, sort their place there.
 */
@Entity(tableName = "treatment")
data class Treatment(
    @PrimaryKey
    val id: String,
    val barcode: List<String>?,
    val bg_music_file_name: String?,
    val color: String?,
    val compatible_devices: List<String>?,
    val created: String?,
    val description: String?,
    val short_description: String?,
    val header: String?,
    val icon_checkbox_file_name: String?,
    val icon_mask_family_file_name: String?,
    val icon_selected_file_name: String?,
    val icon_unselected_file_name: String?,
    val image_mask_backgound_file_name: String?,
    val key: String?,
    val key_ingredients: List<KeyIngredient>?,
    val langcode: String?,
    val mask_features: List<MaskFeature>?,
    val mask_image_1_file_name: String?,
    val mask_image_2_file_name: String?,
    val mask_image_3_file_name: String?,
    val product_id: String?,
    val sku: String?,
    val steps: List<UfoTreatmentStep>?,
    val store_link: String?,
    val subtitle: String?,
    val title: String?,
    val treatment_phases: List<TreatmentPhase>?,
    val updated: String?,
    val video_man_file_name: String?,
    val video_woman_file_name: String?,
    val startAudio: String?,
    val endAudio: String?,
    val installVideo: String?,
    val isSheetMask: Boolean,
    val maskId: String?,
    val isUsed: Int,
    val sort: Int
) {

    /**
     * iconRes is not stored and always comes back as 0. isSheetMask, isUsed and sort pass through
     * as stored. Example: a row with a null title and a null barcode yields title "" and an empty
     * barcode list. Saving that item back through fromUfoTreatmentsItem then stores "" and an
     * empty list instead of null.
     */
    fun toUfoTreatmentsItem(): UfoTreatmentsItem = UfoTreatmentsItem(
        iconRes = 0,
        barcode = barcode ?: emptyList(),
        bg_music_file_name = bg_music_file_name ?: "",
        color = color ?: "",
        compatible_devices = compatible_devices ?: emptyList(),
        created = created ?: "",
        short_description = short_description ?: "",
        description = description ?: "",
        header = header ?: "",
        header_alt = icon_checkbox_file_name ?: "",
        icon_mask_family_file_name = icon_mask_family_file_name ?: "",
        icon_selected_file_name = icon_selected_file_name ?: "",
        icon_unselected_file_name = icon_unselected_file_name ?: "",
        id = id,
        image_background_file_name = image_mask_backgound_file_name ?: "",
        key = key ?: "",
        key_ingredients = key_ingredients ?: emptyList(),
        langcode = langcode ?: "",
        mask_features = mask_features ?: emptyList(),
        mask_image_1_file_name = mask_image_1_file_name ?: "",
        mask_image_2_file_name = mask_image_2_file_name ?: "",
        mask_image_3_file_name = mask_image_3_file_name ?: "",
        product_id = product_id ?: "",
        product_url = sku ?: "",
        steps = steps ?: emptyList(),
        store_link = store_link ?: "",
        subtitle = subtitle ?: "",
        title = title ?: "",
        treatment_phases = treatment_phases ?: emptyList(),
        updated = updated ?: "",
        video_man_file_name = video_man_file_name ?: "",
        video_woman_file_name = video_woman_file_name ?: "",
        startAudio = startAudio ?: "",
        endAudio = endAudio ?: "",
        installVideo = installVideo ?: "",
        isSheetMask = isSheetMask,
        maskId = maskId ?: "",
        isUsed = isUsed,
        sort = sort
    )

    companion object {
        // The langcode argument wins only when it is non-null: passing "fr" stores "fr", while
        // passing null keeps item.langcode. The renamed fields are mapped in reverse (header_alt
        // into icon_checkbox_file_name, product_url into sku), and iconRes is dropped.
        fun fromUfoTreatmentsItem(item: UfoTreatmentsItem, langcode: String?): Treatment = Treatment(
            id = item.id,
            barcode = item.barcode,
            bg_music_file_name = item.bg_music_file_name,
            color = item.color,
            compatible_devices = item.compatible_devices,
            created = item.created,
            description = item.description,
            short_description = item.short_description,
            header = item.header,
            icon_checkbox_file_name = item.header_alt,
            icon_mask_family_file_name = item.icon_mask_family_file_name,
            icon_selected_file_name = item.icon_selected_file_name,
            icon_unselected_file_name = item.icon_unselected_file_name,
            image_mask_backgound_file_name = item.image_background_file_name,
            key = item.key,
            key_ingredients = item.key_ingredients,
            langcode = langcode ?: item.langcode,
            mask_features = item.mask_features,
            mask_image_1_file_name = item.mask_image_1_file_name,
            mask_image_2_file_name = item.mask_image_2_file_name,
            mask_image_3_file_name = item.mask_image_3_file_name,
            product_id = item.product_id,
            sku = item.product_url,
            steps = item.steps,
            store_link = item.store_link,
            subtitle = item.subtitle,
            title = item.title,
            treatment_phases = item.treatment_phases,
            updated = item.updated,
            video_man_file_name = item.video_man_file_name,
            video_woman_file_name = item.video_woman_file_name,
            startAudio = item.startAudio,
            endAudio = item.endAudio,
            installVideo = item.installVideo,
            isSheetMask = item.isSheetMask,
            maskId = item.maskId,
            isUsed = item.isUsed,
            sort = item.sort
        )
    }
}
