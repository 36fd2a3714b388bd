/*
 * Extension functions on GlobalAICommonTreatmentFragment that coordinate two audio players: a step
 * player for per-track audio and a background player. When step audio is prepared, the background
 * volume fades from full down to backgroundAudioVolumeReduction over one second. When the step
 * audio completes, it fades back up. The shared isVolumeEnabled flag gates every volume change.
 * Toggling that flag updates the toolbar icon, reapplies both volumes and logs analytics events.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment

import android.animation.ValueAnimator
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.dorrefen.common.model.Audio
import com.dorrefen.common.utils.isFileExists
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.GlobalCommonTreatmentViewState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Returns the launched Job. Negative track indexes, and indexes for which the view model gives no
 * path, play nothing.
 */
fun GlobalAICommonTreatmentFragment.setStepAudioPlayerAndPlay(audioTrack: Int): Job =
    lifecycleScope.launch(Dispatchers.Main) {
        if (audioTrack < 0) return@launch
        val audioPath = mViewModelGlobal.getAudioFilePathTrackForIndex(audioTrack)
        if (audioPath != null) {
            // onPrepared first reapplies the base volumes and then starts the fade down.
            // onCompletion reverses the fade, so the background returns to full volume.
            stepAudioPlayer.prepareAndPlay(
                audioPath, false,
                onPrepared = {
                    setupAudioPlayerVolume()
                    setBgAudioPlayerSound(
                        1f,
                        backgroundAudioVolumeReduction
                    )
                },
                onCompletion = {
                    setBgAudioPlayerSound(
                        backgroundAudioVolumeReduction,
                        1f
                    )
                })
        }

    }

suspend fun GlobalAICommonTreatmentFragment.startBgAudio(audio: Audio?) {
    audio ?: return
    val contentRepo = mViewModelGlobal.contentRepository

    // Throws if fileName is null. The second argument is true whenever needLangCode is anything
    // other than 1, including null.
    val content = contentRepo.getMediaContentByFileName(
        audio.fileName!!,
        audio.needLangCode != 1
    )
    content ?: return
    val path = content.filepath ?: return

    val file = File(path)
    // Playback starts only when the content has a path that exists and is a regular file;
    // otherwise the function returns without playing.
    if (file.isFileExists()) {
        if (file.isFile) {
            backgroundAudioPlayer.prepareAndPlay(file.absolutePath, true, {}, {})
        }
    }
}

/**
 * No fade runs while volume is off. For example, with a reduction of 0.3, calling (1, 0.3) moves
 * the background volume from 1 to 0.3 over 1000 ms, and calling (0.3, 1) restores it.
 */
fun GlobalAICommonTreatmentFragment.setBgAudioPlayerSound(startValue: Float, endValue: Float) {
    if (isVolumeEnabled) {
        val anim = ValueAnimator.ofFloat(startValue, endValue)
        anim.duration = 1000

        anim.addUpdateListener { animation ->
            try {
                val vol = animation.animatedValue as Float

                // Volume may have been turned off while the animation is running
                if (isVolumeEnabled) {
                    backgroundAudioPlayer.setVolume(vol * 1f, vol * 1f)
                }
            } catch (e: Exception) {
                // Volume update failures are ignored
            }
        }

        anim.start()
    }
}

fun GlobalAICommonTreatmentFragment.setupAudioPlayerVolume() {
    if (isVolumeEnabled) {
        stepAudioPlayer.setVolume(1f, 1f)
        // The background is lowered only while step audio is actually playing; otherwise it stays
        // at full volume.
        if (stepAudioPlayer.isPlaying()) {
            backgroundAudioPlayer.setVolume(
                backgroundAudioVolumeReduction * 1f,
                backgroundAudioVolumeReduction * 1f
            )
        } else backgroundAudioPlayer.setVolume(1f, 1f)
    } else {
        // Muting sets both players to zero volume instead of stopping them, so playback position
        // is kept.
        stepAudioPlayer.setVolume(0f, 0f)
        backgroundAudioPlayer.setVolume(0f, 0f)
    }
}

fun GlobalAICommonTreatmentFragment.toggleVolumeButton() {
    // The flag must flip first, because setUpVolumeButton and setupAudioPlayerVolume both read it.
    isVolumeEnabled = !isVolumeEnabled
    setUpVolumeButton()

    setupAudioPlayerVolume()
    firebaseLogEvent(
        "treatmentVolume_click",
        bundleOf(
            "device_name" to args.device.showName
        )
    )
    // A null state gives a null treatment_name, while a state of any other type makes the cast
    // throw.
    val state = mViewModelGlobal.state.value as GlobalCommonTreatmentViewState?
    firebaseLogEvent(
        if (isVolumeEnabled) "treatment_VO_turnOn" else "treatment_VO_turnOff",
        bundleOf(
            "device_name" to args.device.showName,
            "treatment_name" to state?.treatment?.titleKey
        )
    )
}

fun GlobalAICommonTreatmentFragment.setUpVolumeButton() {
    // If rightBtn0 is null, the safe call leaves the icon unchanged.
    binding.toolbar.rightBtn0?.background = ContextCompat.getDrawable(
        requireContext(),
        if (isVolumeEnabled) R.drawable.ic_volume_on_white else R.drawable.ic_volume_off_white
    )
}
