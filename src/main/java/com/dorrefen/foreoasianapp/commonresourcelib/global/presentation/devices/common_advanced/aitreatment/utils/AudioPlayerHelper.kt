/*
 * Wraps one MediaPlayer for treatment audio and remembers the file path it last loaded, so that
 * asking for the same file resumes instead of reloading. prepareAndPlay resets the player, loads
 * the file asynchronously and starts it from the prepared listener. Most other methods check
 * isPlaying before acting, and every call into the player catches and prints exceptions, so a
 * player in a bad state fails quietly. After release the player cannot be used again.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment.utils

import android.media.MediaPlayer

class AudioPlayerHelper(
    private val mediaPlayer: MediaPlayer = MediaPlayer()
) {
    var curreantPlayAudioFilePath: String? = null

    fun prepareAndPlay(
        audioFilePath: String,
        isLooping: Boolean = false,
        onPrepared: (() -> Unit)? = null,
        onCompletion: (() -> Unit)? = null
    ) {
        // Same path: no reload, and the player continues from its current position, which also
        // covers a paused file. A different path always resets the player first.
        if (curreantPlayAudioFilePath == audioFilePath) {
            resumeFromCurrentPosition()
            return
        }
        try {
            // The path is recorded before setDataSource. If loading throws, it is cleared so a retry
            // with the same path reloads.
            curreantPlayAudioFilePath = audioFilePath
            mediaPlayer.reset()
            mediaPlayer.setDataSource(audioFilePath)
            mediaPlayer.isLooping = isLooping
            // prepareAsync returns at once, so playback starts only when the prepared listener
            // fires, and onPrepared runs after start.
            mediaPlayer.prepareAsync()
            mediaPlayer.setOnPreparedListener {
                mediaPlayer.start()
                onPrepared?.invoke()
            }
            mediaPlayer.setOnCompletionListener {
                onCompletion?.invoke()
            }
        } catch (e: Exception) {
            curreantPlayAudioFilePath = null
            e.printStackTrace()
        }
    }

    fun start() {
        try {
            if (!isPlaying()) {
                mediaPlayer.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun pause() {
        try {
            if (isPlaying()) {
                mediaPlayer.pause()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stop() {
        try {
            // stop acts only while playing. A paused player keeps its file and path, so a later
            // prepareAndPlay with that path resumes it.
            if (isPlaying()) {
                mediaPlayer.stop()
                mediaPlayer.reset()
                // The player no longer holds this file after reset
                curreantPlayAudioFilePath = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun release() {
        try {
            mediaPlayer.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setVolume(leftVolume: Float, rightVolume: Float) {
        try {
            mediaPlayer.setVolume(leftVolume, rightVolume)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun seekTo(position: Int) {
        try {
            mediaPlayer.seekTo(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun resumeFromCurrentPosition() {
        try {
            if (!isPlaying()) {
                mediaPlayer.seekTo(mediaPlayer.currentPosition)
                mediaPlayer.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun restart() {
        try {
            // Only a playing track jumps back to 0; when paused, nothing happens.
            if (isPlaying()) {
                mediaPlayer.seekTo(0)
                mediaPlayer.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isPlaying(): Boolean {
        return try {
            mediaPlayer.isPlaying
        } catch (e: Exception) {
            // Errors read as not playing, so start and resume will then try to start the player.
            e.printStackTrace()
            false
        }
    }
}
