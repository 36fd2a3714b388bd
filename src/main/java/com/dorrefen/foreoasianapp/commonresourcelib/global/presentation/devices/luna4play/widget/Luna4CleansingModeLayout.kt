/*
 * Shows a four-phase cleansing mode with a face image and a tinted phase image that follows the
 * selected phase. Setting selectedPhase highlights one phase view and picks the phase image from
 * the URL list or the resource-id list at index selectedPhase - 1. Durations live in the phase
 * views. totalDuration sums them on read and only writes its label on assignment, so setDuration
 * is the path that keeps that label current.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4play.widget

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.Luna4CleansingModeLayoutBinding

class Luna4CleansingModeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: Luna4CleansingModeLayoutBinding =
        Luna4CleansingModeLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Declared above init so the tint is ready when init's selectedPhase assignment reaches
     * setFacePhaseImage.
     */
    private var color_2 = ContextCompat.getColor(context, R.color.light_turquoise)

    var selectedPhase: Int = 1
        set(value) {
            field = value
            setSelectedPhaseIndex(value)
        }

    init {
        binding.totalDurationTitle.text =
            context.getString(R.string.total_duration) + ":"

        // The property initializer does not run the setter, but this assignment does, which
        // highlights the first phase at construction.
        selectedPhase = 1
    }

    private fun setFacePhaseImage(
        imageUrl: String? = null, imageResId: Int? = null
    ) {
        // A non-blank URL wins over the resource id. With neither, the current image is kept but
        // still tinted. Glide skips the disk cache for these loads.
        if (!imageUrl.isNullOrBlank()) {
            Glide.with(context).load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.facePhase)
        } else if (imageResId != null && imageResId > 0) {
            binding.facePhase.setImageResource(imageResId)
        }
        binding.facePhase.setColorFilter(color_2, PorterDuff.Mode.SRC_ATOP)
    }

    var faceImage: String? = null
        set(value) {
            field = value
            Glide.with(context).load(value)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.face)
        }

    var faceImageResId: Int? = null
        set(value) {
            // Null or non-positive ids are ignored, which keeps the previous id and image.
            if (value != null && value > 0) {
                field = value
                binding.face.setImageResource(value)
            }
        }

    /**
     * The getter sums the four phase durations, so 10, 20, 30 and 40 give 100. The setter stores
     * nothing and only formats the value into the total label.
     */
    var totalDuration: Int
        get() {
            return binding.firstPhase.duration + binding.secondPhase.duration + binding.thirdPhase.duration + binding.fourthPhase.duration
        }
        set(value) {
            binding.totalDurationValue.text =
                String.format(
                    context.getString(R.string.number_seconds_android),
                    value,
                    context.getString(R.string.seconds_unit_final)
                )
        }

    /**
     * Phase numbers are 1-based, and any number outside 1 to 4 gives 0.
     */
    fun gettDuration(phase: Int): Int {
        return when (phase) {
            1 -> binding.firstPhase.duration
            2 -> binding.secondPhase.duration
            3 -> binding.thirdPhase.duration
            4 -> binding.fourthPhase.duration
            else -> 0
        }
    }

    fun setDuration(phase: Int, duration: Int) {
        when (phase) {
            1 -> {
                binding.firstPhase.duration = duration
            }

            2 -> {
                binding.secondPhase.duration = duration
            }

            3 -> {
                binding.thirdPhase.duration = duration
            }

            4 -> {
                binding.fourthPhase.duration = duration
            }
        }

        // Reading the summed getter and writing it back refreshes the total label, so phase 2
        // going from 20 to 25 in 10, 20, 30, 40 shows 105. A phase outside 1 to 4 changes nothing
        // but still refreshes the label.
        totalDuration = totalDuration
    }

    /**
     * Shows a value in one phase's label through setDurationValue without touching its stored
     * duration or the total. It also reassigns each other phase's duration to itself, so that
     * setter runs again and can redraw the stored value.
     */
    fun setCountDuration(phase: Int = 1, duration: Int) {
        when (phase) {
            1 -> {
                binding.firstPhase.setDurationValue(duration)
                binding.secondPhase.duration = binding.secondPhase.duration
                binding.thirdPhase.duration = binding.thirdPhase.duration
                binding.fourthPhase.duration = binding.fourthPhase.duration
            }

            2 -> {
                binding.firstPhase.duration = binding.firstPhase.duration
                binding.secondPhase.setDurationValue(duration)
                binding.thirdPhase.duration = binding.thirdPhase.duration
                binding.fourthPhase.duration = binding.fourthPhase.duration
            }

            3 -> {
                binding.firstPhase.duration = binding.firstPhase.duration
                binding.secondPhase.duration = binding.secondPhase.duration
                binding.thirdPhase.setDurationValue(duration)
                binding.fourthPhase.duration = binding.fourthPhase.duration
            }

            4 -> {
                binding.firstPhase.duration = binding.firstPhase.duration
                binding.secondPhase.duration = binding.secondPhase.duration
                binding.thirdPhase.duration = binding.thirdPhase.duration
                binding.fourthPhase.setDurationValue(duration)
            }
        }
    }

    /**
     * Selects the phase and re-runs every phase's duration setter, the same way setCountDuration
     * does for the other phases.
     */
    fun reset(phase: Int = 1) {
        selectedPhase = phase
        binding.firstPhase.duration = binding.firstPhase.duration
        binding.secondPhase.duration = binding.secondPhase.duration
        binding.thirdPhase.duration = binding.thirdPhase.duration
        binding.fourthPhase.duration = binding.fourthPhase.duration
    }

    var facePhaseImageList: List<String>? = null
        set(value) {
            field = value
            // Only the URL is passed, so a missing entry keeps the current image even when the
            // resource-id list has one for this phase.
            setFacePhaseImage(
                imageUrl = value?.getOrNull(selectedPhase -1),
            )
        }

    var facePhaseImageResIdList: List<Int>? = null
        set(value) {
            field = value
            setFacePhaseImage(
                imageResId = value?.getOrNull(selectedPhase -1)
            )
        }

    /**
     * Clears all highlights first so at most one phase is selected, and a phase outside 1 to 4
     * selects none. For example, phase 3 with two URLs gives null from getOrNull(2), so the
     * resource id at index 2 is used.
     */
    private fun setSelectedPhaseIndex(phase: Int) {
        binding.firstPhase.selectedView = false
        binding.secondPhase.selectedView = false
        binding.thirdPhase.selectedView = false
        binding.fourthPhase.selectedView = false

        when (phase) {
            1 -> {
                binding.firstPhase.selectedView = true
            }

            2 -> {
                binding.secondPhase.selectedView = true
            }

            3 -> {
                binding.thirdPhase.selectedView = true
            }

            4 -> {
                binding.fourthPhase.selectedView = true
            }
        }
        setFacePhaseImage(
            imageUrl = facePhaseImageList?.getOrNull(phase-1),
            imageResId = facePhaseImageResIdList?.getOrNull(phase -1)
        )
    }
}
