/*
 * Runs a massage session screen: it reads the device, massage, media and treatment from the
 * arguments, then starts a three-second countdown while the view model fetches the massage video.
 * When the countdown ends, the countdown layout is swapped for the massage layout, and
 * startMassage plays the video, starts the device massage and starts optional looping background
 * audio, but only if the device is ready or getting ready. Video and connection LiveData both lead
 * into startMassage, which does nothing until timerIsFinished is set. A disconnect pauses
 * everything and blocks later restarts in onStart, and onStop stops the massage and releases both
 * players.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.massage.plus

import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cn.jzvd.JzvdStd
import com.dorrefen.common.CommonConfig
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna3.Luna3MassageInfo
import com.dorrefen.common.model.luna3.Luna3Treatment
import com.dorrefen.common.model.luna3.MediaContent
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.isFileExists
import com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media.AutoVideoPlayer
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.video.VideoViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getDownloadProgressString
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.secondsLeft
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.visible
import com.dorrefen.foreoasianapp.commonresourcelib.utils.DoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.Else
import com.dorrefen.foreoasianapp.commonresourcelib.utils.FileUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.NotDoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GlobalLuna3PlusMassageFragment : BaseFragment() {

    /**
     * Created by startBgAudio and cleared by stopBgMediaPlayer, which releases it and sets it to
     * null, so each start replaces any earlier player.
     */
    var bgMediaPlayer: MediaPlayer? = null

    private lateinit var device: Device

    private lateinit var massageInfo: Luna3MassageInfo
    private lateinit var mediaContent: MediaContent
    private lateinit var mLuna3Treatment: Luna3Treatment
    private var mediaCircularAudio: MediaContent? = null

    private var massageTimer: CountDownTimer? = null

    /**
     * Subtracted from the player duration in setCountDownTimer; releasePlayer resets it to 0.
     */
    private var playbackPosition: Long = 0L
    /**
     * Gates startMassage. It becomes true when the countdown finishes and is reset to false on
     * each onStart, so video content or DeviceReady that arrive earlier do not start the massage
     * themselves.
     */
    private var timerIsFinished: Boolean = false
    /**
     * Set by pausePlayer and not cleared in this class; once true, onStart skips the countdown and
     * monitor registration when the screen comes back.
     */
    private var disconnected: Boolean = false
    private var isVideoPlaying: Boolean = false

    /**
     * One shared dialog slot for every popup. Each show method checks isAdded before creating a
     * new instance bound to the click handler that popup needs.
     */
    private var popUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)

    /**
     * Runs START_COUNT * 1000 = 3000 ms, ticking every INTERVAL_COUNT = 1000 ms; each tick writes
     * the remaining whole seconds to the countdown text.
     */
    private val timer = object : CountDownTimer(START_COUNT * 1000, INTERVAL_COUNT) {
        override fun onTick(millisUntilFinished: Long) {
            view?.findViewById<TextView>(R.id.countdown_number_text)?.let { textView ->
                textView.text = millisUntilFinished.secondsLeft().toString()
            }
        }

        override fun onFinish() {
            // Only continues while the fragment still has a view, so a finish after the view is
            // gone changes nothing.
            view?.findViewById<TextView>(R.id.countdown_number_text)?.let { _ ->
                startMassageVideoUI()
            }
        }
    }

    private lateinit var mViewModelGlobal: GlobalLuna3PlusMassageViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the same view model survives configuration changes of this
        // screen.
        mViewModelGlobal = ViewModelProvider(this, viewModelFactory).get(GlobalLuna3PlusMassageViewModel::class.java)


        // An argument that is absent or of the wrong type opens an error popup instead of setting
        // its field. Because showMessage returns early while a popup is added, only the first such
        // error is shown.
        arguments?.let { arg ->
            (arg.getSerializable("device") as? Device)?.let {
                device = it
            } ?: showMessage(
                getString(R.string.popup_error),
                getString(R.string.error_app_problem)
            )
            (arg.getSerializable("massage") as? Luna3MassageInfo)?.let {
                massageInfo = it
            } ?: showMessage(
                getString(R.string.popup_error),
                getString(R.string.error_app_problem)
            )
            (arg.getSerializable("media_content") as? MediaContent)?.let { it ->
                mediaContent = it
            } ?: showMessage(
                getString(R.string.popup_error),
                getString(R.string.error_app_problem_video)
            )
            (arg.getSerializable("treatment") as? Luna3Treatment)?.let { it ->
                mLuna3Treatment = it
            } ?: showMessage(
                getString(R.string.popup_error),
                getString(R.string.error_app_problem_video)
            )

            // Optional; when it is null or has no file_name, no background audio plays.
            mediaCircularAudio =
                arg.getSerializable("media_content_circular_audio") as? MediaContent
            // The view model is initialised and the listeners and observers are attached only when
            // the arguments Bundle is non-null.
            mViewModelGlobal.init(device, mLuna3Treatment, mediaContent)
            setListeners()
            setObservers()
        }
    }

    override fun initLayoutResId(): Int = R.layout.global_luna3_massage_fragment

    override fun onStart() {
        super.onStart()
        // Every return to the started state resets the screen and restarts the countdown, unless a
        // disconnect has happened.
        if (!disconnected) {
            initUI()
            timerIsFinished = false
            // Paired with unregisterMonitor in onStop.
            mViewModelGlobal.registerMonitor()
            permissionsGranted()
        }
    }

    private fun initUI() {
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.text = massageInfo.name
        requireView().findViewById<ConstraintLayout>(R.id.layout_countdown).visible(true)
        requireView().findViewById<ConstraintLayout>(R.id.layout_massage_started).visible(false)
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).rightBtn?.let {
            it.visible(false)
        }
        requireView().findViewById<TextView>(R.id.countdown_massage_text).visible(false)
    }

    private fun setObservers() {
        mViewModelGlobal.videoState.observe(viewLifecycleOwner) {
            render(it)
        }
        mViewModelGlobal.errorMessageEvent.observe(viewLifecycleOwner) {
            showMessage(getString(R.string.popup_error), it)
        }
        mViewModelGlobal.connectionStateEvent.observe(viewLifecycleOwner) {
            render(it)
        }
    }

    /**
     * Requests the video and starts the countdown together, so the download overlaps the three
     * seconds.
     */
    private fun permissionsGranted() {
        mViewModelGlobal.getMassageVideo()
        timer.start()
    }

    private fun render(state: VideoViewState) {
        when (state) {
            is VideoViewState.Content -> {
                // A non-empty path prepares the player. If the countdown has already ended, the
                // massage starts at once; otherwise startMassageVideoUI starts it later. An empty
                // path shows an error.
                if (state.filePath != "")
                    state.filePath.also { path ->
                        initializeExoPlayer(path)
                        if (timerIsFinished)
                            startMassage()
                    }
                else
                    showMessage(
                        getString(R.string.popup_error),
                        getString(R.string.error_app_problem)
                    )
            }
            is VideoViewState.Loading -> {
                setLoadingButton(true)
            }
            is VideoViewState.Error ->
                showMessage(getString(R.string.popup_error), getString(R.string.error_app_problem))
            else -> {}
        }
    }

    private fun render(state: ConnectionViewState) {
        when (state.connectionState) {
            is ConnectionState.DeviceReady -> {
                // Has no effect until the countdown has finished, because startMassage checks
                // timerIsFinished.
                startMassage()
            }
            is ConnectionState.Disconnected -> {
                showDisconnectedMessage()
            }
            else -> Unit
        }
    }

    /**
     * Acts only while the stop button is visible. When it is hidden, neither the button text nor
     * the full-screen loader changes. Loading shows the progress string at 0.
     */
    private fun setLoadingButton(loading: Boolean) {
        val stopButton = requireView().findViewById<TextView>(R.id.button_massage_stop)
        if (stopButton.visibility == View.VISIBLE) {
            stopButton.text =
                when (loading) {
                    true -> getDownloadProgressString(requireContext(), 0)
                    false -> getString(R.string.stop_treatment)
                }
            if (loading)
                showFullScreenLoading()
            else
                hideFullScreenLoading()
        }
    }

    /**
     * Marks the countdown as done and wires the stop button before calling startMassage, so every
     * later call path sees timerIsFinished true.
     */
    private fun startMassageVideoUI() {
        timerIsFinished = true
        requireView().findViewById<ConstraintLayout>(R.id.layout_countdown).visible(false)
        requireView().findViewById<ConstraintLayout>(R.id.layout_massage_started).visible(true)
        requireView().findViewById<TextView>(R.id.countdown_massage_text).visible(true)
        requireView().findViewById<TextView>(R.id.button_massage_stop).setSafeOnClickListener {
            onStopButtonClicked()
        }
        startMassage()
    }

    /**
     * After the countdown it can run several times: at countdown end, on video Content and on
     * DeviceReady. Each call plays the video and calls the view model's startMassage again, and
     * starts background audio afresh.
     */
    private fun startMassage() {
        if (timerIsFinished) {
            val readyOrGettingReady = mViewModelGlobal.isReadyOrGettingReady()
            val result: Else = if (readyOrGettingReady) {
                requireView().findViewById<AutoVideoPlayer>(R.id.player_view).play()
                mViewModelGlobal.startMassage()
                mediaCircularAudio?.let { it ->
                    it.file_name?.let { filename ->
                        startBgAudio(
                            filename,
                            CommonConfig.handle.isCommonFile(it.URL)
                        )
                    }
                }
                NotDoElse(readyOrGettingReady)
            } else {
                DoElse(readyOrGettingReady)
            }
            // Device not ready: tell the user it is disconnected
            result.elseLet {
                // The disconnected popup is skipped while any popup is already showing.
                if (!popUpFragment.isAdded)
                    showDisconnectedMessage()
            }
        }
    }

    /**
     * Sets up the player for this file and then attaches the state listener for the same path.
     */
    private fun initializeExoPlayer(filePath: String) {
        requireView().findViewById<AutoVideoPlayer>(R.id.player_view)?.let { view ->
            view.setUpAutoChangePlayer(filePath)
        }
        addPlayerListener(filePath)
    }

    private fun addPlayerListener(filePath: String) {
        // Player states: 5 playing, 7 auto-complete, 8 error
        requireView().findViewById<AutoVideoPlayer>(R.id.player_view)?.addListener { state ->
            when (state) {
                5 -> {
                    // Each playing event starts a countdown of the remaining video time and clears
                    // the loading state.
                    setCountDownTimer()
                    setLoadingButton(false)
                }
                7 -> {
                    onStopButtonClicked()
                }
                8 -> {
                    // Deletes the video file at this path before showing the blocking error popup.
                    FileUtil.delete(filePath)
                    showVideoError()
                }
            }
        }
    }

    /**
     * Unlike showMessage, this dismisses any popup that is showing and replaces it. Background
     * audio stops first, and OK in this dialog leaves the screen.
     */
    private fun showVideoError() {
        stopBgMediaPlayer()
        if (popUpFragment.isAdded) popUpFragment.dismissAllowingStateLoss()
        popUpFragment = PopUpFragment.newInstance(::onDialogBtnClick)
        popUpFragment.dialogBasic(
            getString(R.string.popup_error),
            getString(R.string.error_app_problem)
        )
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "videoErrorFragment")
    }

    fun onDialogBtnClick(dialogFragment: DialogFragment, tag: String) {
        if (tag.compareTo("ok") == 0) {
            popBackStack()
        }
    }

    /**
     * For example, a duration of 90000 ms with playbackPosition 0 gives a 90000 ms timer that
     * updates the text once per second. If the player view is missing, an error popup is shown
     * instead.
     */
    private fun setCountDownTimer() {
        requireView().findViewById<AutoVideoPlayer>(R.id.player_view)?.let { player ->
            // Counts down the remaining video time
            massageTimer = object : CountDownTimer(player.duration - playbackPosition, INTERVAL_COUNT) {
                override fun onTick(millisUntilFinished: Long) {
                    this@GlobalLuna3PlusMassageFragment.view
                        ?.findViewById<TextView>(R.id.countdown_massage_text)
                        ?.text = millisUntilFinished.secondsLeft().toString()
                }

                override fun onFinish() {
                }
            }
            massageTimer?.start()
        } ?: showMessage(
            getString(R.string.popup_error),
            getString(R.string.error_app_problem_player_error)
        )
    }

    private fun onStopButtonClicked() {
        // The device is stopped before navigation, so leaving through the stop button or the
        // completion state always ends the massage.
        mViewModelGlobal.stopMassage()
        navigateBack()
    }


    private fun setListeners() {
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
            navigateBack()
        }
    }

    private fun releasePlayer() {
        playbackPosition = 0L
        requireView().findViewById<AutoVideoPlayer>(R.id.player_view).releaseVideo()
    }


    private fun navigateBack() {
        // Launched in lifecycleScope, so the navigation is dropped if the fragment's lifecycle is
        // destroyed first.
        lifecycleScope.launch(Dispatchers.Main) {
            findNavController().popBackStack()
        }
    }

    private fun showMessage(popupError: String, errorAppProblem: String) {
        // Does nothing while a popup is added, so the first error that is shown stays on screen.
        if (!popUpFragment.isAdded) {
            popUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
            popUpFragment.dialogBasic(popupError, errorAppProblem)
            popUpFragment.show(childFragmentManager, "PopUpFragment")
        }
    }

    fun onDialogButtonClick(dialog: DialogFragment, tag: String) {
        if (tag.compareTo("ok") == 0) {
            // Dismisses both the stored popup and the dialog that reported the click.
            popUpFragment.dismissAllowingStateLoss()
            dialog.dismissAllowingStateLoss()
        }
    }

    private fun showDisconnectedMessage() {
        // Pauses playback and sets the disconnected flag even when a popup is already showing.
        pausePlayer()
        if (!popUpFragment.isAdded) {
            popUpFragment = PopUpFragment.newInstance(::onDialogDisconnectedButtonClick)
            popUpFragment.dialogBasic(
                getString(R.string.popup_error),
                getString(R.string.error_device_disconnected)
            )
            popUpFragment.show(childFragmentManager, "PopUpFragment")
            popUpFragment.isCancelable = false
        }
    }

    fun startBgAudio(name: String, ignoreLanguageDir: Boolean) {
        // The file must exist and be a regular file. Otherwise no player is created and any
        // current background audio keeps playing.
        val file = mViewModelGlobal.defaultContentRepository
            .getDestinationFile(name, ignoreLanguageDir)
        //Background audio initialize
        if (file.isFileExists() && file.isFile) {
            try {
                stopBgMediaPlayer()
                bgMediaPlayer = MediaPlayer()
                bgMediaPlayer?.setDataSource(file.absolutePath)
                bgMediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
                // Preparation is asynchronous, and playback starts in the prepared callback. Any
                // exception here is swallowed, so the session continues without audio.
                bgMediaPlayer?.prepareAsync()
                bgMediaPlayer?.setOnCompletionListener {
                }
                bgMediaPlayer?.isLooping = true
                bgMediaPlayer?.setOnPreparedListener{
                    bgMediaPlayer?.start()
                }
            } catch (e: Exception) {

            }
        }
    }

    private fun stopBgMediaPlayer() {
        // Exceptions from stop or release are ignored, and the field is always set to null
        // afterwards.
        try {
            bgMediaPlayer?.let {
                if (it.isPlaying) {
                    it.stop()
                }
                it.release()
            }
        } catch (e: Exception) {
        }
        bgMediaPlayer = null
    }


    fun onDialogDisconnectedButtonClick(dialog: DialogFragment, tag: String) {
        if (tag.compareTo("ok") == 0) {
            popUpFragment.dismissAllowingStateLoss()
            dialog.dismissAllowingStateLoss()
            // Pops back to globalAllDevicesFragment and keeps that destination on the stack.
            findNavController().popBackStack(R.id.globalAllDevicesFragment, false)
        }
    }


    /**
     * Cancels both timers, stops monitoring and the massage, and then releases the audio and video
     * players. A later onStart rebuilds all of them unless the screen is disconnected.
     */
    override fun onStop() {
        super.onStop()
        timer.cancel()
        massageTimer?.cancel()
        mViewModelGlobal.unregisterMonitor()
        mViewModelGlobal.stopMassage()
        stopBgMediaPlayer()
        releasePlayer()
    }

    private fun pausePlayer() {
        disconnected = true
        timer.cancel()
        massageTimer?.cancel()
        // Pauses the active Jzvd player through the library's static call, not through the
        // player_view reference.
        JzvdStd.goOnPlayOnPause()
    }

    override fun onDestroyView() {
        // Dismissed before super.onDestroyView so the dialog does not outlive the view it belongs
        // to.
        if (popUpFragment.isAdded)
            popUpFragment.dismissAllowingStateLoss()
        super.onDestroyView()
    }

    companion object {
        /**
         * START_COUNT is the countdown length in seconds, and INTERVAL_COUNT is the tick interval
         * in milliseconds.
         */
        const val START_COUNT: Long = 3
        const val INTERVAL_COUNT: Long = 1000
    }
}
