/*
 * Plays a stored video in place of the camera preview for an AI treatment step. The path is kept
 * in the fragment arguments, and the player is set up and given a state listener once the view is
 * created. Step changes seek the video, run-status changes start or pause it, and release frees
 * the player. The fragment returns null for both camera use cases. Each player call first checks
 * that the view binding exists, because the base fragment may call in before the view is inflated.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment.children

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import com.dorrefen.common.model.Area
import com.dorrefen.common.model.Pathe
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.AiTreatmentPreviewVideoBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment.GlobalAICommonTreatmentFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment.showVideoError
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment.children.base.BaseAITreatmentPreViewFragment
import com.dorrefen.foreoasianapp.commonresourcelib.utils.FileUtil

class VideoPreViewFragment(
    videoPath: String = ""
) : BaseAITreatmentPreViewFragment() {
    // Kept in the arguments, so a page the system recreates (after rotation or process death)
    // through the no-argument constructor still has it.
    init {
        arguments = bundleOf("videoPath" to videoPath)
    }

    /**
     * Empty when there are no arguments or no stored path.
     */
    val videoPath: String get() = arguments?.getString("videoPath") ?: ""

    override fun initLayoutResId(): Int = R.layout.ai_treatment_preview_video

    // assigned in createViewBinding()
    lateinit var binding: AiTreatmentPreviewVideoBinding
    private val TAG: String = "VideoPreViewFragment"

    /**
     * True once createViewBinding has run; it guards against touching the lateinit binding too
     * early.
     */
    private val hasCreated: Boolean
        get() = ::binding.isInitialized

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        binding = AiTreatmentPreviewVideoBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPlayer(videoPath)
    }

    override fun beforeOnStepChangeTaskStart(
        startTime: Long,
        isFlash: Boolean,
        area: Area?,
        pathes: List<Pathe>,
        loopNumber: Int?
    ) {
        if (hasCreated.not()) return
        // Jumps to the step's start time so the video matches the current step.
        binding.playerView.seekTo(startTime)
    }

    override fun updateTreatmentRunStatus(isSelect: Boolean, isStart: Boolean) {
        if (hasCreated.not()) return
        // Playback is only started or paused when both url and url2 are set; otherwise the call is
        // ignored.
        if (binding.playerView.url.isNullOrBlank() || binding.playerView.url2.isNullOrBlank()) {
            return
        }
        if (isStart) {
            binding.playerView.start()
        } else {
            binding.playerView.pause()
        }
    }

    override fun release() {
        if (hasCreated.not()) return
        binding.playerView.releaseVideo()
    }

    private fun initPlayer(initPlayer: String) {
        if (hasCreated.not()) return
        // Looping is off, so playback stops at the end of the video instead of starting over.
        binding.playerView.setUpAutoChangePlayer(
            url = initPlayer,
            videoDisplayType = 2,
            delayChange = 5000L,
            looping = false,
        )
        binding.playerView.play()
        // A listener is added each time initPlayer runs, which is once per view creation.
        addPlayerListener(initPlayer)
    }

    private fun addPlayerListener(filePath: String) {
        if (hasCreated.not()) return
        binding.playerView.addListener { state ->
            when (state) {
                // mute, and pause unless the treatment is running
                5 -> {
                    binding.playerView.setVolume(0.0f)
                    if (treatmentIsRuning() == false) {
                        binding.playerView.pause()
                    }
                }

                // drop the video file and report the error
                8 -> {
                    // The file at the given path is deleted before the error is reported to the
                    // parent.
                    FileUtil.delete(filePath)
                    showVideoError()
                }
            }
        }
    }

    /**
     * Reports a video error to the parent treatment fragment.
     */
    private fun showVideoError() {
        // Only a GlobalAICommonTreatmentFragment parent is told; under any other parent the error
        // is not reported.
        val parent = getParentFragment()
        if (parent is GlobalAICommonTreatmentFragment) {
            parent.showVideoError()
        }
    }

    /**
     * @return 治疗过的时长
     */
    fun getTreatmentAlreadyExecutedDuration(): Long {
        // Falls back to 0 when the fragment is not hosted by a GlobalAICommonTreatmentFragment.
        val parent = getParentFragment()
        if (parent is GlobalAICommonTreatmentFragment) {
            return parent.getTreatmentAlreadyExecutedDuration()
        }
        return 0L
    }

    /**
     * No camera analysis for video playback.
     */
    override fun getImageAnalysis(lensFacing: Int): ImageAnalysis? {
        return null
    }

    override fun getPreviewUseCase(lensFacing: Int): Preview? {
        return null
    }
}
