/*
 * Adapts ExoPlayer to the JZ video player: the player calls prepare, start, pause, seekTo and the
 * other overrides, while ExoPlayer's listener callbacks feed ready, end, error and size events
 * back to it. The surface comes from the player's TextureView, whose first texture is kept in
 * SAVED_SURFACE and wrapped in a Surface that is attached to the ExoPlayer that prepare builds.
 * release drops the player, the surface and the saved texture together.
 */
package com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media

import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper
import android.view.Surface
import cn.jzvd.JZMediaInterface
import cn.jzvd.Jzvd
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.video.VideoSize

/**
 * Plays the player's current url through ExoPlayer and reports its progress, size, end and errors
 * back to the player. The ExoPlayer lives on the main thread.
 */
class JZMediaExo(jzvd: Jzvd) : JZMediaInterface(jzvd), Player.Listener {

    private var exoPlayer: SimpleExoPlayer? = null
    private var surface: Surface? = null

    override fun prepare() {
        // Drops any earlier player first; with none it returns at once, so a surface set before
        // the first prepare is kept.
        release()
        handler = Handler(Looper.getMainLooper())
        // The player is built in a posted task, so until it runs the other calls do nothing and
        // positions read as 0.
        handler.post {
            val player = SimpleExoPlayer.Builder(jzvd.context).build()
            exoPlayer = player
            player.addListener(this)
            player.repeatMode = if (jzvd.jzDataSource.looping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
            player.setMediaItem(MediaItem.fromUri(jzvd.jzDataSource.currentUrl.toString()))
            surface?.let { player.setVideoSurface(it) }
            player.playWhenReady = true
            player.prepare()
        }
    }

    override fun start() {
        exoPlayer?.playWhenReady = true
    }

    override fun pause() {
        exoPlayer?.playWhenReady = false
    }

    override fun isPlaying(): Boolean = exoPlayer?.isPlaying ?: false

    override fun seekTo(time: Long) {
        exoPlayer?.seekTo(time)
    }

    override fun release() {
        val player = exoPlayer ?: return
        exoPlayer = null
        player.removeListener(this)
        player.release()
        surface?.release()
        surface = null
        SAVED_SURFACE?.release()
        SAVED_SURFACE = null
    }

    override fun getCurrentPosition(): Long = exoPlayer?.currentPosition ?: 0L

    override fun getDuration(): Long = exoPlayer?.duration ?: 0L

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        // ExoPlayer has one volume, so the two are averaged: 0.2 and 0.8 give 0.5.
        exoPlayer?.volume = (leftVolume + rightVolume) / 2
    }

    override fun setSpeed(speed: Float) {
        // Pitch stays 1.0, so only the speed changes.
        exoPlayer?.setPlaybackParameters(PlaybackParameters(speed, 1.0f))
    }

    override fun setSurface(surface: Surface?) {
        // Kept so a player built later by prepare attaches it too.
        this.surface = surface
        exoPlayer?.setVideoSurface(surface)
    }

    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            // READY can come again after buffering or a seek, so onPrepared may run more than once
            // per playback.
            Player.STATE_READY -> jzvd.onPrepared()
            Player.STATE_ENDED -> jzvd.onCompletion()
            else -> Unit
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        jzvd.onError(1000, error.type)
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        jzvd.onVideoSizeChanged(videoSize.width, videoSize.height)
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        // The first surface is kept for the whole playback; a new texture view reuses it.
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surfaceTexture
            setSurface(Surface(surfaceTexture))
            prepare()
        } else {
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE)
        }
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
    }

    /**
     * Returning false keeps the TextureView from releasing the texture, so the saved one can be
     * handed to a new view.
     */
    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean = false

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
    }
}
