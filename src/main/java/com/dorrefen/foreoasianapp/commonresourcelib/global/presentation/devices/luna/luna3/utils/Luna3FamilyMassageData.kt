/*
 * Builds the fixed massage lists for each Luna 3 device variant and packs a chosen massage into
 * navigation Bundles. getMassagesInfo picks one of three private list builders by device type, and
 * each builder reads titles and descriptions from string resources through the given Context every
 * time it is called. Audio phase files exist only for the four Luna3 entries and are found by
 * matching treatment id. Both bundle builders write under the private keys below plus two literal
 * keys, so a receiving fragment must read with exactly these strings.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.utils

import android.content.Context
import android.os.Bundle

import androidx.core.os.bundleOf

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.luna3.Luna3MassageInfo
import com.dorrefen.common.model.luna3.Luna3Treatment
import com.dorrefen.common.model.luna3.MediaContent
import com.dorrefen.common.model.luna3.MediaContents
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.audiomodel.Luna3MassageAudio
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.treatment.LunaNavArgs

class Luna3FamilyMassageData {
    companion object {
        //all as argument key between fragments
        private const val TREATMENT = "treatment"
        private const val MASSAGE_ARGUMENT = "massage"
        private const val BUTTON_TYPE_ARGUMENT = "buttonType"
        private const val MEDIA_CONTENT_AUDIO_ARGUMENT = "media_content_audio"
        private const val MEDIA_CONTENT_SUBTITLE_ARGUMENT = "media_content_subtitle"
        private const val MEDIA_CONTENT_CIRCULAR_AUDIO_ARGUMENT = "media_content_circular_audio"
        private const val MEDIA_CONTENT_ARGUMENT = "media_content"

        /**
         * Any device type other than Luna3, Luna3Men and Luna3Plus gives null, not an empty list.
         * Each call builds a new list, so the strings come from whatever resources the passed
         * context has at that moment.
         */
        fun getMassagesInfo(context: Context, device: Device): List<Luna3MassageInfo>? =
            when (device.deviceType) {
                DeviceType.Luna3 -> {
                    getLuna3MassagesInfo(context)
                }
                DeviceType.Luna3Men -> {
                    getLuna3MenMassagesInfo(context)
                }
                DeviceType.Luna3Plus -> {
                    getLuna3PlusMassagesInfo(context)
                }
                else -> null
            }

        /**
         * Ids run 1 to 4 and match the treatmentId values in getLuna3AudioList; that shared id is
         * the only link between a massage and its audio phases.
         */
        private fun getLuna3MassagesInfo(context: Context): List<Luna3MassageInfo> {
            return listOf(
                Luna3MassageInfo(
                    1,
                    context.resources.getString(R.string.luna3_eyes_on_the_prize_title),
                    context.resources.getString(R.string.luna3_eyes_on_the_prize_description), 2,
                    "luna3_eyes_on_the_prize.m4v",
                    R.drawable.luna3_eyes_on_the_prize_treatment_model
                ),
                Luna3MassageInfo(
                    2,
                    context.resources.getString(R.string.luna3_nothing_but_neck_title),
                    context.resources.getString(R.string.luna3_nothing_but_neck_description), 2,
                    "luna3_nothing_but_neck.m4v",
                    R.drawable.luna3_nothing_but_neck_treatment_model
                ),
                Luna3MassageInfo(
                    3,
                    context.resources.getString(R.string.luna3_contour_crazy_title),
                    context.resources.getString(R.string.luna3_contour_crazy_description), 4,
                    "luna3_contour_crazy.m4v",
                    R.drawable.luna3_contour_crazy_treatment_model
                ),
                Luna3MassageInfo(
                    4,
                    context.resources.getString(R.string.luna3_magic_mouth_title),
                    context.resources.getString(R.string.luna3_magic_mouth_description), 2,
                    "luna3_magic_mouth.m4v",
                    R.drawable.luna3_magic_mouth_treatment_model
                )
            )
        }

        /**
         * Ids restart at 1 in every variant's list, so an id alone does not tell the variants
         * apart. For example, getLuna3AudioForMassage(1) returns the Luna3 "eyes on the prize"
         * phase files whatever device the id came from.
         */
        private fun getLuna3MenMassagesInfo(context: Context): List<Luna3MassageInfo> {
            return listOf(
                Luna3MassageInfo(
                    1,
                    context.resources.getString(R.string.luna3_men_full_facial_toning_title),
                    context.resources.getString(R.string.luna3_men_full_facial_toning_description), 1,
                    "luna3_men_video_tutorial.mp4",
                    R.drawable.luna3_men_full_facial_toning_treatment_model
                )
            )
        }

        /**
         * Five entries with ids 1 to 5. Their videos are .mp4 files, while the Luna3 list uses
         * .m4v, so a new entry's extension must match its actual asset.
         */
        private fun getLuna3PlusMassagesInfo(context: Context): List<Luna3MassageInfo> {
            return listOf(
                Luna3MassageInfo(
                    1,
                    context.resources.getString(R.string.luna3_plus_full_facial_toning_title),
                    context.resources.getString(R.string.luna3_plus_full_facial_toning_description), 7,
                    "luna3_plus_full_facial_toning_model.mp4",
                    R.drawable.luna3_plus_full_facial_toning_model
                ),
                Luna3MassageInfo(
                    2,
                    context.resources.getString(R.string.luna3_plus_targeted_eye_treatment_title),
                    context.resources.getString(R.string.luna3_plus_targeted_eye_treatment_description), 4,
                    "luna3_plus_targeted_eye_treatment_model.mp4",
                    R.drawable.luna3_plus_targeted_eye_treatment_model
                ), Luna3MassageInfo(
                    3,
                    context.resources.getString(R.string.luna3_plus_laugh_line_treatment_title),
                    context.resources.getString(R.string.luna3_plus_laugh_line_treatment_description), 3,
                    "luna3_plus_laugh_line_treatment_model.mp4",
                    R.drawable.luna3_plus_laugh_line_treatment_model
                ), Luna3MassageInfo(
                    4,
                    context.resources.getString(R.string.luna3_plus_forehead_smoothing_and_lifting_treatment_title),
                    context.resources.getString(R.string.luna3_plus_forehead_smoothing_and_lifting_treatment_description), 4,
                    "luna3_plus_forehead_smoothing_lifting.mp4",
                    R.drawable.luna3_plus_forehead_smoothing_and_lifting_model
                ), Luna3MassageInfo(
                    5,
                    context.resources.getString(R.string.luna3_plus_neck_treatment_title),
                    context.resources.getString(R.string.luna3_plus_neck_treatment_description), 4,
                    "luna3_plus_nothing_but_neck.mp4",
                    R.drawable.luna3_plus_neck_treatment_model
                )
            )
        }

        /**
         * Each entry pairs a treatment id with three phase files, in phase order 1 to 3. The list
         * is rebuilt on every call and nothing is cached.
         */
        fun getLuna3AudioList(): List<Luna3MassageAudio> {
            return listOf(
                Luna3MassageAudio(
                    1, listOf(
                        "luna3_eyes_on_the_prize_phase_1.mp3",
                        "luna3_eyes_on_the_prize_phase_2.mp3",
                        "luna3_eyes_on_the_prize_phase_3.mp3"
                    )
                ),
                Luna3MassageAudio(
                    2, listOf(
                        "luna3_nothing_but_neck_phase_1.mp3",
                        "luna3_nothing_but_neck_phase_2.mp3",
                        "luna3_nothing_but_neck_phase_3.mp3"
                    )
                ),
                Luna3MassageAudio(
                    3, listOf(
                        "luna3_contour_crazy_phase_1.mp3",
                        "luna3_contour_crazy_phase_2.mp3",
                        "luna3_contour_crazy_phase_3.mp3"
                    )
                ),
                Luna3MassageAudio(
                    4, listOf(
                        "luna3_magic_mouth_phase_1.mp3",
                        "luna3_magic_mouth_phase_2.mp3",
                        "luna3_magic_mouth_phase_3.mp3"
                    )
                )
            )
        }

        /**
         * Putting the null check inside the predicate makes a null id match nothing. For example,
         * id 3 gives the three contour_crazy files, while null or 5 finds no entry and falls
         * through to emptyList().
         */
        fun getLuna3AudioForMassage(id: Int?): List<String> {
            return getLuna3AudioList().find { id != null && it.treatmentId == id }?.audioList
                ?: emptyList()
        }

        /**
         * bundleOf stores a null value as a null entry, so subTitle, mediaCircularAudio and
         * lunaArgs keys are always present and read back as null when not given. bundleOf throws
         * IllegalArgumentException for value types it cannot store, so these model classes must
         * stay storable in a Bundle.
         */
        fun createLuna3MassageBundleWithAudio(
            device: Device, luna3ClickedMassageInfo: Luna3MassageInfo,
            mediaContent: MediaContent, mediaAudioList: MediaContents,
            luna3Treatment: Luna3Treatment, subTitle: MediaContent?,
            mediaCircularAudio: MediaContent? = null, lunaArgs: LunaNavArgs? = null
        ): Bundle {
            // "device" and "lunaArgs" are plain literals rather than companion constants, and
            // receivers must use these exact strings.
            val bundle =
                bundleOf(
                    "device" to device,
                    MASSAGE_ARGUMENT to luna3ClickedMassageInfo,
                    MEDIA_CONTENT_ARGUMENT to mediaContent,
                    MEDIA_CONTENT_AUDIO_ARGUMENT to mediaAudioList,
                    MEDIA_CONTENT_SUBTITLE_ARGUMENT to subTitle,
                    MEDIA_CONTENT_CIRCULAR_AUDIO_ARGUMENT to mediaCircularAudio,
                    TREATMENT to luna3Treatment,
                    "lunaArgs" to lunaArgs
                )
            return bundle
        }

        /**
         * Unlike the audio variant, this Bundle has no entries for the audio list, subtitle or
         * lunaArgs keys, and the treatment may be null.
         */
        fun createLuna3MassageBundle(
            device: Device, luna3ClickedMassageInfo: Luna3MassageInfo,
            mediaContent: MediaContent, luna3Treatment: Luna3Treatment? = null,
            mediaCircularAudio: MediaContent? = null
        ) = bundleOf(
            "device" to device,
            MASSAGE_ARGUMENT to luna3ClickedMassageInfo,
            MEDIA_CONTENT_ARGUMENT to mediaContent,
            MEDIA_CONTENT_CIRCULAR_AUDIO_ARGUMENT to mediaCircularAudio,
            TREATMENT to luna3Treatment
        )

    }
}
