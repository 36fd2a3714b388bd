/*
 * Drives an ijkplayer for a JiaoZi video view. prepare throws away any earlier player and builds a
 * new one for the view's current url, and that player's prepared, completion, error and size
 * callbacks go straight back to the view. The first texture the view offers becomes the saved
 * surface and starts preparation. The playback controls pass through to the current player, and
 * while none exists they do nothing or report false or 0.
 */
package com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media

import android.graphics.SurfaceTexture
import android.view.Surface
import cn.jzvd.JZMediaInterface
import cn.jzvd.Jzvd
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * Plays the player's current url through ijkplayer and reports its progress, size, end and errors
 * back to the player.
 */
class JZMediaIjk(jzvd: Jzvd) : JZMediaInterface(jzvd), IMediaPlayer.OnPreparedListener,
    IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener,
    IMediaPlayer.OnVideoSizeChangedListener {

    /**
     * Null between release and the next prepare, so every control reaches the player through ?.
     */
    private var ijkMediaPlayer: IjkMediaPlayer? = null
    /**
     * Kept so that a surface set before a player exists can be attached when prepare builds one.
     */
    private var surface: Surface? = null

    override fun prepare() {
        // A player left from an earlier source is let go before the new one replaces it.
        release()
        val player = IjkMediaPlayer()
        ijkMediaPlayer = player
        player.setOnPreparedListener(this)
        player.setOnCompletionListener(this)
        player.setOnErrorListener(this)
        player.setOnVideoSizeChangedListener(this)
        player.setLooping(jzvd.jzDataSource.looping)
        player.setDataSource(jzvd.jzDataSource.currentUrl.toString())
        surface?.let { player.setSurface(it) }
        // Returns at once; the view learns that the player is ready through onPrepared.
        player.prepareAsync()
    }

    override fun start() {
        ijkMediaPlayer?.start()
    }

    override fun pause() {
        ijkMediaPlayer?.pause()
    }

    override fun isPlaying(): Boolean = ijkMediaPlayer?.isPlaying ?: false

    override fun seekTo(time: Long) {
        ijkMediaPlayer?.seekTo(time)
    }

    override fun release() {
        // With no player there is nothing to release, so the surface and the saved texture are
        // kept as well.
        val player = ijkMediaPlayer ?: return
        ijkMediaPlayer = null
        player.release()
        surface?.release()
        surface = null
        SAVED_SURFACE?.release()
        SAVED_SURFACE = null
    }

    override fun getCurrentPosition(): Long = ijkMediaPlayer?.currentPosition ?: 0L

    override fun getDuration(): Long = ijkMediaPlayer?.duration ?: 0L

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        ijkMediaPlayer?.setVolume(leftVolume, rightVolume)
    }

    override fun setSpeed(speed: Float) {
        ijkMediaPlayer?.setSpeed(speed)
    }

    override fun setSurface(surface: Surface?) {
        this.surface = surface
        ijkMediaPlayer?.setSurface(surface)
    }

    override fun onPrepared(mp: IMediaPlayer?) {
        jzvd.onPrepared()
    }

    override fun onCompletion(mp: IMediaPlayer?) {
        jzvd.onCompletion()
    }

    override fun onError(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
        jzvd.onError(what, extra)
        // Returning true marks the error as handled, so ijkplayer does not also report completion.
        return true
    }

    override fun onVideoSizeChanged(mp: IMediaPlayer?, width: Int, height: Int, sarNum: Int, sarDen: Int) {
        jzvd.onVideoSizeChanged(width, height)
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
     * False tells TextureView not to release the texture itself, so the saved one stays usable for
     * the next view.
     */
    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean = false

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
    }
}
