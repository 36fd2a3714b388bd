/*
 * A ConstraintLayout that shows the info pages for a treatment step in a ViewPager2 with a dot
 * indicator, plus a floating card that holds either a muted ExoPlayer video or a camera preview
 * drawn by hand from ImageProxy frames. init inflates the layout, wires the click gates, removes
 * the pager's edge effect, builds the player and binds the indicator. setupStepInfo then loads the
 * step's video and rebuilds the adapter and page list. updateThumbnailPreview decides which
 * surface is visible and whether it plays, and updateSrtFile pushes the subtitle text for a
 * playback time into the adapter items. State shared across these calls is
 * cameraPreviewViewVisibility, mNeedCameraOn, player and subtitleList, so setFloatingLayersVisible
 * and setupSubtitleList should run before setupStepInfo and updateSrtFile read them.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.treatmentview

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.os.Build
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.widget.EdgeEffect
import android.widget.ImageView

import androidx.annotation.RequiresApi
import androidx.camera.core.ImageProxy
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.dorrefen.common.model.Area
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.StepX
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media.bean.SrtBean
import com.dorrefen.foreoasianapp.appresourcelib.utils.srtTime2Millis
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.indicators.ColorCircleNavigator
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.treatmentview.adapter.AITreatmentStepInfoAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.treatmentview.adapter.AITreatmentStepInfoMultiTypeDelegate
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.treatmentview.adapter.TreatmentStepInfoBean
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.utils.ViewPager2Helper
import com.dorrefen.foreoasianapp.commonresourcelib.ui.pager2_transformers.Pager2_DefaultTransformer
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readAllTreatmentRegionListLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setInvisible
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

import net.lucode.hackware.magicindicator.MagicIndicator

class AITreatmentStepInfoViewGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Log tag used only by the error log in parseSrtFile.
     */
    private val TAG = "AITreatmentStepInfoViewGroup"

    /**
     * The view references below are assigned once in init, after the layout is inflated into this
     * group.
     */
    val vp2Container: ViewPager2
    val magicIndicator: MagicIndicator
    val cvPlayerView: CardView
    val playerView: PlayerView
    val previewView: TextureView
    val ivModeChange: ImageView
    val ivCameraVisibility: ImageView
    val ivCameraPlaceholder: ImageView

    /**
     * Used for the device_name analytics parameter and handed to the adapter in setupStepInfo.
     */
    var device: Device? = null
    /**
     * Set by setFloatingLayersVisible. The adapter copies it when setupStepInfo builds the
     * adapter, so a later change only reaches updateThumbnailPreview until the adapter is rebuilt.
     */
    var mNeedCameraOn: Boolean = false
    /**
     * These two fields hold the last arguments passed to updateThumbnailPreview.
     */
    var isPlayerType: Boolean = false
    var isPlay: Boolean = false
    /**
     * Toggled by the eye button. Every mode-change callback is gated on it being VISIBLE, and it
     * decides previewView visibility when camera permission is granted.
     */
    var cameraPreviewViewVisibility = View.VISIBLE // 初始时摄像头视图的可见性

    /**
     * Read on first access only. If the local region data is null, the list is empty, and
     * setupStepInfo then builds two pages instead of three.
     */
    val allAreas: List<Area> by lazy {
        val data = context.readAllTreatmentRegionListLocal()
        data?.areas ?: emptyList()
    }

    /**
     * Invoked from the placeholder, player, preview and adapter clicks, but only while
     * cameraPreviewViewVisibility is VISIBLE.
     */
    var onModeChangeListener: (() -> Unit)? = null

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the view. It runs
     * the delayed refresh in updateAutoScrolling.
     */
    val mHandler = Handler()
    /**
     * Built by initPlayer during init. releasePlayer releases it but keeps the reference.
     */
    var player: SimpleExoPlayer? = null

    // 字幕数据
    var subtitleList: List<SrtBean> = mutableListOf()
    /**
     * The layout must be inflated before the findViewById calls below. The player is built before
     * the indicator is bound.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_ai_treatment_step_info, this, true)
        vp2Container = findViewById(R.id.vp2Container)
        magicIndicator = findViewById(R.id.magic_indicator)
        cvPlayerView = findViewById(R.id.cvPlayerView)
        playerView = findViewById(R.id.playerView)
        previewView = findViewById(R.id.previewView)
        ivModeChange = findViewById(R.id.ivModeChange)
        ivCameraVisibility = findViewById(R.id.ivCameraVisibility)
        ivCameraPlaceholder = findViewById(R.id.ivCameraPlaceholder)
        // Each tap flips the preview between VISIBLE and INVISIBLE. For example, VISIBLE becomes
        // INVISIBLE, shows icon_camera_visibility_0, logs AIT_disableEye and clears the
        // mode-change icon, so mode switching is hidden while the eye is off.
        ivCameraVisibility.setSafeOnClickListener {
            val isVisible = cameraPreviewViewVisibility == VISIBLE
            cameraPreviewViewVisibility = if (isVisible) View.INVISIBLE else VISIBLE
            previewView.visibility = cameraPreviewViewVisibility
            ivCameraVisibility.setImageResource(if (isVisible) R.drawable.icon_camera_visibility_0 else R.drawable.icon_camera_visibility_1)
            val eventName = if (isVisible) "AIT_disableEye" else "AIT_enableEye"
            FbAnalyzeUtils.logEvent(
                eventName, bundleOf(
                    Pair("device_name", device?.showName)
                )
            )

            // The switch icon returns only when the preview is turned back on.
            ivModeChange.setImageDrawable(
                if (isVisible) {
                    null
                } else {
                    resources.getDrawable(R.drawable.icon_ai_treatment_switch)
                }
            )
        }
        // Tapping the placeholder asks for a mode change only while the preview is toggled on.
        ivCameraPlaceholder.setSafeOnClickListener {
            if (cameraPreviewViewVisibility == VISIBLE) {
                onModeChangeListener?.invoke()
            }
        }
        // The player and preview taps forward to the placeholder, so all three share the same
        // visibility gate.
        playerView.setSafeOnClickListener {
            ivCameraPlaceholder.performClick()
        }
        previewView.setSafeOnClickListener {
            ivCameraPlaceholder.performClick()
        }
        disableStretchEffect(vp2Container)
        initPlayer(false)
        bindMagicIndicatorAndSetOnPageChangeCallback()
    }

    /**
     * 设置是否需要摄像头，不需要时隐藏缩略图窗口
     *
     * @param needCameraOn 是否需要摄像头
     */
    fun setFloatingLayersVisible(needCameraOn: Boolean) {
        // When no camera is needed, true is passed to setInvisible and the floating card is
        // hidden.
        mNeedCameraOn = needCameraOn
        cvPlayerView.setInvisible(!needCameraOn)
    }

    /**
     * 更新播放器缩略图预览窗口
     *
     * 该方法负责更新播放器缩略图预览窗口的可见性和播放状态。
     *
     * @param isPlayerType 是否为播放器类型
     * @param isPlay 是否正在播放
     */
    fun updateThumbnailPreview(isPlayerType: Boolean, isPlay: Boolean) {
        this.isPlayerType = isPlayerType
        this.isPlay = isPlay

        // 如果不需要摄像头,直接隐藏播放器
        val cvPlayerViewVisibleValue =
            if (mNeedCameraOn) {
                if (mNeedCameraOn && isPlayerType) {
                    player?.currentMediaItem == null
                } else {
                    // 需要摄像头且不是播放器类型,显示缩略图图像
                    false
                }
            } else {
                // 不需要摄像头权限,直接隐藏缩略图图像
                true
            }
        // The value passed to setInvisible is true when no camera is needed, or when in player
        // mode with no media item loaded. Example: mNeedCameraOn true, isPlayerType true, after
        // updatePlayer(null) cleared the items → true, so the card is hidden. In camera mode it is
        // false.
        cvPlayerView.setInvisible(cvPlayerViewVisibleValue)

        // 设置播放器视图和预览视图的可见性
        if (isPlayerType) {
            // 如果是播放器类型,显示播放器视图,隐藏预览视图
            playerView.setVisible(true)
            previewView.setInvisible(true)
            ivCameraVisibility.setInvisible(true)
            ivCameraPlaceholder.setInvisible(true)
        } else {
            // 如果不是播放器类型,隐藏播放器视图,显示预览视图
            playerView.setInvisible(true)
            // Permission is checked on each call, so a permission granted later takes effect the
            // next time this runs.
            if (hasCameraPermission(context)) {
                // 如果有相机权限,显示摄像头预览视图,隐藏摄像头占位图
                previewView.setVisible(cameraPreviewViewVisibility == VISIBLE)
                ivCameraVisibility.setVisible(true)
                ivCameraPlaceholder.setInvisible(true)
            } else {
                // 如果没有相机权限,隐藏摄像头预览视图,显示摄像头占位图
                previewView.setInvisible(true)
                ivCameraVisibility.setInvisible(true)
                ivCameraPlaceholder.setVisible(true)
            }
        }

        // 根据isPlay参数控制播放器的播放状态
        if (isPlay) {
            // updatePlayer starts playback on its own, so a later call here with isPlay false is
            // what pauses it.
            player?.play()
        } else {
            player?.pause()
        }
    }

    /**
     * Registers the page callback through ViewPager2Helper together with the indicator binding. It
     * runs once, from init.
     */
    fun bindMagicIndicatorAndSetOnPageChangeCallback() {
        ViewPager2Helper.bind(magicIndicator, vp2Container,
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // 重置整体平移和位移效果.
                    if (position == 0 && cvPlayerView.isVisible) {
                        // Returning to page 0 undoes any shift that onPageScrolled left on the
                        // floating card.
                        cvPlayerView.translationX = 0f
                    }
                    // Each selection restarts the one-second delayed refresh, so the item that is
                    // now current gets a true payload.
                    updateAutoScrolling()
                    // Swiping is enabled only for step type 2 (see setupStepInfo), so programmatic
                    // page changes for other types are not logged. Position 0 is logged as
                    // technology, 1 as subtitle and anything higher as muscle.
                    if (vp2Container.isUserInputEnabled) {
                        FbAnalyzeUtils.logEvent(
                            "AIT_slideBanner", bundleOf(
                                Pair("device_name", device?.showName),
                                Pair(
                                    "banner_type",
                                    when (position) {
                                        0 -> "technology"
                                        1 -> "subtitle"
                                        else -> "muscle"
                                    }
                                ),
                            )
                        )
                    }
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // While page 0 is dragged, the card moves left by the dragged pixels so it
                    // follows the page. Example: 120 px dragged → translationX -120.
                    if (position == 0 && cvPlayerView.isVisible) {
                        cvPlayerView.translationX =
                            (-positionOffsetPixels).toFloat()
                    }
                }
            })
    }

    /**
     * 设置治疗步骤信息
     * @param device 设备信息
     * @param treatment 治疗信息
     * @param step 步骤信息
     * @param regionVideoPath 区域视频路径
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setupStepInfo(
        device: Device?,
        treatment: Treatment?,
        step: StepX,
        regionVideoPath: String?,
        targetIndex: String?,
    ) {
        // Captured before the adapter is replaced, so type 2 steps can reopen on the same page.
        val lastPagePosition = vp2Container.currentItem
        this.device = device
        // Loads or clears the video first. updateThumbnailPreview later reads
        // player.currentMediaItem.
        updatePlayer(regionVideoPath)
        // A limit of 3 keeps all pages (at most three) bound while swiping.
        vp2Container.offscreenPageLimit = 3
        vp2Container.setPageTransformer(Pager2_DefaultTransformer())

        // A new adapter is built on every call. Its click callback applies the same
        // preview-visible gate before calling onModeChangeListener.
        val treatmentStepInfoAdapter = AITreatmentStepInfoAdapter(
            device,
            treatment,
            step,
            mNeedCameraOn,
            targetIndex,
            onModeChangeListener = {
                if (cameraPreviewViewVisibility == VISIBLE) {
                    onModeChangeListener?.invoke()
                }
            },
        )
        // Finds the region whose regionKey equals the step's aiMode faceArea. It is null when
        // nothing matches or aiMode is null.
        val area = allAreas.firstOrNull { it.regionKey == step.aiMode?.faceArea }
        // The first page uses the LED plus pulsed-light layout only when both faq500Led and
        // fullSpectrumPulsedLight are set. Otherwise it uses the TSonic/EMS layout.
        val tsonicAndEmsOrLedAndPulsedLightType =
            if (step.faq500Led != null && step.fullSpectrumPulsedLight != null) {
                // led + 焕肤
                AITreatmentStepInfoMultiTypeDelegate.AI_TREATMENT_STEP_INFO_TYPE_0_LED_AND_PULSED_LIGHT
            } else {
                // 震动音波
                AITreatmentStepInfoMultiTypeDelegate.AI_TREATMENT_STEP_INFO_TYPE_0_TSONIC_AND_EMS
            }

        // The adapter is attached before setList, and the navigator's circle count is read after
        // it, so the count is 2 or 3.
        vp2Container.adapter = treatmentStepInfoAdapter
        // 创建一个列表来存放不同类型的信息
        val list =
            if (allAreas.isNotEmpty() && area?.muscle?.isNotEmpty() == true) {
                // A third, muscle page is added only when area data loaded and the matched area
                // has a non-empty muscle list. Its index 2 matches the muscle analytics label.
                mutableListOf<TreatmentStepInfoBean>(
                    TreatmentStepInfoBean(tsonicAndEmsOrLedAndPulsedLightType),
                    TreatmentStepInfoBean(AITreatmentStepInfoMultiTypeDelegate.AI_TREATMENT_STEP_INFO_TYPE_1),
                    TreatmentStepInfoBean(AITreatmentStepInfoMultiTypeDelegate.AI_TREATMENT_STEP_INFO_TYPE_2),
                )
            } else {
                mutableListOf<TreatmentStepInfoBean>(
                    TreatmentStepInfoBean(tsonicAndEmsOrLedAndPulsedLightType),
                    TreatmentStepInfoBean(AITreatmentStepInfoMultiTypeDelegate.AI_TREATMENT_STEP_INFO_TYPE_1),
                )
            }
        treatmentStepInfoAdapter.setList(list)

        // 创建ColorCircleNavigator实例
        val navigator = ColorCircleNavigator(context)
        // 设置要显示的圆形数量
        navigator.setCircleCount(vp2Container.adapter?.itemCount ?: 0)
        // 设置非选中圆形的颜色
        navigator.setNormalCircleColor(context.getColor(R.color.black_20))
        // 设置选中圆形的颜色
        navigator.setSelectedCircleColor(Color.WHITE)
        // 设置圆形点击监听器
        navigator.setCircleClickListener { index ->
            vp2Container.setCurrentItem(index)
        }
        // 将navigator实例设置到MagicIndicator中
        magicIndicator.navigator = navigator

        // Type 2 allows swiping and restores the previous page. ViewPager2 clamps the index, so a
        // previous page 2 with only two pages lands on page 1.
        if (step.type == 2) {
            vp2Container.isUserInputEnabled = true
            magicIndicator.setVisible(true)
            // 恢复上一page位置
            vp2Container.setCurrentItem(lastPagePosition, true)
        } else {
            // 禁止用户输入
            vp2Container.isUserInputEnabled = false
            magicIndicator.setVisible(false)
            // Other types lock the pager on the first page.
            if (vp2Container.currentItem != 0) {
                // 切换到第一个fragment
                vp2Container.setCurrentItem(0, true)
            }
        }
    }

    /**
     * Passing null removes every pending callback on mHandler, so calls within one second collapse
     * into one refresh. That refresh notifies each item with a Boolean payload telling whether it
     * is the current page.
     */
    fun updateAutoScrolling() {
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed({
            (vp2Container.adapter as? AITreatmentStepInfoAdapter)?.let { adapter ->
                for ((index, item) in adapter.data.withIndex()) {
                    adapter.notifyItemChanged(
                        index,
                        vp2Container.currentItem == index
                    )
                }
            }
        }, 1 * 1000L)
    }

    fun updateTreatmentStep(newStep: StepX?) {
        // A null step is ignored.
        if (newStep == null) {
            return
        }

        // Nothing happens before setupStepInfo has attached an adapter.
        val adapter = (vp2Container.adapter as? AITreatmentStepInfoAdapter) ?: return
        // Only type 2 adapters take the new step, and only page 0 is refreshed. For other types
        // the original step stays in place.
        if (adapter.step.type == 2) {
            adapter.step = newStep
            // 使用局部刷新，只刷新变化的item
            adapter.notifyItemChanged(0)
        }
    }

    /**
     * 更新字幕
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateSrtFile(startTime: Long) {
        (vp2Container.adapter as? AITreatmentStepInfoAdapter)?.let { adapter ->
            // 更新所有需要srt内容的实体bean对象.
            val srtContent = findSrtBeanForTime(subtitleList, startTime)?.content
            // Every bean whose text differs gets the new text, including null when no cue matches,
            // which clears it. The refreshed position is 1 for type 2 steps and 0 otherwise.
            // Example: three differing beans → three notifications of the same index and three
            // debounced refresh calls.
            for (info in adapter.data) {
                if (srtContent != info.srtContent) {
                    info.srtContent = srtContent
                    // 使用局部刷新，只刷新变化的item
                    val index = when (adapter.step.type) {
                        2 -> 1
                        else -> 0
                    }
                    adapter.notifyItemChanged(index)
                    updateAutoScrolling()
                }
            }
        }
    }
    /**
     * 查找指定时间内的SRT字幕内容
     *
     * 该方法用于根据给定的当前时间戳，在字幕列表中查找相应的字幕内容
     *
     * @param currentTimeMillisecond 当前时间戳（毫秒）
     * @return 返回对应的字幕内容，如果找不到则返回null
     */
    private fun findSrtBeanForTime(
        srtList: List<SrtBean>,
        currentTimeMillisecond: Long,
    ): SrtBean? {
        // The range check is inclusive at both ends, and a missing time counts as 0. The first cue
        // in list order wins. Example: cue 1000–3500, t=3500 matches, t=3501 does not.
        return srtList.find { srtBean ->
            val startTime = srtBean.startTime ?: 0L
            val endTime = srtBean.endTime ?: 0L
            !(currentTimeMillisecond > endTime || startTime > currentTimeMillisecond)
        }
    }

    /**
     * A null path gives an empty list. A file that fails mid-parse keeps the cues read before the
     * failure.
     */
    fun setupSubtitleList(subtitleFilePath: String?) {
        subtitleList =
            subtitleFilePath?.let { parseSrtFile(File(it)) } ?: arrayListOf()
    }

    /**
     * Parses the file with a line counter taken mod 4: 1 is the cue number, 2 is the timing, 3 is
     * the first text line, and 0 is the blank separator. Extra text lines and extra blanks hold
     * the counter in place.
     */
    private fun parseSrtFile(srtFile: File?): MutableList<SrtBean> {
        // Because this is 0, nextIndex is always greater, so every blank line where a cue number
        // is expected is skipped.
        val firstDataLineIndex = 0
        val srtList: MutableList<SrtBean> = mutableListOf()
        if (srtFile == null) {
            return srtList
        }
        var inputStreamReader: InputStreamReader? = null
        try { // 从文件中读取
            inputStreamReader = InputStreamReader(FileInputStream(srtFile), "utf-8")
            val bufferedReader = BufferedReader(inputStreamReader)
            var srtBean = SrtBean()
            var lineStr: String?
            var index = 0
            while (bufferedReader.readLine().also { lineStr = it } != null) {
                val nextIndex = index + 1
                // Example: lines "1", "00:00:01,000 --> 00:00:02,000", "Hello", "" give modes 1,
                // 2, 3, 0, and the blank adds the cue. If the fourth line is "World", content
                // becomes "Hello\nWorld" and the next line is read as mode 0 again.
                val mode = nextIndex % 4
                if (mode == 0) {
                    if (lineStr?.trim()?.isEmpty() == true) {
                        srtList.add(srtBean)
                        srtBean = SrtBean()
                    } else {
                        // 多行字幕内容，继续追加且不推进行号
                        srtBean.content = srtBean.content + "\n" + lineStr
                        continue
                    }
                } else if (mode == 1) {
                    val line = lineStr?.replace(" ", "") ?: ""
                    if (line.isNotEmpty()) {
                        // A non-numeric cue number makes toInt throw. The catch below ends
                        // parsing, and cues already added are returned.
                        srtBean.index = lineStr?.trim()?.toInt()
                    } else if (nextIndex > firstDataLineIndex) {
                        // 跳过多余的空行
                        continue
                    }
                } else if (mode == 2) {
                    // All spaces are removed before splitting on the arrow. Any line that doesn't
                    // split into exactly two parts leaves both times null.
                    val lines = lineStr?.replace(" ", "")?.split("-->")
                    if (lines?.size == 2) {
                        srtBean.startTime = lines[0].srtTime2Millis()
                        srtBean.endTime = lines[1].srtTime2Millis()
                    }
                } else if (mode == 3) {
                    srtBean.content = lineStr
                }
                index = nextIndex
            }
            // 最后一条字幕后没有空行时也加入列表
            if (!srtBean.content.isNullOrEmpty()) {
                srtList.add(srtBean)
            }
            bufferedReader.close()
            inputStreamReader.close()
        } catch (e: Exception) {
            Log.e(TAG, "parseSrtFile: $e")
        } finally {
            // Closes the reader on the exception path as well.
            inputStreamReader?.close()
        }

        return srtList
    }

    /**
     * 释放播放器
     */
    fun releasePlayer() {
        // The player is not rebuilt here, so the owner should call this only when the view is
        // done.
        player?.release()
    }


    /**
     * 初始化播放器
     *
     * 该函数用于初始化播放器，并设置其属性
     *
     * @param isMirrored 是否进行镜像显示
     */
    fun initPlayer(isMirrored: Boolean) {
        val playerView = playerView
        playerView.setBackgroundColor(playerView.context.getColor(R.color.white))
        playerView.setShutterBackgroundColor(playerView.context.getColor(R.color.transparent))
        // Zoom mode fills the card and crops the overflowing video edges.
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        // 取出 TextureView
        val textureView = playerView.videoSurfaceView as? TextureView
        // 镜像处理
        textureView?.scaleX = if (isMirrored) -1f else 1f // 水平翻转
        // The player is muted and does not repeat. init builds it with no mirroring.
        player = SimpleExoPlayer.Builder(context).build().apply {
            repeatMode = Player.REPEAT_MODE_OFF
            volume = 0f // 设置音量为最小值
            addListener(object : Player.EventListener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    super.onPlayerStateChanged(playWhenReady, playbackState)
                    // 播放结束后定位到视频末尾
                    if (playbackState == Player.STATE_ENDED) {
                        // On STATE_ENDED it seeks to the current window's duration.
                        this@apply.seekTo(this@apply.currentWindowIndex, this@apply.duration)
                    }
                }
            })
        }
        playerView.player = player
    }

    /**
     * 更新媒体播放器
     *
     * 根据提供的文件路径更新媒体播放器的数据源如果文件路径有效，则播放新的媒体文件
     * 如果文件路径无效或为空，则停止当前播放器并清空媒体项
     *
     * @param filePath 媒体文件的路径
     * @return 更新后的SimpleExoPlayer实例
     */
    fun updatePlayer(filePath: String?): SimpleExoPlayer? {
        // Stopping and clearing leaves currentMediaItem null, which hides the card in player mode.
        if (filePath.isNullOrBlank()) {
            player?.stop()
            player?.clearMediaItems()
            return player
        }
        // A plain path with no scheme is read by the default data source as a local file.
        val mediaItem = MediaItem.fromUri(filePath)
        // 创建播放器数据工厂
        val userAgent =
            Util.getUserAgent(context, context.getString(R.string.app_name))
        val dataSourceFactory = DefaultDataSourceFactory(context, userAgent)
        // 创建提取器工厂
        val extractorsFactory = DefaultExtractorsFactory()
        // 创建媒体源
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
            .createMediaSource(mediaItem)
        // Replaces any previous source and starts playback right away, whatever the last isPlay
        // value was.
        player?.setMediaSource(mediaSource)
        player?.prepare()
        player?.play()
        return player
    }

    /**
     * 禁用ViewPager2的拉伸效果
     *
     * 此函数用于移除ViewPager2内部RecyclerView的EdgeEffect，以禁用拉伸效果
     * 这是通过设置一个自定义的EdgeEffectFactory来实现的
     */
    fun disableStretchEffect(viewPager2: ViewPager2) {
        try {
            // Relies on ViewPager2's RecyclerView being its first child. If it isn't, the method
            // returns without changes.
            val recyclerView = viewPager2.getChildAt(0) as? RecyclerView ?: return
            recyclerView.edgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
                // 创建一个自定义的EdgeEffectFactory，禁用所有边界效果
                override fun createEdgeEffect(
                    view: RecyclerView,
                    direction: Int,
                ): EdgeEffect {
                    // 返回一个空的EdgeEffect，表示不进行任何效果
                    return object : EdgeEffect(this@AITreatmentStepInfoViewGroup.context) {
                        // 重写所有方法，使它们不执行任何操作
                        override fun setSize(width: Int, height: Int) {}
                        override fun setColor(color: Int) {}
                        /**
                         * A finished state and a false draw result mean the RecyclerView never
                         * asks to redraw an edge glow or stretch.
                         */
                        override fun isFinished(): Boolean = true
                        override fun finish() {}
                        override fun onPull(deltaDistance: Float) {}
                        override fun onPull(deltaDistance: Float, displacement: Float) {}
                        override fun onRelease() {}
                        override fun onAbsorb(velocity: Int) {}
                        override fun draw(canvas: Canvas?): Boolean = false

                        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                        override fun getMaxHeight(): Int {
                            return 0
                        }
                    }
                }
            }

            // Also turns off overscroll, so no edge effect is requested at all.
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 检查是否有调用摄像头的权限
     *
     * @param context 上下文环境
     * @return 如果有权限则返回true，否则返回false
     */
    private fun hasCameraPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 更新缩略图预览
     *
     * 将摄像头捕获的图像投影到预览视图上
     *
     * @param imageProxy 图像代理，包含摄像头捕获的图像数据
     */
    @SuppressLint("UnsafeOptInUsageError")
    fun updateThumbnailPreviewImage(imageProxy: ImageProxy) {
        // Frames are dropped while the preview is hidden, so no bitmap work is done for them.
        if (previewView.isVisible) {
            // 将图像裁剪并缩放到预览视图的尺寸
            val bitmap = cropAndScaleBitmap(imageProxy, previewView)
            if (bitmap != null) {
                // 锁定预览视图的画布
                val canvas = previewView.lockCanvas()
                canvas?.drawBitmap(bitmap, 0f, 0f, null)
                // 更新预览视图，显示新的图像
                if (canvas != null) {
                    previewView.unlockCanvasAndPost(canvas)
                }
            }
        }
    }

    /**
     * 将ImageProxy裁剪并缩放以适应TextureView的尺寸
     * 此函数首先尝试将ImageProxy转换为Bitmap，然后根据旋转角度调整图像的方向，
     * 再根据TextureView的宽高比裁剪图像，最后缩放图像至TextureView的尺寸
     *
     * @param imageProxy 摄像头捕获的图像
     * @param textureView 目标TextureView
     * @return 如果成功，返回缩放和裁剪后的Bitmap；否则返回null
     */
    @SuppressLint("UnsafeOptInUsageError")
    fun cropAndScaleBitmap(imageProxy: ImageProxy, textureView: TextureView): Bitmap? {
        // 尝试将ImageProxy转换为Bitmap
        val bitmap = imageProxy.toBitmap() ?: return null

        // 根据旋转角度调整图像方向
        val rotatedBitmap = rotateBitmapIfNeeded(bitmap, imageProxy.imageInfo.rotationDegrees)

        // 计算目标视图和原始图像的宽高比
        val targetAspectRatio = textureView.width.toFloat() / textureView.height
        // Expects a laid-out view with non-zero size. Example: a rotated 480x640 frame (ratio
        // 0.75) into a 300x300 view (ratio 1.0) crops 480x480 from y=80, then scales it to
        // 300x300.
        val bitmapAspectRatio = rotatedBitmap.width.toFloat() / rotatedBitmap.height

        // 根据宽高比确定裁剪尺寸
        val (cropWidth, cropHeight) = if (bitmapAspectRatio > targetAspectRatio) {
            (rotatedBitmap.height * targetAspectRatio).toInt() to rotatedBitmap.height
        } else {
            rotatedBitmap.width to (rotatedBitmap.width / targetAspectRatio).toInt()
        }

        // 计算裁剪起点
        val cropX = (rotatedBitmap.width - cropWidth) / 2
        val cropY = (rotatedBitmap.height - cropHeight) / 2

        // 确保裁剪起点不小于0
        val safeCropX = cropX.coerceAtLeast(0)
        // The clamps below keep the crop rectangle inside the bitmap when rounding or ratios push
        // it past the edges.
        val safeCropY = cropY.coerceAtLeast(0)

        // 确保裁剪尺寸不超过原始图像尺寸
        val safeCropWidth = cropWidth.coerceAtMost(rotatedBitmap.width - safeCropX)
        val safeCropHeight = cropHeight.coerceAtMost(rotatedBitmap.height - safeCropY)

        // 执行裁剪操作
        val croppedBitmap = Bitmap.createBitmap(
            rotatedBitmap,
            safeCropX,
            safeCropY,
            safeCropWidth,
            safeCropHeight
        )

        // 缩放裁剪后的图像至TextureView的尺寸
        return Bitmap.createScaledBitmap(croppedBitmap, textureView.width, textureView.height, true)
    }

    /**
     * 根据旋转角度旋转Bitmap，并进行水平镜像处理
     * @param bitmap 原始图像
     * @param rotationDegrees 需要旋转的角度
     * @return 旋转和镜像处理后的Bitmap
     */
    fun rotateBitmapIfNeeded(bitmap: Bitmap, rotationDegrees: Int): Bitmap {
        // 创建Matrix对象用于图像变换
        val matrix = Matrix()

        // 如果旋转角度不为0，则应用旋转
        if (rotationDegrees != 0) {
            // The rotation is applied first, then the horizontal mirror about the original centre.
            // The mirror is applied even when the rotation is 0, so every preview frame is flipped
            // left to right.
            matrix.postRotate(rotationDegrees.toFloat())
        }

        // 应用镜像变换
        matrix.postScale(
            -1f,
            1f,
            bitmap.width / 2f,
            bitmap.height / 2f,
        )

        // 使用变换矩阵创建新的Bitmap
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
