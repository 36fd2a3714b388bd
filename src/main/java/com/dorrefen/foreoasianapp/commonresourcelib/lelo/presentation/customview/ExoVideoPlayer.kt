/*
 * Wraps an ExoPlayer that plays one raw video resource and reports its playback state to callers.
 * initialize must run first: it builds the player, queues the clip, prepares it and attaches
 * playerListener. Until then, and after a release, play, playLoop, pausePlayer and
 * seekToLastPosition only log an error. pausePlayer stores the position that seekToLastPosition
 * resumes from. Reaching the end releases the player before onPlayerFinished fires, so initialize
 * is needed again to play another time.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.customview

import android.content.Context
import android.net.Uri
import android.util.Log
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.upstream.RawResourceDataSource

class ExoVideoPlayer(
    val context: Context,
    val videoResourceId: Int,
) {

    companion object {
        const val TAG = "ExoVideoPlayer"
    }

    /**
     * Null before initialize and after releasePlayer; every method checks it rather than assuming
     * a live player.
     */
    private var player: SimpleExoPlayer? = null

    private var playbackPosition: Long = 0L
    private var currentWindow: Int = 0

    /**
     * Receives each raw playback state from the listener before this class reacts to it.
     */
    var playerState: ((Int) -> Unit)? = null

    var onPlayerFinished: (() -> Unit)? = null

    fun initialize(): SimpleExoPlayer {
        // Each call builds a new player without releasing one already held in this field.
        player = SimpleExoPlayer.Builder(context).build()
        val uri: Uri = RawResourceDataSource.buildRawResourceUri(videoResourceId)
        val mediaItem = MediaItem.fromUri(uri)

        player?.addMediaItem(mediaItem)
        player?.prepare()

        player?.addListener(playerListener)

        // Non-null because it was assigned earlier in this same call.
        return player!!
    }

    fun play() {
        if (player != null) {
            player?.playWhenReady = true
        } else {
            Log.e(TAG, "Player == null")
        }
    }

    fun playLoop() {
        // Repeat-one replays the single queued item instead of stopping after it.
        player?.repeatMode = Player.REPEAT_MODE_ONE
        if (player != null) {
            player?.playWhenReady = true
        } else {
            Log.e(TAG, "Player == null")
        }
    }

    fun releasePlayer() {
        if (player != null) {
            // Reset so that seekToLastPosition on a newly initialized player starts from the
            // beginning.
            playbackPosition = 0L
            player?.release()
            player = null
        } else {
            Log.e(TAG, "Player == null")
            player = null
        }
    }

    fun pausePlayer() {
        player?.let { exoPlayer ->
            exoPlayer.playWhenReady = false
            // Saved for seekToLastPosition; releasePlayer sets it back to zero.
            playbackPosition = exoPlayer.currentPosition
            currentWindow = exoPlayer.currentWindowIndex
        } ?: Log.e(TAG, "Player == null")
    }

    fun seekToLastPosition() {
        player?.let { exoPlayer ->
            exoPlayer.seekTo(playbackPosition)
            exoPlayer.playWhenReady = true
        } ?: Log.e(TAG, "Player == null")
    }

    private val playerListener = object : Player.EventListener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            playerState?.invoke(playbackState)
            when (playbackState) {
                Player.STATE_IDLE -> {
                    Log.d(TAG, "onPlayerStateChanged: STATE_IDLE")
                }
                Player.STATE_ENDED -> {
                    // The player is released before the callback runs, so the callback sees player
                    // as null and must call initialize to play again.
                    releasePlayer()
                    onPlayerFinished?.invoke()
                    Log.d(TAG, "onPlayerStateChanged: STATE_ENDED")
                }
                Player.STATE_READY -> {
                    Log.d(TAG, "onPlayerStateChanged: STATE_READY")
                }
                Player.STATE_BUFFERING -> {
                    Log.d(TAG, "onPlayerStateChanged: STATE_BUFFERING")
                }
            }
        }
    }

}
