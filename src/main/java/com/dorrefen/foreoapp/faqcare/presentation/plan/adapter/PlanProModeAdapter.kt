/*
 * Binds a plan's pro-mode items, each showing a title, a plan icon and a description whose device
 * and plan name placeholders are filled from the plan. Each item's media is chosen by the URL
 * ending: gif animation, looping mp4 video, or a plain image. A progress bar shows until the media
 * is ready or fails. Each PlayerView gets one player on its first video bind, and later binds
 * reuse it. The player's listener is recorded in playerResourceMap so that release() can remove
 * it, free the player and detach it from its view.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.adapter

import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.ProModeItem
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.domain.model.ProModePlan
import com.dorrefen.foreoapp.faqcare.utils.setPlanIcon
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

class PlanProModeAdapter(
    @StyleRes private val themeResId: Int? = null,
    private val plan: ProModePlan? = null
) : BaseQuickAdapter<ProModeItem, BaseViewHolder>(R.layout.plan_pro_mode_adapter,
    plan?.proModeList?.toMutableList()) {
    // key is the video view, value is the listener attached to its player
    private val playerResourceMap = mutableMapOf<PlayerView, Player.EventListener>()
    override fun convert(holder: BaseViewHolder, item: ProModeItem) {
        // Title and description texts are looked up through FaqCareConfig by the keys the item
        // carries, not used as literal text.
        holder.getViewOrNull<TextView>(R.id.planTitle)?.text = FaqCareConfig.getTextByKey(item.subTitle)
        holder.getViewOrNull<ImageView>(R.id.planIcon)?.let {
            val iconUrl = plan?.tips?.careImage
            it.setPlanIcon(iconUrl, plan?.planType)
        }
        // The bundle supplies values for the _DeviceName_ and _PlanName_ placeholders. Either
        // value is null when the plan itself is null.
        holder.setText(R.id.planDesc,
            FaqCareConfig.getTextByKey(item.content, bundleOf("_DeviceName_" to plan?.productTypeKey, "_PlanName_" to plan?.showName)))
        val imageView = holder.getViewOrNull<ImageView>(R.id.imageView)
        val videoView = holder.getViewOrNull<PlayerView>(R.id.videoView)
        val loadingProgress = holder.getViewOrNull<ProgressBar>(R.id.progressBar)
        // Visibility is reset on every bind because holders are recycled. Only the view for the
        // chosen media type is made visible again by the render methods below.
        loadingProgress?.visibility = View.VISIBLE
        imageView?.visibility = View.GONE
        videoView?.visibility = View.GONE
        // A missing image becomes an empty string, which matches neither extension and falls to
        // the plain image branch.
        val imageUrl = item.image ?: ""
        Log.e("test.xx","plan.proMode.convert imageUrl=${imageUrl}")
        when {
            // Matching ignores case, so "intro.GIF" renders as a gif and "clip.MP4" as a video.
            imageUrl.endsWith(".gif", true) -> {
                // render gif
                renderGif(imageView, loadingProgress, imageUrl)
            }
            imageUrl.endsWith(".mp4", true) -> {
                // render video
                renderVideo(videoView, loadingProgress, imageUrl)
            }
            else -> {
                // render normal image
                renderImage(imageView, loadingProgress, imageUrl)
            }
        }
    }

    private fun renderVideo(videoView: PlayerView?, progressBar: ProgressBar?, videoUrl: String) =
        videoView?.let {
            it.visibility = View.VISIBLE
            it.setBackgroundColor(context.getColor(android.R.color.transparent))
            it.setShutterBackgroundColor(context.getColor(android.R.color.transparent))
            // When a proxy cache server is available, the video is streamed through its proxy URL;
            // otherwise the original URL is used.
            val httpProxyCacheServer = FaqCareConfig.handle.getHttpProxyCacheServer()
            val proxyUrl = httpProxyCacheServer?.getProxyUrl(videoUrl) ?: videoUrl
            val mediaItem = MediaItem.fromUri(Uri.parse(proxyUrl))
            // A new player is built only the first time this PlayerView shows a video. On later
            // binds the existing player is stopped and emptied before it receives the new media.
            if (it.player == null) {
                val videoPlayer = SimpleExoPlayer.Builder(context).build()
                // REPEAT_MODE_ONE makes the video loop endlessly.
                videoPlayer.repeatMode = Player.REPEAT_MODE_ONE
                // hides the loading indicator once the video can be shown
                val listener = object : Player.EventListener {
                    override fun onPlaybackStateChanged(state: Int) {
                        if (state == Player.STATE_READY) {
                            progressBar?.visibility = View.GONE
                        }
                    }
                }
                videoPlayer.addListener(listener)
                it.player = videoPlayer
                // Recording the listener here lets release() detach exactly the listener that was
                // added to this player.
                playerResourceMap[it] = listener
            } else {
                it.player?.stop()
                it.player?.clearMediaItems()
            }
            (it.player as? SimpleExoPlayer)?.run {
                this.setMediaItem(mediaItem)
                this.prepare()
                this.playWhenReady = true
            }
        }

    /**
     * Frees every player this adapter created and unbinds each one from its view. Clearing the map
     * means the next video bind builds a fresh player.
     */
    fun release() {
        Log.e("test.xx","plan.proMode.release size=${playerResourceMap.size}")
        playerResourceMap.forEach { (videoPlayer, listener) ->
            videoPlayer.player.releasePlayer(listener)
            videoPlayer.player = null
        }
        playerResourceMap.clear()
    }

    /**
     * Does nothing for a null player. Otherwise it detaches the listener and then stops, empties
     * and releases the player in that order.
     */
    private fun Player?.releasePlayer(listener: Player.EventListener) = this?.run {
        // release player resources
        removeListener(listener)
        stop()
        clearMediaItems()
        release()
    }
    private fun renderGif(imageView: ImageView?, progressBar: ProgressBar?, gifUrl: String) =
        imageView?.let {
            it.visibility = View.VISIBLE
            // convert to gif
            Glide.with(it).asGif()
                .load(gifUrl)
                .addListener(object : RequestListener<GifDrawable?> {
                    // The spinner is hidden on failure as well. Returning false leaves the failure
                    // to Glide's default handling.
                    override fun onLoadFailed(
                        e: GlideException?, model: Any?, target: Target<GifDrawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        progressBar?.visibility = View.GONE
                        return false
                    }
                    override fun onResourceReady(
                        resource: GifDrawable?,
                        model: Any?,
                        target: Target<GifDrawable?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // The spinner hides once the gif is ready. Returning false lets Glide
                        // put the drawable into the view.
                        progressBar?.visibility = View.GONE
                        return false
                    }
                })
                .into(imageView)
        }
    /**
     * Works like renderGif but loads a regular drawable. An empty URL goes through the failure
     * callback, so the spinner still disappears.
     */
    private fun renderImage(imageView: ImageView?, progressBar: ProgressBar?, url: String) =
        imageView?.let {
            it.visibility = View.VISIBLE
            Glide.with(it).load(url).addListener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    progressBar?.visibility = View.GONE
                    return false
                }
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    progressBar?.visibility = View.GONE
                    return false
                }
            })
                .into(it)
        }
}
