/*
 * Plays a video by trying one media engine after another until one reaches the playing state, and
 * passes SRT subtitle text to a callback. setUpAutoChangePlayer resets the state, parses the
 * subtitle file and sets up the first engine class. play() then starts playback and arms a Timer
 * that, after delayChange ms and then every changeInterval ms, swaps to the next class on the main
 * thread. onStatePlaying stops that timer and starts a 100 ms subtitle timer. If the classes run
 * out, or the video completes without ever playing, STATE_ERROR is reported once; releaseVideo
 * drops the timers and the state listener.
 */
package com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import cn.jzvd.JZMediaInterface
import cn.jzvd.JZUtils
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media.bean.SrtBean
import com.dorrefen.foreoasianapp.appresourcelib.utils.srtTime2Millis
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AutoVideoPlayer : MyJzvdStd {

    private val TAG = "AutoVideoPlayer"
    /**
     * Timer for switching engines. It is null whenever switching is off, and both its task and the
     * switching coroutine check for null before acting.
     */
    var changePlayerTimer: Timer? = null
    /**
     * Set by onStatePlaying. onCompletion uses it to tell a video that finished from one that
     * never started.
     */
    var isPlayed = false
    /**
     * Applied through setVideoImageDisplayType in play() and again after each engine swap.
     */
    var videoDisplayType: Int? = 0
    var url: String? = null
    var url2: String? = null
    var delayChange: Long = 1500L
    var changeInterval: Long = 1500L
    /**
     * Nullable. Only false lets autoCancelSubtitleTimer stop the subtitle timer, and null is
     * copied to the data source as false.
     */
    var looping: Boolean? = false
    var showControlView: Boolean = false
    /**
     * Entries in file order. The subtitle timer walks through them with subtitleIndex.
     */
    val subtitleList: MutableList<SrtBean> = mutableListOf()
    var subtitleTimer: Timer? = null
    var playStateListener: ((type: Int) -> Unit)? = null

    /**
     * 待切换播放器列表
     */
    val playerClassList = listOf(
        JZMediaExo::class.java, JZMediaIjk::class.java, MyJZMediaSystem::class.java
    )
    /**
     * 播放器索引
     */
    var playerIndex: Int = 1
    /**
     * Index of the subtitle entry being shown or awaited. It is reset to 0 on setup and on
     * completion.
     */
    var subtitleIndex = 0

    /**
     * Setting changePlayerTimer to null, and not only cancelling it, makes a tick or coroutine
     * already in flight return without swapping.
     */
    private fun cancelChangePlayerTimer() {
        job?.cancel()
        job = null
        changePlayerTimer?.cancel()
        changePlayerTimer = null
    }

    /**
     * With looping null or true the timer keeps running, so a looped video keeps its subtitles.
     */
    private fun autoCancelSubtitleTimer() {
        if (looping == false) {
            subtitleTimer?.cancel()
            subtitleTimer = null
        }
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
    }

    override fun getLayoutId(): Int {
        return R.layout.player_video_auto
    }

    fun setUpAutoChangePlayer(
        url: String? = "",
        videoDisplayType: Int? = 0,
        delayChange: Long? = 1500L, // 初始化播放器的时间间隔
        changeInterval: Long? = 1500L, // 多个播放器切换的时间间隔
        subtitleFile: File? = null,
        looping: Boolean? = false,
        showControlView: Boolean = false,
        isMirror: Boolean = false,// 是否镜像
    ) {
        releaseAllVideos()
        // playerIndex starts at 1 because the class at index 0 is set up below, before any
        // switching happens.
        playerIndex = 1
        isPlayed = false
        isCallbackError = true
        this.url = url
        this.url2 =
            "/storage/emulated/0/Android/data/com.dorrefen.foreoapp/files/Documents/devices/ufo_treatment"
        this.videoDisplayType = videoDisplayType
        Log.d(TAG, "setUpAutoChangePlayer: videoDisplayType:$videoDisplayType")
        // A null interval falls back to 1500 ms. With both at 1500, the swaps happen at about 1.5
        // s (index 1) and 3 s (index 2), and the tick at 4.5 s finds no class left and reports an
        // error.
        this.delayChange = delayChange ?: 1500L
        this.changeInterval = changeInterval ?: 1500L
        this.looping = looping
        this.showControlView = showControlView
        // isMirror lives in the companion object, so one value serves every instance and the
        // latest setup call sets it.
        AutoVideoPlayer.isMirror = isMirror

        subtitleList.clear()
        subtitleIndex = 0
        parseSrtFile(subtitleFile)
        // Only sets the engine up. Nothing plays until play() is called.
        changePlayer(url, playerClassList[0])
        clearSavedProgress()
    }

    /**
     * Reads the file as UTF-8 in slots of four lines: number, time range, text and blank line. For
     * the lines "1", a time range, "Hi", "there" and "", the extra text line joins as "Hi\nthere"
     * and the blank line stores the entry. Any exception is logged and ends parsing, and the
     * entries already stored are kept.
     */
    private fun parseSrtFile(srtFile: File?) {
        var br: BufferedReader? = null
        try {
            if (srtFile == null) {
                return
            }
            val isr = InputStreamReader(FileInputStream(srtFile), "utf-8")
            br = BufferedReader(isr)
            var mline: String?
            var bean = SrtBean()
            var lineIndex = 0
            // The line counter only advances when a line fills its slot, so extra
            // text lines and surplus blank lines keep the current position.
            while (br.readLine().also { mline = it } != null) {
                val nextLineIndex = lineIndex + 1
                when (nextLineIndex % 4) {
                    1 -> {
                        if (mline?.replace(" ", "").isNullOrEmpty()) {
                            if (nextLineIndex > 0) {
                                continue
                            }
                        } else {
                            // A non-blank number line must parse as an integer; otherwise toInt
                            // throws and parsing stops.
                            bean.index = mline.orEmpty().trim().toInt()
                        }
                    }

                    2 -> {
                        // Spaces are removed before splitting, so the arrow matches with or
                        // without spacing. A line without exactly one arrow leaves the times
                        // unset.
                        val times = mline?.replace(" ", "")?.split("-->")
                        if (times != null && times.size == 2) {
                            bean.startTime = times[0].srtTime2Millis()
                            bean.endTime = times[1].srtTime2Millis()
                        }
                    }

                    3 -> {
                        bean.content = mline
                    }

                    0 -> {
                        if (mline?.trim()?.isEmpty() == true) {
                            subtitleList.add(bean)
                            bean = SrtBean()
                        } else {
                            bean.content += "\n$mline"
                            continue
                        }
                    }
                }
                lineIndex = nextLineIndex
            }
            // Stores a last entry that the file ends without a following blank line, but only when
            // its text is non-empty.
            if (!bean.content.isNullOrEmpty()) {
                subtitleList.add(bean)
            }
        } catch (e: Exception) {
            Log.e(TAG, "parseSrtFile: $e")
        } finally {
            br?.close()
        }
    }

    fun prepare() {
        mediaInterface?.prepare()
    }

    fun play() {
        videoDisplayType?.let { setVideoImageDisplayType(it) }
        startVideo()
        // Repeated calls keep a single switching timer, because one is only created while the
        // field is null.
        startCheckVideoStateTimer()
    }

    fun pause() {
        mediaInterface?.pause()
    }

    fun start() {
        mediaInterface?.start()
    }

    fun isPlaying(): Boolean {
        // An exception from the engine while querying counts as not playing.
        return try {
            mediaInterface?.isPlaying ?: false
        } catch (e: Exception) {
            false
        }
    }

    fun seekTo(time: Long) {
        mediaInterface?.seekTo(time)
    }

    fun clearSavedProgress() {
        JZUtils.clearSavedProgress(context, url)
    }

    fun setVolume(volume: Float) {
        mediaInterface?.setVolume(volume, volume)
    }

    fun releaseVideo() {
        releaseAllVideos()
        cancelChangePlayerTimer()
        playStateListener = null
        subtitleTimer?.cancel()
        subtitleTimer = null
    }

    fun setSpeed(speed: Float) {
        mediaInterface?.setSpeed(speed)
    }

    fun getCurrentPosition(): Long {
        return mediaInterface?.currentPosition ?: 0L
    }

    var subtitleListener: (String?) -> Unit = {}

    fun addListener(unit: (type: Int) -> Unit) {
        playStateListener = unit
    }

    fun addSubtitleListener(unit: (text: String?) -> Unit) {
        subtitleListener = unit
    }

    override fun onStatePreparingPlaying() {
        super.onStatePreparingPlaying()
        playStateListener?.invoke(STATE_PREPARING_PLAYING)
    }

    /**
     * Reaching the playing state is the success signal: engine switching stops here and subtitles
     * start.
     */
    override fun onStatePlaying() {
        super.onStatePlaying()
        isPlayed = true
        cancelChangePlayerTimer()
        playStateListener?.invoke(STATE_PLAYING)
        startShowSubtitle()

    }

    var job: Job? = null

    override fun onStatePause() {
        super.onStatePause()
        playStateListener?.invoke(STATE_PAUSE)
    }


    /**
     * The duration is read once, when playing starts. With no entries or a zero duration, no
     * subtitle timer runs. Each 100 ms tick moves to the main thread and emits the text while the
     * position lies strictly between start and end. Once the position reaches the end, it emits
     * null and moves one entry on per tick.
     */
    private fun startShowSubtitle() {
        if (subtitleList.isEmpty()) return
        val duration = mediaInterface?.duration ?: 0L
        if (duration == 0L) return
        subtitleTimer?.cancel()
        subtitleTimer = null
        subtitleTimer = Timer()
        subtitleTimer?.schedule(object : TimerTask() {
            override fun run() {
                GlobalScope.launch(Dispatchers.Main) {
                    val curTime = getCurrentPosition()
                    if (curTime <= duration) {
                        // The modulo wraps back to the first entry after the last one, which a
                        // looping video needs when it restarts.
                        subtitleIndex %= subtitleList.size
                        val curSrtBean = subtitleList[subtitleIndex]
                        if (curTime > curSrtBean.startTime!! && curTime < curSrtBean.endTime!!) {

                            curSrtBean.content?.let { subtitleListener.invoke(it) }
                        } else if (curTime >= curSrtBean.endTime!!) {
                            curSrtBean.content?.let { subtitleListener.invoke(null) }
                            subtitleIndex++
                        }
                    } else {
                        // Once the position is past the duration, the timer stops unless the video
                        // is looping.
                        autoCancelSubtitleTimer()
                    }

                }
            }
        }, 0L, 100L)
    }


    /**
     * Shared by onCompletion and changeToNextPlayer, so only one of them reports STATE_ERROR for a
     * video.
     */
    var isCallbackError = true
    override fun onCompletion() {
        super.onCompletion()
        autoCancelSubtitleTimer()
        subtitleIndex = 0
        // A completion after playing is a normal end. A completion before playing ever started is
        // treated as a failed engine.
        if (isPlayed) {
            playStateListener?.invoke(STATE_AUTO_COMPLETE)
            startButton.visibility = if (showControlView) View.VISIBLE else View.INVISIBLE
        } else {
            if (isCallbackError) {
                isCallbackError = false
                playStateListener?.invoke(STATE_ERROR)
            }
        }
    }

    /**
     * 开启检查视频播放状态计时器
     */
    private fun startCheckVideoStateTimer() {
        // The task runs on the Timer's own thread. changeToNextPlayer moves the swap onto the main
        // thread, where the view is touched.
        if (changePlayerTimer == null) {
            changePlayerTimer = Timer()
            changePlayerTimer?.schedule(object : TimerTask() {
                override fun run() {
                    if (changePlayerTimer != null) {
                        changeToNextPlayer()
                    }
                }
            }, delayChange, changeInterval)

        }
    }

    /**
     * 更换下一个播放器
     */
    private fun changeToNextPlayer() {
        // Stored in job so that cancelChangePlayerTimer can cancel a pending swap.
        job = GlobalScope.launch(Dispatchers.Main) {
            if (changePlayerTimer == null) return@launch
            if (playerIndex < playerClassList.size) {
                initPlayer(url, playerClassList[playerIndex])
                playStateListener?.invoke(STATE_CHANGE_PLAYER)
                playerIndex++
            } else {
                cancelChangePlayerTimer()
                autoCancelSubtitleTimer()
                // STATE_ERROR is sent at most once per video; setUpAutoChangePlayer sets
                // isCallbackError back to true.
                if (isCallbackError) {
                    isCallbackError = false
                    playStateListener?.invoke(STATE_ERROR)
                }
            }
        }
    }

    /**
     * Tears down the current engine and starts the given class from position 0, with its saved
     * progress cleared.
     */
    private fun <T : JZMediaInterface> initPlayer(url: String?, playerClass: Class<T>) {
        releaseAllVideos()
        changePlayer(url, playerClass)
        clearSavedProgress()
        seekTo(0)
        startVideo()
        videoDisplayType?.let { setVideoImageDisplayType(it) }
    }

    private fun <T : JZMediaInterface> changePlayer(url: String?, playerClass: Class<T>) {
        Log.d(TAG, "changePlayer: ${playerClass.name}")
        setUp(url, "", SCREEN_NORMAL, playerClass)
        // Copied after setUp, so it is set on the data source in use after that call.
        jzDataSource.looping = looping ?: false
    }

    /**
     * Stops engine switching when the view leaves its window. The subtitle timer is not touched
     * here.
     */
    override fun onDetachedFromWindow() {
        cancelChangePlayerTimer()
        super.onDetachedFromWindow()
    }

    /**
     * Empty overrides, so requests to change the screen mode do nothing in this view.
     */
    override fun setScreenNormal() {
    }

    override fun setScreenFullscreen() {
    }

    override fun setAllControlsVisiblity(// 自定义控制
        topCon: Int, bottomCon: Int, startBtn: Int, loadingPro: Int, posterImg: Int, bottomPro: Int, retryLayout: Int
    ) {
        // Only the start button is handled, and it stays hidden unless showControlView is set. The
        // other visibility arguments are ignored.
        startButton.visibility = if (showControlView) startBtn else View.INVISIBLE

    }

    /**
     * Empty, so no Wi-Fi dialog is shown.
     */
    override fun showWifiDialog() {
    }

    companion object {
        /**
         * Passed to playStateListener after each engine swap.
         */
        const val STATE_CHANGE_PLAYER = 1111
        @JvmField
        var isMirror = false
    }
}
