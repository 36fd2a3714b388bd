/*
 * Custom FrameLayout that shows the device-connect animations from raw resources, with a title and
 * message overlay. Each public play method looks up its clips by resource name and plays the first
 * one once through initPlayerView. The completion listener then chains into the next step: usually
 * it updates and shows the text group and loops the connect_impuls clip. AutoVideoPlayer receives
 * each clip as a raw resource URI string, and a method does nothing when a named resource is
 * absent. pausePlayer, playVideo and releasePlayer forward directly to the player for lifecycle
 * use.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.text.HtmlCompat
import cn.jzvd.Jzvd
import com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media.AutoVideoPlayer
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.google.android.exoplayer2.upstream.RawResourceDataSource

class PlayVideoOfConnectDeviceView : FrameLayout {

    private lateinit var videoPlayerView: AutoVideoPlayer

    private lateinit var textGroupView: Group

    private lateinit var titleTextView: TextView
    private lateinit var messageTextView: TextView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    /**
     * The shorter constructors all delegate here, so every construction path inflates the layout
     * and looks up the child views once.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        LayoutInflater
            .from(context)
            .inflate(R.layout.view_stub_connect_video, this, true)

        videoPlayerView = findViewById(R.id.connectPlayerView)
        textGroupView = findViewById(R.id.view_group_text)

        titleTextView = findViewById(R.id.titleTextView)
        messageTextView = findViewById(R.id.messageTextView)
    }

    fun playStartConnectVideo() {

        // The strings are parsed as HTML, so markup in the resources shows as formatting.
        titleTextView.text = HtmlCompat.fromHtml(resources.getString(R.string.connect_title), HtmlCompat.FROM_HTML_MODE_LEGACY)
        messageTextView.text = HtmlCompat.fromHtml(resources.getString(R.string.connect_message), HtmlCompat.FROM_HTML_MODE_LEGACY)

        // getIdentifier returns 0 when no raw resource has that name, and the check below relies
        // on that.
        val connectStartVideoId = resources.getIdentifier("connect_start", "raw", context?.packageName)
        val connectImpulsVideoId = resources.getIdentifier("connect_impuls", "raw", context?.packageName)

        // Both clips must exist; if connect_impuls is missing, the start clip is not played
        // either.
        if (connectStartVideoId != 0 && connectImpulsVideoId != 0) {
            val filePath = RawResourceDataSource.buildRawResourceUri(connectStartVideoId).toString()

            // After the start clip ends, the text is revealed and the impulse clip loops until
            // another play method or a release replaces it.
            initPlayerView(filePath, onPlayerFinished = {
                textGroupView.setVisible(true)

                val impulsFilePath =
                    RawResourceDataSource.buildRawResourceUri(connectImpulsVideoId).toString()
                initPlayerView(impulsFilePath, looping = true)
            })
        }
    }

    fun playSecurityAccessVideo() {
        // The text stays hidden during the confirm clip and is shown again, with the confirm
        // strings, only once the clip completes.
        textGroupView.setVisible(false)

        val connectConfirmVideoId =
            resources.getIdentifier("connect_confirm", "raw", context?.packageName)

        if (connectConfirmVideoId != 0) {
            val filePath = RawResourceDataSource.buildRawResourceUri(connectConfirmVideoId)
                .toString()
            initPlayerView(filePath, onPlayerFinished = {
                titleTextView.text = HtmlCompat.fromHtml(resources.getString(R.string.confirm_title), HtmlCompat.FROM_HTML_MODE_LEGACY)
                messageTextView.text = HtmlCompat.fromHtml(resources.getString(R.string.confirm_message), HtmlCompat.FROM_HTML_MODE_LEGACY)
                textGroupView.setVisible(true)

                val connectImpulsVideoId = resources.getIdentifier("connect_impuls", "raw", context?.packageName)

                if (connectImpulsVideoId != 0) {
                    val impulsFilePath = RawResourceDataSource.buildRawResourceUri(connectImpulsVideoId).toString()
                    initPlayerView(impulsFilePath, looping = true)
                }
            })
        }
    }

    fun playConnectDeviceSuccessVideo(playFinished: () -> Unit) {
        textGroupView.setVisible(false)

        val lastVideoId =
            resources.getIdentifier("confirm_end", "raw", context?.packageName)

        if (lastVideoId != 0) {
            val filePath = RawResourceDataSource.buildRawResourceUri(lastVideoId).toString()
            // The caller's callback runs after this final clip is released; no looping clip
            // follows.
            initPlayerView(filePath, onPlayerFinished = playFinished)
        }
    }

    private fun initPlayerView(
        filePath: String,
        looping: Boolean = false,
        onPlayerFinished: (() -> Unit)? = null
    ) {
        // Scales the video to fill the view using the FILL_SCROP display type.
        videoPlayerView.setUpAutoChangePlayer(filePath, Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP)
        // A listener is added on every call, including the chained calls made inside completion
        // callbacks.
        addPlayerListener(onPlayerFinished)
        videoPlayerView.looping = looping
        videoPlayerView.play()
    }

    private fun addPlayerListener(onPlayerFinished: (() -> Unit)? = null) {
        videoPlayerView.addListener { state ->
            // state 7 is reported when playback has completed
            if (state == Jzvd.STATE_AUTO_COMPLETE) {
                // Releasing before the callback lets the callback start the next clip on a freed
                // player.
                videoPlayerView.releaseVideo()
                onPlayerFinished?.invoke()
            }
        }
    }

    fun playVideo() {
        videoPlayerView.start()
    }

    fun pausePlayer() {
        videoPlayerView.pause()
    }

    fun releasePlayer() {
        videoPlayerView.releaseVideo()
    }

}
