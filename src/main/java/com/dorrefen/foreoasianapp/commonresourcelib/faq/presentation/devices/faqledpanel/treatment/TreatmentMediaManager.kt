/*
 * Plays two audio tracks from local files: a looping background track and a step track that lowers
 * the background while it plays. Each setup call frees the old player of its kind, then prepares a
 * new one asynchronously, and playback starts only in the prepared callback after the current
 * volume rules are applied. When the step track starts, one shared animator fades the background
 * from full to 0.4 over one second; when the step track completes, it fades back. A single on/off
 * flag sets both players' volumes. Callers drive pause, resume and seek, and must call the release
 * methods to free the players.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faqledpanel.treatment

import android.animation.ValueAnimator
import android.media.AudioManager
import android.media.MediaPlayer
import com.dorrefen.common.utils.isFileExists
import java.io.File

class TreatmentMediaManager {

    var bgMediaPlayer: MediaPlayer? = null
    var stepMediaPlayer: MediaPlayer? = null

    /** 音量開關 */
    private var volumeOn: Boolean = true

    /** BG Audio 的縮放比例 */
    private val soundScaleDown = 0.4f

    /** 調整 BG 音量用的動畫 */
    private val volumeAnimator by lazy {
        // The 1.0 to 1.0 range does nothing by itself; setBgMediaPlayerSoundHasAnim sets the real
        // start and end values before each start.
        ValueAnimator.ofFloat(1.0f, 1.0f).apply {
            duration = 1000
            addUpdateListener {
                // Any exception from setVolume during a tick is swallowed, so a player released
                // mid-fade does not crash the animation.
                runCatching {
                    val scale = it.animatedValue as Float
                    if (isVolumeOn()) {
                        bgMediaPlayer?.setVolume(1.0f * scale, 1.0f * scale)
                    }
                }
            }
        }
    }

    /**
     * Setup Background Audio
     */
    fun setupBgAudioPlayer(filepath: String?) {
        if (filepath.isNullOrEmpty()) return
        val audioFile = File(filepath)
        // A missing file returns before any release, so the player already loaded keeps playing.
        if (!audioFile.isFileExists() || !audioFile.isFile) return
        runCatching {
            // If preparing the new file throws, the old player is already gone and bgMediaPlayer
            // stays null.
            releaseBgMedia()
            bgMediaPlayer = newPreparingPlayer(audioFile).apply {
                setAudioStreamType(AudioManager.STREAM_MUSIC)
                isLooping = true
                setOnPreparedListener {
                    // If the step track is already playing, the background starts at 0.4 instead
                    // of full volume.
                    updateVolumeSettings()
                    start()
                }
                setOnCompletionListener { }
            }
        }
    }

    /**
     * Setup Step Audio
     */
    fun setupStepAudioPlayer(filepath: String?) {
        if (filepath.isNullOrEmpty()) return
        val audioFile = File(filepath)
        if (!audioFile.isFileExists() || !audioFile.isFile) return
        runCatching {
            releaseStepMedia()
            stepMediaPlayer = newPreparingPlayer(audioFile).apply {
                setOnPreparedListener {
                    updateVolumeSettings()
                    // Volume rules are applied before start, so the background is set to full and
                    // then fades down from 1.0 to 0.4.
                    setBgMediaPlayerSoundHasAnim(from = 1.0f, to = soundScaleDown)
                    start()
                }
                setOnCompletionListener {
                    // The background is restored only on natural completion; pausing or releasing
                    // the step track leaves it at 0.4.
                    setBgMediaPlayerSoundHasAnim(from = soundScaleDown, to = 1.0f)
                }
            }
        }
    }

    /**
     * A player that is preparing the file. If the file can't be set or prepared, the player is
     * released before the exception is rethrown, so a failed setup leaves no player behind.
     */
    private fun newPreparingPlayer(audioFile: File): MediaPlayer = MediaPlayer().apply {
        try {
            setDataSource(audioFile.absolutePath)
            // Returns at once; the prepared listener set by the caller does the actual start.
            prepareAsync()
        } catch (e: Exception) {
            release()
            throw e
        }
    }

    /**
     * 更新聲音設定
     */
    private fun updateVolumeSettings() {
        runCatching {
            if (isVolumeOn()) {
                stepMediaPlayer?.setVolume(1.0f, 1.0f)
                when {
                    // Example: with volume on and the step track playing, the background is set to
                    // 1.0 × 0.4 = 0.4.
                    stepMediaPlayer?.isPlaying == true -> {
                        val scale = soundScaleDown
                        bgMediaPlayer?.setVolume(1.0f * scale, 1.0f * scale)
                    }
                    else -> {
                        bgMediaPlayer?.setVolume(1.0f, 1.0f)
                    }
                }
            } else {
                stepMediaPlayer?.setVolume(0.0f, 0.0f)
                bgMediaPlayer?.setVolume(0.0f, 0.0f)
            }
        }
    }

    private fun setBgMediaPlayerSoundHasAnim(from: Float, to: Float) {
        // When muted, no fade runs, so the background stays at the 0.0 set by
        // updateVolumeSettings.
        if (isVolumeOn()) {
            volumeAnimator.setFloatValues(from, to)
            volumeAnimator.start()
        }
    }

    /**
     * 音量開關
     */
    fun toggleVolume() {
        volumeOn = !volumeOn
        // The new levels are applied at once, so a mute takes effect without waiting for a fade.
        updateVolumeSettings()
    }

    /**
     * 回傳當前的音量狀態
     */
    fun isVolumeOn(): Boolean = volumeOn

    fun seekToBgMediaPlayer(currentPosition: Int?) {
        // A null position skips the seek, so resume continues from where playback paused.
        currentPosition?.run { bgMediaPlayer?.seekTo(this) }
    }

    fun seekToStepMediaPlayer(currentPosition: Int?) {
        currentPosition?.run { stepMediaPlayer?.seekTo(this) }
    }

    fun resumeBgMediaPlayer(currentPosition: Int? = null) {
        seekToBgMediaPlayer(currentPosition)
        bgMediaPlayer?.start()
    }

    fun resumeStepMediaPlayer(currentPosition: Int? = null) {
        seekToStepMediaPlayer(currentPosition)
        stepMediaPlayer?.start()
    }

    /**
     * 開始播放 BackGround Audio
     */
    fun startBgMediaPlayer() {
        bgMediaPlayer?.start()
    }

    /**
     * 開始播放 Step Audio
     */
    fun startStepMediaPlayer() {
        stepMediaPlayer?.start()
    }

    /**
     * 暫停播放 BackGround Audio
     */
    fun pauseBgMediaPlayer() {
        bgMediaPlayer?.pause()
    }

    /**
     * 暫停播放 Step Audio
     */
    fun pauseStepMediaPlayer() {
        stepMediaPlayer?.pause()
    }

    /**
     * 釋放 Step Media資源
     */
    fun releaseStepMedia() {
        runCatching {
            // Stop is wrapped on its own so that, if it throws, release and clearing still run.
            runCatching { stepMediaPlayer?.stop() }
            stepMediaPlayer?.release()
            stepMediaPlayer = null
        }
    }

    /**
     * 釋放 Background Media資源
     */
    fun releaseBgMedia() {
        runCatching {
            runCatching { bgMediaPlayer?.stop() }
            bgMediaPlayer?.release()
            bgMediaPlayer = null
        }
    }

    /**
     * 開始播放 ALL Audio
     */
    fun startAllMediaPlayer() {
        startBgMediaPlayer()
        startStepMediaPlayer()
    }

    /**
     * 暫停播放 ALL Audio
     */
    fun pauseAllMediaPlayer() {
        pauseBgMediaPlayer()
        pauseStepMediaPlayer()
    }

    fun releaseAllMedia() {
        releaseBgMedia()
        releaseStepMedia()
    }
}
