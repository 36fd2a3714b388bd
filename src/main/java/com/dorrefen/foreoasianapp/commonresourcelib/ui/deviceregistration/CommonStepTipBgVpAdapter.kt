/*
 * Binds step-tip pages of three kinds, chosen by itemType. Type 0 loads a still image, and type 1
 * loads a GIF and resizes its view to the GIF's aspect ratio. Type 2 shows a cover image and, when
 * a video URL is present, plays it through an AutoVideoPlayer. Type -1 is registered with the
 * still-image layout, but convert has no branch for it, so those pages inflate without loading
 * anything. Every bound video player is kept in the public playerViewList, and the adapter never
 * removes entries from it.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.deviceregistration

import android.util.Log
import android.view.View
import android.widget.ImageView
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media.AutoVideoPlayer
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.StepTipMultiItemEntity
import com.dorrefen.foreoasianapp.commonresourcelib.utils.VideoCacheUtils

class CommonStepTipBgVpAdapter(
    val deviceType: Int
) : BaseMultiItemQuickAdapter<StepTipMultiItemEntity, BaseViewHolder>(null) {

    private var placeHolderResId: Int = R.drawable.common_image_placeholder_with_bg

    val playerViewList = mutableListOf<AutoVideoPlayer>()

    init {
        addItemType(0, R.layout.layout_common_step_tip_rv_item)
        addItemType(1, R.layout.layout_common_step_tip_rv_item_gif)
        addItemType(2, R.layout.layout_common_step_tip_rv_item_video)
        addItemType(-1, R.layout.layout_common_step_tip_rv_item)
        // The placeholder is chosen once here, since deviceType is a val and cannot change after
        // construction.
        placeHolderResId = if (deviceType == 0) {
            R.drawable.common_image_placeholder_with_bg
        } else {
            R.drawable.common_image_placeholder_with_bg_faq
        }
    }

    override fun convert(holder: BaseViewHolder, item: StepTipMultiItemEntity) {
        when (item.itemType) {
            0 -> {
                val imgView = holder.getView<ImageView>(R.id.iv_img)
                Glide.with(context)
                    .load(item.imageBean.imageUrl)
                    .error(placeHolderResId)
                    .fallback(placeHolderResId)
                    .placeholder(placeHolderResId)
                    .into(imgView)
            }

            1 -> {
                val gifView = holder.getView<ImageView>(R.id.iv_gif)
                // asGif makes Glide decode a GifDrawable so the listener can read its intrinsic
                // size. The GIF is loaded from videoUrl, not imageUrl.
                Glide.with(context).asGif()
                    .load(item.imageBean.videoUrl)
                    .listener(object : RequestListener<GifDrawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<GifDrawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false leaves failure handling to Glide, which then shows
                            // the error drawable.
                            return false
                        }

                        override fun onResourceReady(
                            resource: GifDrawable?,
                            model: Any?,
                            target: Target<GifDrawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            val height = resource?.intrinsicHeight ?: 0
                            val width = resource?.intrinsicWidth ?: 0
                            // A null resource or a zero size skips resizing. Otherwise the height
                            // keeps the GIF's aspect ratio at the view's measured width: a 400×200
                            // GIF in a 1080 px wide view gets 1080 × 200 / 400 = 540 px. The 1f
                            // factor makes the product a float, so the division is not truncated
                            // as integers before toInt.
                            if (width > 0 && height > 0) {
                                gifView.scaleType = ImageView.ScaleType.FIT_XY
                                gifView.layoutParams.height =
                                    (1f * gifView.measuredWidth * height / width).toInt()
                            }
                            // Returning false still lets Glide put the GIF into gifView after the
                            // resize.
                            return false
                        }
                    })
                    .error(placeHolderResId)
                    .fallback(placeHolderResId)
                    .placeholder(placeHolderResId)
                    .into(gifView)
            }

            2 -> {
                val imgView = holder.getView<ImageView>(R.id.ivBackground)
                // The cover is made visible again on every bind because the playback listener
                // below hides it, and a recycled holder would otherwise keep it hidden.
                imgView.visibility = View.VISIBLE
                Glide.with(holder.itemView.context)
                    .load(item.imageBean.imageUrl)
                    // 解析失败、播放失败显示的图片
                    .placeholder(placeHolderResId)
                    .error(placeHolderResId)
                    .fallback(placeHolderResId)
                    .into(imgView)
                // Playback starts only for a non-null, non-empty videoUrl; otherwise the page
                // shows just the cover.
                item.imageBean.videoUrl?.apply {
                    if (isNotEmpty()) {
                        setItemCacheAndExoPlayer(holder, this)
                    }
                }
            }
        }
    }

    /**
     * 设置适配器item缓存，播放器
     */
    private fun setItemCacheAndExoPlayer(holder: BaseViewHolder, videoEmbed: String) {
        val imgView = holder.getView<ImageView>(R.id.ivBackground)
        val proxy = VideoCacheUtils.getProxy(context)
        // When VideoCacheUtils returns no proxy, or the proxy returns no URL, the original address
        // is played directly.
        val url = proxy?.getProxyUrl(videoEmbed) ?: videoEmbed
        Log.d("Video-url", url)
        val exoPlayerView = holder.getView<AutoVideoPlayer>(R.id.player_view)
        // Each bound player is added once to the public playerViewList.
        if (!playerViewList.contains(exoPlayerView)) playerViewList.add(exoPlayerView)
        //加载url设置播放器
        exoPlayerView.setUpAutoChangePlayer(url, Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP, null, null, null, true, false, false)
        //监听布局设置封面和播放
        exoPlayerView.addListener { playbackState ->
            Log.d("Video-listener", "$playbackState")
            // on state 5 hide the cover image and show the player
            if (playbackState == 5) {
                imgView.visibility = View.INVISIBLE
                exoPlayerView.visibility = View.VISIBLE
            }
        }
        // Setup and the listener come before play(), so state reports from this start reach the
        // listener.
        exoPlayerView.play()
    }
}
