/*
 * Shows a mask-fitting step: an instruction video plays on a loop with optional install audio,
 * while the start button first downloads the treatment media and then opens the video treatment
 * screen. All setup runs in the view model's initDevice callback, which builds the UI, observers
 * and listeners and then starts the video and audio. Observers link the parts: a media content
 * list triggers a fetch of device media, a content list starts the progress subscription that
 * drives the button, and a disconnect opens a pop-up. The video player, the install-audio
 * MediaPlayer, its polling job and its preparing flag are shared fields. releasePlayerDoNext frees
 * the video before each navigation, and onDestroyView frees both players.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.securethemask

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorrefen.common.model.Content
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.isFileExists
import com.dorrefen.common.model.ufo.UfoTreatmentsItem
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.utils.PreventFastClickUtil
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.commonresourcelib.utils.DoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.Else
import com.dorrefen.foreoasianapp.commonresourcelib.utils.NotDoElse
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.util.Util
import java.io.File
import kotlinx.android.synthetic.main.global_secure_the_mask_fragment.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GlobalSecureTheMaskFragment : BaseFragment() {
    private val args: GlobalSecureTheMaskFragmentArgs by navArgs()
    /**
     * Read from the nav args on first use; it picks where the disconnect pop-up returns to and is
     * passed on to the treatment screen.
     */
    private val fromPush: Boolean by lazy { args.fromPush }
    private var player: SimpleExoPlayer? = null
    /**
     * Plays the install audio; startBgAudio replaces it on each call and stopBgMediaPlayer
     * releases it and sets it to null.
     */
    var bgMediaPlayer: MediaPlayer? = null
    /**
     * True from prepareAsync until onPrepared fires, so the polling loop does not start a second
     * player while one is still preparing.
     */
    private var bgAudioPreparing = false
    /**
     * The polling loop started when the video reaches READY; it is cancelled before each relaunch
     * and in stopBgMediaPlayer.
     */
    private var bgAudioJob: Job? = null
    /**
     * Stays empty until onViewCreated finds a non-blank install audio; the polling loop looks the
     * audio up by this name.
     */
    var installAudioMp3Name = ""
    internal lateinit var mViewModelGlobal: GlobalSecureTheMaskViewModel
    /**
     * Built up front; showVideoError dismisses it and swaps in a new instance, so each error shows
     * a fresh dialog.
     */
    private var popUpFragment : PopUpFragment = PopUpFragment.newInstance(::onDialogBtnClick)


    override fun initLayoutResId() = R.layout.global_secure_the_mask_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)
        mViewModelGlobal = ViewModelProvider(this, viewModelFactory)[GlobalSecureTheMaskViewModel::class.java]
        // UI, observers, listeners and players are set up only after initDevice has loaded the
        // device and treatment for these args; treatment is still read null-safely because it may
        // be null.
        mViewModelGlobal.initDevice(args.device, args.treatmentKey) {
            initUI()
            initObserve()
            initListeners()
            // Video and audio setup suspend, so they run in lifecycleScope; the install audio
            // starts only after initInstructionsVideo returns, and stopTreatment below does not
            // wait for this coroutine.
            lifecycleScope.launch {
                initInstructionsVideo()
                mViewModelGlobal.treatment?.let {
                    // play the install audio when the treatment has one
                    if (it.installAudio.isNotBlank()) {
                        installAudioMp3Name = it.installAudio
                        startBgAudio(installAudioMp3Name)
                    }
                }
            }
            mViewModelGlobal.stopTreatment()
        }
    }

    /**
     * Back press releases the video player on Main before popping the back stack.
     */
    override fun onBackPressed() = releasePlayerDoNext {
        popBackStack()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the 500 ms window in which clicks are ignored starts again each
        // time.
        setupButtonStartClickListener()
    }

    private fun initUI() {
        button_start_treatment.reset()
        button_start_treatment.text = getString(R.string.download_treatment)
        // Sheet masks get a new title layout: match-constraints width with 32 dp margins on both
        // sides, placed 24 dp above the start button.
        if (mViewModelGlobal.treatment?.isSheetMask == true) {
            ConstraintSet().apply {
                clone(view_group_root)
                clear(R.id.view_text_title)
                constrainWidth(R.id.view_text_title, 0)
                constrainHeight(R.id.view_text_title, ViewGroup.LayoutParams.WRAP_CONTENT)
                connect(R.id.view_text_title, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, dip2px(32))
                connect(R.id.view_text_title, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, dip2px(32))
                connect(R.id.view_text_title, ConstraintSet.BOTTOM, R.id.button_start_treatment, ConstraintSet.TOP, dip2px(24))
                applyTo(view_group_root)
            }
            view_text_title.text = getString(R.string.ufo_pre_step)
        } else {
            view_text_title.text = getString(R.string.secure_the_mask_turn_on_non_bt)
        }
    }

    /**
     * Releases the video player on Main, waits timeMillis and then runs block; with the default 0
     * the block runs right after the release. The install audio is not stopped here.
     */
    fun releasePlayerDoNext(timeMillis:Long =0L,block: () -> Unit){
        lifecycleScope.launch(Dispatchers.Main) {
            releasePlayer()
            delay(timeMillis)
            block()
        }
    }
    private fun initListeners() {
        toolbar.setClickListenersLeft {
            releasePlayerDoNext {
                popBackStack()
            }
        }
        toolbar.setClickListenersRight {
            // Flips needMute; the !! needs the LiveData to hold a value already, and the observer
            // in initObserve applies the new state.
            mViewModelGlobal.needMute.value = !mViewModelGlobal.needMute.value!!
        }
        setupButtonStartClickListener()
    }

    private fun setupButtonStartClickListener() {
        button_start_treatment.setOnClickListener {
        } // clicks are ignored until the real listener is set below
        lifecycleScope.launch {
            delay(500)
            button_start_treatment?.let { pb ->
                pb.setOnClickListener {
                    if (PreventFastClickUtil.isFastDoubleClick()) return@setOnClickListener
                    // When ready or getting ready, a full button navigates and any other progress
                    // starts the download, and the choice is logged. Each branch wraps the flag in
                    // an Else, and elseLet receives the pop-up action for the not-ready case.
                    val readyOrGettingReady = mViewModelGlobal.isReadyOrGettingReady
                    val e: Else = if (readyOrGettingReady) {
                        // subscribeProgress sets the button to 100 only when the averaged download
                        // progress reaches 100, so this value marks the downloads as done.
                        val isDownloadDone = button_start_treatment?.getProgress() == 100
                        when (
                            isDownloadDone
                        ) {
                            true -> {
                                actionSecureTheMaskFragmentToVideoTreatmentFragment()
                            }
                            false -> {
                                startDownload()
                            }
                        }
                        mViewModelGlobal.firebaseLog(isDownloadDone)
                        NotDoElse(readyOrGettingReady)
                    } else {
                        DoElse(readyOrGettingReady)
                    }
                    e.elseLet { mViewModelGlobal.treatment?.let { t -> showPopUpGlobal(t) } }
                }
            }
        }
    }

    private fun initObserve() {
        mViewModelGlobal.needMute.observe(viewLifecycleOwner) {
            updateMediaMute(it)
        }

        mViewModelGlobal.mediaContentList.observe(viewLifecycleOwner) {
            // An empty list is ignored; a non-empty one starts the device media fetch from the
            // current LiveData value.
            if (it.isNotEmpty()) gtDownloadDeviceMediaContent()
        }

        mViewModelGlobal.contentList.observe(viewLifecycleOwner){
            // Each non-empty emission launches a new progress collection; progressMap is kept
            // between them.
            if (it.isNotEmpty()) subscribeProgress(it)
        }

        mViewModelGlobal.connectionStateEvent.observe(viewLifecycleOwner) {
            // Only a Disconnected state reacts; every other connection state is ignored.
            when (it.connectionState) {
                is ConnectionState.Disconnected -> {
                    disconnectDeviceDialog()
                }
                else -> {}
            }
        }
    }

    /**
     * true shows the volume-off icon and sets both players to 0, false restores 1. It is called
     * from the observer, the READY listener and onPrepared, so whichever player is ready last
     * still gets the current mute state. Exceptions are swallowed.
     */
    private fun updateMediaMute(boolean: Boolean) {
        try {
            when (boolean) {
                true -> {
                    toolbar?.rightBtn?.background = resources.getDrawable(R.drawable.ic_volume_off, null)
                    player?.volume = 0f
                    bgMediaPlayer?.setVolume(0f, 0f)
                }
                else -> {
                    toolbar?.rightBtn?.background = resources.getDrawable(R.drawable.ic_volume_on, null)
                    player?.volume = 1f
                    bgMediaPlayer?.setVolume(1f, 1f)

                }
            }
        } catch (e: Exception) {
        }
    }
    /**
     * Waits 200 ms after releasing the video, then navigates with the device, treatment key,
     * fromPush and ufoArgs.
     */
    private fun actionSecureTheMaskFragmentToVideoTreatmentFragment() = releasePlayerDoNext(200) {
        navigate(GlobalSecureTheMaskFragmentDirections.actionSecureTheMaskFragmentToVideoTreatmentFragment(args.device, args.treatmentKey, fromPush, args.ufoArgs))
    }

    /**
     * The dialog cannot be cancelled; its single button has the tag "ok", which
     * disconnectButtonClick handles.
     */
    internal fun disconnectDeviceDialog() {
        val dialog = PopUpFragment.newInstance(::disconnectButtonClick)
        dialog.title = resources.getString(R.string.warning_no_internet)
        dialog.line = true
        dialog.message = resources.getString(R.string.connection_lost)
        dialog.addButton1("ok", resources.getString(R.string.device_registration_bluetooth_permission_button))
        dialog.isCancelable = false
        dialog.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * The treatment cannot start while the device is not ready, so the device's disconnected
     * pop-up is shown instead.
     */
    private fun showPopUpGlobal(treatment: UfoTreatmentsItem) {
        disconnectDeviceDialog()
    }

    /**
     * Always dismisses. Only "ok" releases the video and pops back to the treatments list when
     * fromPush, or to the all-devices list otherwise; false keeps that destination on the stack.
     */
    private fun disconnectButtonClick(fragment: DialogFragment, tag: String) {
        fragment.dismissAllowingStateLoss()
        if (tag == "ok") releasePlayerDoNext {
            val destinationId =  if (fromPush)  R.id.ufotreatmentsfragment else R.id.globalAllDevicesFragment
            findNavController().popBackStack(destinationId, false)
        }
    }

    internal suspend fun initInstructionsVideo(){
        context?.let {
            // Wrong-thread checks are turned off on this player.
            player = SimpleExoPlayer.Builder(it).build().apply { setThrowsWhenUsingWrongThread(false) }
            player_view.player = player
            val installVideo = mViewModelGlobal.treatment?.installVideo?:""
            val video = mViewModelGlobal.getMediaContentByFileName(installVideo,false)
            val videoPath = mViewModelGlobal.treatment?.installVideo
            val mediaSource: MediaSource = when{
                // With no install video name, or no downloaded file at its filepath, a bundled raw
                // clip plays instead: sheet_mask for sheet masks, otherwise securethemask, both
                // looked up by name.
                videoPath.isNullOrBlank() || video?.filepath?.let { fp -> File(fp).isFileExists() } != true -> {
                    val rawID = if (mViewModelGlobal.treatment?.isSheetMask == true) resources.getIdentifier("sheet_mask", "raw", context?.packageName)
                    else resources.getIdentifier("securethemask", "raw", context?.packageName)
                    val uri = RawResourceDataSource.buildRawResourceUri(rawID)
                    val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(it, Util.getUserAgent(it, "Sample Care App"))
                    ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
                }
                else -> {
                    // Otherwise the downloaded file plays from its stored filepath.
                    val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(player_view.context,Util.getUserAgent(player_view.context, player_view.context.getString(R.string.app_name)))

                    val extractorsFactory = DefaultExtractorsFactory()
                    val uri = Uri.parse(video?.filepath)
                    ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(Uri.parse(uri.toString()))
                }
            }
            player?.setMediaSource(mediaSource)
            player?.prepare()
            // The video loops without end; the listener is added before playWhenReady, so the
            // READY change that starts the audio loop is caught.
            player?.repeatMode = Player.REPEAT_MODE_ALL
            // Starts silent when the treatment has a non-blank startAudio, otherwise at full
            // volume; on READY, updateMediaMute overrides this with 0 or 1 from needMute.
            player?.volume = player?.let {
                when {
                    mViewModelGlobal.treatment!=null && !mViewModelGlobal.treatment?.startAudio.isNullOrBlank() -> {
                        0f
                    }
                    else -> 1f
                }
            }?: 1f
            player?.addListener(playViewListener)
            player?.playWhenReady = true
        }
        // Watchdog: if the player is not READY after 1.5 s, the error pop-up is shown. A player
        // that was released or never built is skipped.
        lifecycleScope.launch {
            delay(1500)
            if (player != null && player?.playbackState != Player.STATE_READY) {
                showVideoError()
            }
        }
    }

    private fun addPlayerListener(videoPath:String) {
    }
    /**
     * Stops the install audio and its polling loop first, then shows a new error dialog that
     * cannot be cancelled.
     */
    private fun showVideoError() {
        stopBgMediaPlayer()
        if (popUpFragment.isAdded) popUpFragment.dismissAllowingStateLoss()
        popUpFragment= PopUpFragment.newInstance(::onDialogBtnClick)

        popUpFragment.dialogBasic(getString(R.string.popup_error), getString(R.string.error_app_problem))
        popUpFragment.setCancelable(false)
        popUpFragment.show(childFragmentManager, "videoErrorFragment")
    }

    /**
     * Only the "ok" tag acts: it releases the video and leaves the screen.
     */
    private fun onDialogBtnClick(dialogFragment: DialogFragment, tag: String) {
        if (tag == "ok") {
            releasePlayerDoNext {
                popBackStack()
            }
        }
    }

    /**
     * On each READY state, any earlier polling loop is cancelled and a new one is launched in the
     * view model scope, then the current mute state is applied.
     */
    private val playViewListener = object : Player.EventListener {
        override fun onPlaybackStateChanged(state: Int) {
            if (state == Player.STATE_READY) {
                bgAudioJob?.cancel()
                bgAudioJob = mViewModelGlobal.viewModelScope.launch(Dispatchers.Main) {
                    // state is captured once, so the loop stops when the fragment is detached, the
                    // activity leaves RESUMED, or a newer loop replaces it. It polls every 80 ms and
                    // restarts the install audio whenever it is neither playing nor preparing.
                    while (isAdded && requireActivity().lifecycle.currentState == Lifecycle.State.RESUMED && state==3 ) {
                        val content = mViewModelGlobal.getMediaContentByFileName(installAudioMp3Name)
                        // A tick is skipped while the video's duration is not above zero or the
                        // audio content has no filepath; the player is started from content.name,
                        // not from installAudioMp3Name.
                        if (player?.duration!=null && player?.duration!! >0 && content?.filepath!=null ) {
                            if (!bgAudioPreparing && (bgMediaPlayer==null || !bgMediaPlayer!!.isPlaying)) {
                                startBgAudio(content.name)
                            }
                        }
                        delay(80)
                    }
                }
                updateMediaMute(mViewModelGlobal.needMute.value == true)
            }
        }
    }
    /**
     * Setting player to null after release makes the watchdog and every player?. call do nothing.
     */
    private fun releasePlayer() {
        player?.release()
        player = null
    }
    /**
     * Looks up the file through the repository and goes on only for an existing regular file. It
     * releases the old player, prepares the new one asynchronously, and starts it with the current
     * mute state once prepared; the !! needs needMute to hold a value.
     */
    suspend fun startBgAudio(name:String) {
        mViewModelGlobal.defaultContentRepository
            .getDestinationFile(name, false).apply {
                if (this != null && isFileExists() && isFile) {
                    try {
                        bgMediaPlayer?.release()
                        bgAudioPreparing = true
                        bgMediaPlayer = MediaPlayer().apply {
                            setDataSource(absolutePath)
                        }
                        bgMediaPlayer?.prepareAsync()
                        bgMediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
                        bgMediaPlayer?.setOnPreparedListener {
                            bgAudioPreparing = false
                            bgMediaPlayer?.start()
                            updateMediaMute(mViewModelGlobal.needMute.value!!)
                        }

                    } catch (e: Exception) {
                        // A setup failure clears the preparing flag, so the polling loop can try
                        // again on a later tick.
                        bgAudioPreparing = false
                        return@apply
                    }
                }
            }
    }

    private fun stopBgMediaPlayer(){
        try {
            // Only a player that is currently playing is stopped; any player is then released.
            bgAudioJob?.cancel()
            if (bgMediaPlayer?.isPlaying == true) {
                bgMediaPlayer?.stop()
            }
            bgMediaPlayer?.release()
            bgMediaPlayer = null
            bgAudioPreparing = false
        }catch (e:Exception){}

    }


    /**
     * Unregisters the monitor, stops the audio and its loop, and releases the video before the
     * view is torn down.
     */
    override fun onDestroyView() {
        mViewModelGlobal.unregisterMonitor()
        stopBgMediaPlayer()
        releasePlayer()
        super.onDestroyView()
    }

    /**
     * A null list value does nothing.
     */
    private fun gtDownloadDeviceMediaContent(){
        mViewModelGlobal.mediaContentList.value?.let {
            mViewModelGlobal.getDownloadDeviceMediaContent(it)
        }
    }

    private fun startDownload(){
        mViewModelGlobal.mediaContentList.value?.let {
            mViewModelGlobal.startDownload(it)
        }
    }

    /**
     * Maps each file name to its latest download progress; entries are never removed, so the
     * average covers every file seen so far.
     */
    var progressMap: MutableMap<String, Long> = mutableMapOf()

    private fun subscribeProgress(list: List<Content>){
        lifecycleScope.launch {
            mViewModelGlobal.subscribeProgressList(list).collect {state->
                state?.let {
                    // Example: files a at 40 and b at 100 give 70, so the button reads the
                    // downloading text plus "70%". Once the average is 100, it shows the
                    // start-treatment text.
                    progressMap[state.fileName] = state.progress
                    val progress = getProgress(progressMap)
                    when(progress==100){
                        false -> {
                                val sb = StringBuilder()
                                    sb.append(getString(R.string.downloading_treatment))
                                    sb.append(" ")
                                    sb.append("$progress%")
                                        button_start_treatment?.let { nn ->
                                            nn.text = sb.toString()
                                            nn.setProgress(progress)
                                        }
                        }
                        else -> {
                            button_start_treatment?.let { nn->
                                nn.text = getString(R.string.start_treatment_secure_your_mask)
                                nn.setProgress(progress)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sums the values and truncates the mean. For example, {a:50, b:75, c:100} gives 225/3 = 75,
     * and {a:99, b:100} gives 99.5, which truncates to 99. With no value above 100, the result is
     * 100 only when every file is at 100. subscribeProgress always adds an entry before calling
     * this, so the map is not empty there.
     */
    internal fun getProgress(progressMap: Map<String, Long>): Int {
        var s = 0.0
        progressMap.forEach {
            s+=it.value
        }
        return (s / progressMap.size).toInt()
    }
    /**
     * Checks if the active network uses WiFi transport.
     *
     * @param context App Context
     * @return true if the active network is WiFi
     */
    fun isWiFiConnected(context: Context): Boolean {
        // A null active network gives null capabilities, and this returns false.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val nw = cm.activeNetwork
        val actNw = cm.getNetworkCapabilities(nw)
        return if (actNw != null) {
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        } else false
    }
}
