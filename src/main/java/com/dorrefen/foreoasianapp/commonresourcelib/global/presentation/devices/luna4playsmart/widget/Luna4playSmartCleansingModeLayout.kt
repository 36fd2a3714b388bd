/*
 * Draws a four-phase cleansing-mode panel: a face image, a tinted per-phase face overlay, one
 * value row per phase and a total-duration label. Each phase's stored duration lives in its row,
 * and the total is recomputed from those four values rather than kept here. Selecting a phase
 * highlights its row and swaps the overlay to that phase's entry in the image lists. The count
 * display, setCountDuration, writes only a row's label, and reset or any reassignment of the rows'
 * durations redraws every label from the stored values.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4playsmart.widget

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.Luna4playSmartCleansingModeLayoutBinding

class Luna4playSmartCleansingModeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                                  defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: Luna4playSmartCleansingModeLayoutBinding
    /**
     * Each assignment loads the URL into the face view with disk caching turned off, so a new
     * image at the same URL is fetched again.
     */
    var faceImage: String? = null
        set(value) {
            field = value
            Glide.with(context)
                .load(field)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.face)
        }

    var faceImageResId: Int? = null
        set(value) {
            // A null, zero or negative id is ignored, and both the field and the shown image keep
            // their previous values.
            if (value != null && value > 0) {
                field = value
                binding.face.setImageResource(value)
            }
        }

    var facePhaseImageList: List<String?>? = null
        set(value) {
            field = value
            // Only the URL for the current phase is applied; with selectedPhase 2 it reads index
            // 1, and an index past the end yields null.
            setFacePhaseImage(value?.getOrNull(selectedPhase - 1), null)
        }

    var facePhaseImageResIdList: List<Int?>? = null
        set(value) {
            field = value
            setFacePhaseImage(null, value?.getOrNull(selectedPhase - 1))
        }

    /**
     * A non-blank URL wins over a resource id. If neither is usable, the previous overlay stays.
     * The tint is reapplied in every case.
     */
    private fun setFacePhaseImage(imageUrl: String? = null, imageResId: Int? = null) {
        if (!imageUrl.isNullOrBlank()) {
            Glide.with(context)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.facePhase)
        } else if (imageResId != null && imageResId > 0){
            binding.facePhase.setImageResource(imageResId)
        }
        binding.facePhase.setColorFilter(color_2, PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * A phase outside 1..4, or a row with a null duration, gives 0.
     */
    fun gettDuration(phase: Int): Int {
        return when (phase) {
            1 -> binding.firstPhase.duration ?: 0
            2 -> binding.secondPhase.duration ?: 0
            3 -> binding.thirdPhase.duration ?: 0
            4 -> binding.fourthPhase.duration ?: 0
            else -> 0
        }
    }

    /**
     * The total label is refreshed even when the phase is outside 1..4 and no row changed.
     */
    fun setDuration(phase: Int, duration: Int? = 0) {
        when (phase) {
            1 -> binding.firstPhase.duration = duration
            2 -> binding.secondPhase.duration = duration
            3 -> binding.thirdPhase.duration = duration
            4 -> binding.fourthPhase.duration = duration
        }
        // Assigning the property to itself runs its setter, which formats the freshly summed value
        // into the total label.
        totalDuration = totalDuration
    }

    fun setTsonic(phase: Int, tSonic: String?) {
        when (phase) {
            1 -> binding.firstPhase.tSonic = tSonic
            2 -> binding.secondPhase.tSonic = tSonic
            3 -> binding.thirdPhase.tSonic = tSonic
            4 -> binding.fourthPhase.tSonic = tSonic
        }
    }

    /**
     * This is set in init before selectedPhase is assigned, so the first overlay tint uses the
     * turquoise colour and not 0.
     */
    private var color_2: Int = 0

    /**
     * This is declared before the init block, so the initial value 1 does not run the setter; init
     * assigns it explicitly to run the selection logic.
     */
    var selectedPhase: Int = 1
        set(value) {
            field = value
            setSelectedPhaseIndex(field)
        }

    init {
        binding = Luna4playSmartCleansingModeLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        color_2 = ContextCompat.getColor(context, R.color.light_turquoise)
        binding.totalDurationTitle.text = "${context.getString(R.string.total_duration)}:"
        // This runs after binding is inflated and color_2 is loaded. The image lists are still
        // null here, so only the tint is applied.
        selectedPhase = 1
    }

    /**
     * There is no backing field. The getter sums the rows, so four default rows of 10 give 40. The
     * setter only formats the given value into the label.
     */
    var totalDuration: Int
        get() {
            return (binding.firstPhase.duration ?: 0) +
                    (binding.secondPhase.duration ?: 0) +
                    (binding.thirdPhase.duration ?: 0) +
                    (binding.fourthPhase.duration ?: 0)
        }
        set(value) {
            binding.totalDurationValue.text =
                String.format(context.getString(R.string.number_seconds_android), value,
                    context.getString(R.string.seconds_unit_final)
                )
        }

    /**
     * This shows a value on one row without storing it, for example a running count. The other
     * rows are redrawn from their stored durations. The total label is left unchanged.
     */
    fun setCountDuration(phase: Int = 1, duration: Int? = 0) {
            when (phase) {
                1 -> {
                    binding.firstPhase.setDurationValue(duration)
                    binding.secondPhase.duration = binding.secondPhase.duration
                    binding.thirdPhase.duration = binding.thirdPhase.duration
                    binding.fourthPhase.duration = binding.fourthPhase.duration
                }
                2 -> {
                    binding.secondPhase.setDurationValue(duration)
                    binding.firstPhase.duration = binding.firstPhase.duration
                    binding.thirdPhase.duration = binding.thirdPhase.duration
                    binding.fourthPhase.duration = binding.fourthPhase.duration
                }
                3 -> {
                    binding.thirdPhase.setDurationValue(duration)
                    binding.firstPhase.duration = binding.firstPhase.duration
                    binding.secondPhase.duration = binding.secondPhase.duration
                    binding.fourthPhase.duration = binding.fourthPhase.duration
                }
                4 -> {
                    binding.fourthPhase.setDurationValue(duration)
                    binding.firstPhase.duration = binding.firstPhase.duration
                    binding.secondPhase.duration = binding.secondPhase.duration
                    binding.thirdPhase.duration = binding.thirdPhase.duration
                }
            }
    }

    /**
     * This restores every row's label from its stored duration, which undoes any count shown by
     * setCountDuration.
     */
    fun reset(phase: Int = 1) {
        selectedPhase = phase
        binding.firstPhase.duration = binding.firstPhase.duration
        binding.secondPhase.duration = binding.secondPhase.duration
        binding.thirdPhase.duration = binding.thirdPhase.duration
        binding.fourthPhase.duration = binding.fourthPhase.duration
    }

    /**
     * All rows are cleared first, so at most one row is highlighted; a phase outside 1..4 leaves
     * none highlighted and gives no list entry.
     */
    private fun setSelectedPhaseIndex(phase: Int) {
        binding.firstPhase.selectedView = false
        binding.secondPhase.selectedView = false
        binding.thirdPhase.selectedView = false
        binding.fourthPhase.selectedView = false
        when (phase) {
            1 -> binding.firstPhase.selectedView = true
            2 -> binding.secondPhase.selectedView = true
            3 -> binding.thirdPhase.selectedView = true
            4 -> binding.fourthPhase.selectedView = true
        }
        setFacePhaseImage(facePhaseImageList?.getOrNull(phase - 1), facePhaseImageResIdList?.getOrNull(phase - 1))
    }
}
