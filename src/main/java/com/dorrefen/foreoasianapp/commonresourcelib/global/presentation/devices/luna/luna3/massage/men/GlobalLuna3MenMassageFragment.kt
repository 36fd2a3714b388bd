/*
 * Runs a timed massage session for a device: a short countdown plays while the massage video is
 * fetched, then the video plays alongside a second countdown for its remaining length.
 * onViewCreated reads the device, massage and media arguments and hands them to the view model,
 * whose video and connection LiveData drive the two render overloads. The flags timerIsFinished
 * and videoReady let the countdown's end and the video's arrival happen in either order, and
 * whichever comes second calls startMassage. One popUpFragment field is shared by all dialogs.
 * onStart begins a session, and onStop cancels the timers, stops the massage and releases the
 * player.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.massage.men

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna3.Luna3MassageInfo
import com.dorrefen.common.model.luna3.MediaContent
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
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
import kotlinx.android.synthetic.main.global_luna3_massage_fragment.*

class GlobalLuna3MenMassageFragment : BaseFragment() {

    private lateinit var mViewModelGlobal: GlobalLuna3MenMassageViewModel
    private lateinit var mediaVideo: MediaContent
    private lateinit var device: Device
    private lateinit var massageInfo: Luna3MassageInfo
    // Subtracted from the video duration when the massage countdown is built; releasePlayer sets
    // it back to 0.
    private var playbackPosition: Long = 0L
    // Created only once the player reports code 5, so it stays null until then and is cancelled
    // with ?. in each place.
    private var massageTimer: CountDownTimer? = null
    // Replaced each time a dialog is shown, so isAdded checks always refer to the most recent
    // dialog rather than this first instance.
    private var popUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)

    // Set by startMassageVideoUI and reset in onStart; startMassage does nothing while it is
    // false.
    private var timerIsFinished = false
    private var videoReady = false
    // Set by pausePlayer and never cleared, so after a disconnect a later onStart will not restart
    // the countdown.
    private var disconnected = false

    // Runs START_COUNT * INTERVAL_COUNT = 3 * 1000 = 3000 ms, ticking every 1000 ms, so the label
    // counts down before onFinish switches to the massage layout.
    private val timer = object : CountDownTimer(START_COUNT * INTERVAL_COUNT, INTERVAL_COUNT) {
        override fun onTick(millisUntilFinished: Long) {
            countdown_number_text.text = millisUntilFinished.secondsLeft().toString()
        }

        override fun onFinish() {
            startMassageVideoUI()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModelGlobal =
            ViewModelProvider(this, viewModelFactory).get(GlobalLuna3MenMassageViewModel::class.java)

        // Each missing or wrongly typed argument shows an error popup, but showMessage skips when
        // a popup is already added, so the first message shown is the one the user sees.
        arguments?.apply {

            (getSerializable("device") as? Device)?.let { device = it } ?: run {
                showMessage(
                    getString(R.string.popup_error),
                    getString(R.string.error_app_problem)
                )
            }
            (getSerializable("massage") as? Luna3MassageInfo)?.let { massageInfo = it } ?: run {
                showMessage(
                    getString(R.string.popup_error),
                    getString(R.string.error_app_problem)
                )
            }
            (getSerializable("media_content") as? MediaContent)?.let { mediaVideo = it } ?: run {
                showMessage(
                    getString(R.string.popup_error),
                    getString(R.string.error_app_problem_video)
                )
            }
            // Stops before touching the lateinit fields, which would throw if any argument was
            // missing; in that case no view model init, listeners or observers are set up.
            if (!hasArguments()) return@apply

            mViewModelGlobal.init(device, massageInfo, mediaVideo)
            setListeners()
            setObservers()
        }
    }

    override fun initLayoutResId(): Int {
        return R.layout.global_luna3_massage_fragment
    }

    private fun hasArguments() =
        ::device.isInitialized && ::massageInfo.isInitialized && ::mediaVideo.isInitialized

    override fun onStart() {
        super.onStart()
        // Flags are reset on every start so a returning fragment waits again for both a fresh
        // countdown and fresh video content.
        if(!disconnected && hasArguments()) {
            initUI()
            timerIsFinished = false
            videoReady = false
            mViewModelGlobal.registerMonitor()
            permissionsGranted()
        }
    }

    private fun initUI() {
        toolbar.titleText.text = massageInfo.name
        layout_countdown.visible(true)
        layout_massage_started.visible(false)
        toolbar.rightBtn?.visible(false)
        countdown_massage_text.visible(false)
    }

    private fun setObservers() {
        mViewModelGlobal.videoState.observe(viewLifecycleOwner) { render(it) }
        mViewModelGlobal.errorMessageEvent.observe(viewLifecycleOwner) {
            showMessage(getString(R.string.popup_error), it)
        }
        // The observed value is nullable, and !! makes a null state throw rather than be ignored.
        mViewModelGlobal.connectionStateEvent.observe(viewLifecycleOwner) { state ->
            render(state!!)
        }
    }

    private fun render(state: ConnectionViewState) {
        if (state.connectionState == ConnectionState.Disconnected)
            showDisconnectedMessage()
    }

    // Starts the video request and the 3-second countdown together, so the download overlaps the
    // countdown.
    private fun permissionsGranted() {
        mViewModelGlobal.getMassageVideo()
        timer.start()
    }

    private fun render(state: VideoViewState) {
        if (state is VideoViewState.Content) {
            // An empty path counts as a failure and shows the no-file-name error instead of
            // starting the player.
            if (state.filePath != "") {
                initializeExoPlayer(state.filePath)
                videoReady = true
                // Video content can arrive before or after the countdown ends. Here the massage
                // starts only if the countdown is already over, and the countdown's own finish
                // calls startMassage only once content has arrived.
                if (timerIsFinished) startMassage()
            } else {
                showMessage(
                    getString(R.string.popup_error),
                    getString(R.string.popup_error_no_file_name)
                )
            }
        } else if (state is VideoViewState.Loading) {
            setLoadingButton(true)
        } else if (state is VideoViewState.Error) {
            showMessage(
                getString(R.string.popup_error),
                getString(R.string.popup_error_something_went_wrong)
            )
        }
    }

    private fun setLoadingButton(loading: Boolean) {
        // The label and full-screen loader change only while the stop button is visible; otherwise
        // this call has no effect.
        if (button_massage_stop.visibility == View.VISIBLE) {
            button_massage_stop.text =
                if (loading) getDownloadProgressString(
                    requireContext(),
                    0
                )
                else getString(R.string.stop_treatment)
            if (loading) showFullScreenLoading() else hideFullScreenLoading()
        }
    }

    private fun startMassageVideoUI() {
        // Marks the countdown as done before checking videoReady, so content that arrives later
        // can still start the massage from render.
        timerIsFinished = true
        layout_countdown.visible(false)
        layout_massage_started.visible(true)
        countdown_massage_text.visible(true)
        // The stop button is wired here, only after the countdown ends, so it cannot leave the
        // screen during the countdown.
        button_massage_stop.setSafeOnClickListener {
            onStopButtonClicked()
        }
        if (videoReady) startMassage()
    }

    private fun startMassage() {
        // Guards against a call from render before the countdown is over, even though render also
        // checks this flag.
        if (timerIsFinished) {
            // When the view model reports ready or getting ready, the treatment starts and the
            // result is a NotDoElse; otherwise it is a DoElse, and the elseLet block shows the
            // disconnected dialog only if no popup is already added.
            val readyOrGettingReady = mViewModelGlobal.isReadyOrGettingReady()
            val result: Else = if (readyOrGettingReady) {
                startTreatmentMassage()
                NotDoElse(readyOrGettingReady)
            } else {
                DoElse(readyOrGettingReady)
            }
            result.elseLet {
                if (!popUpFragment.isAdded) showDisconnectedMessage()
            }
        }
    }

    private fun startTreatmentMassage() {
        player_view.play()
        // Falls back to 0 when player_view is null, so the view model is told a zero duration.
        val duration = player_view?.duration ?: 0L
        mViewModelGlobal.startMassage(duration)
    }

    private fun initializeExoPlayer(filePath: String) {
        player_view.setUpAutoChangePlayer(filePath)
        addPlayerListener(filePath)
    }

    // Code 7 leaves the screen, code 5 starts the massage countdown and clears the loading label,
    // and code 8 deletes the downloaded file and shows a blocking error; any other code is
    // ignored.
    private fun addPlayerListener(filePath: String) {
        // player state codes reported by AutoVideoPlayer
        player_view.addListener {
            when (it) {
                7 -> onStopButtonClicked()
                5 -> {
                    setCountDownTimer()
                    setLoadingButton(false)
                }
                8 -> {
                    FileUtil.delete(filePath)
                    showVideoError()
                }
            }
        }
    }

    // Cancels both timers first so no countdown keeps ticking behind the error dialog, then
    // replaces any open popup with one whose OK button leaves the screen.
    private fun showVideoError() {
        timer.cancel()
        massageTimer?.cancel()
        if (popUpFragment.isAdded) popUpFragment.dismissAllowingStateLoss()
        popUpFragment = PopUpFragment.newInstance(::onDialogBtnClick)
        popUpFragment.dialogBasic(
            getString(R.string.popup_error),
            getString(R.string.error_app_problem)
        )
        // Not cancelable, so the dialog can only be closed through its button, which pops back.
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "videoErrorFragment")
    }

    private fun onDialogBtnClick(dialogFragment: DialogFragment, tag: String) {
        if (tag.compareTo("ok") == 0) {
            popBackStack()
        }
    }

    private fun setCountDownTimer() {
        // Both the view and its duration may be null; a null duration shows a player error instead
        // of a countdown.
        val duration = player_view?.duration?.toLong()
        if (duration != null) {
            // For example, a 120000 ms video with playbackPosition 0 gives a 120000 ms countdown
            // that updates the label once a second.
            val newDuration = duration.minus(playbackPosition)
            massageTimer = object : CountDownTimer(newDuration, INTERVAL_COUNT) {
                override fun onTick(millisUntilFinished: Long) {
                    countdown_massage_text.text = millisUntilFinished.secondsLeft().toString()
                }

                override fun onFinish() {
                }
            }
            massageTimer?.start()
        } else {
            showMessage(
                getString(R.string.popup_error),
                getString(R.string.error_app_problem_player_error)
            )
        }
    }

    private fun showMessage(title: String, message: String) {
        // Only one popup at a time: a new message is dropped while another dialog is added.
        if (!popUpFragment.isAdded) {
            popUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
            popUpFragment.dialogBasic(title, message)
            popUpFragment.show(childFragmentManager, "PopUpFragment")
        }
    }

    private fun onDialogButtonClick(dialog: DialogFragment, tag: String) {
        if (tag.compareTo("ok") == 0) {
            // Dismisses both the shared field and the dialog that sent the click, in case they are
            // not the same instance.
            popUpFragment.dismissAllowingStateLoss()
            dialog.dismissAllowingStateLoss()
        }
    }

    private fun onStopButtonClicked() {
        navigateBack()
    }

    private fun setListeners() {
        toolbar.setClickListenersLeft {
            navigateBack()
        }
    }

    private fun releasePlayer() {
        // Reset here so the next massage countdown starts from the full video duration.
        playbackPosition = 0L
        player_view.releaseVideo()
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    private fun showDisconnectedMessage() {
        // Pauses playback and cancels both timers first, and sets the disconnected flag that stops
        // onStart from starting again.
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

    private fun onDialogDisconnectedButtonClick(dialog: DialogFragment, tag: String) {
        if (tag.compareTo("ok") == 0) {
            popUpFragment.dismissAllowingStateLoss()
            dialog.dismissAllowingStateLoss()
            // Pops back to the device list screen and keeps that screen, rather than going back
            // just one step.
            findNavController().popBackStack(R.id.globalAllDevicesFragment, false)
        }
    }

    override fun onStop() {
        super.onStop()
        timer.cancel()
        massageTimer?.cancel()
        // The stop call is sent only when the arguments were present, since init was only called
        // in that case.
        if (hasArguments()) mViewModelGlobal.stopCleansingMassage()
        mViewModelGlobal.unregisterMonitor()
        releasePlayer()
    }

    private fun pausePlayer() {
        disconnected = true
        timer.cancel()
        massageTimer?.cancel()
        player_view?.pause()
    }

    companion object {
        const val START_COUNT = 3L
        const val INTERVAL_COUNT = 1000L
    }

    override fun onDestroyView() {
        // Dismissed before the view goes away, with state loss allowed, so the child dialog does
        // not outlive its host view.
        if (popUpFragment.isAdded) popUpFragment.dismissAllowingStateLoss()
        super.onDestroyView()
    }
}
