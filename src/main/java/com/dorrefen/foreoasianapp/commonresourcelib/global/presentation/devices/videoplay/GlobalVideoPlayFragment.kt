/*
 * Plays a device video with a separate background-audio track and subtitles, or shows a download
 * screen when the files are not yet on the device. Once the view exists, the fragment gets its
 * view model and asks it whether the files are present; the answer arrives through
 * needDownLoadVideoFile and render switches between the download layout and the playback layout.
 * Download status and progress LiveData drive one reusable child status dialog, and on COMPLETED
 * render(false) starts the background MediaPlayer and the AutoVideoPlayer. Player state callbacks
 * keep the background audio paused, started or rewound along with the video. In the unlock flow,
 * leaving is routed through a confirmation dialog, and the background MediaPlayer is owned here
 * and released by stopBgMediaPlayer, including on view destruction.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.videoplay

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.utils.isFileExists
import com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media.AutoVideoPlayer
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.visible
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.FileUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import kotlinx.android.synthetic.main.global_fragment_global_video_play.*

internal class GlobalVideoPlayFragment : BaseFragment() {
    // Origin values for argComeFrom; in this fragment comeFrom is only forwarded to the title
    // lookup and to the questionnaire navigation.
    companion object {
        const val COME_FROM_DEVICE_CARE = "come_from_device_care"
        const val COME_FROM_SETTING_PRO_UNLOCK = "come_from_setting_pro_UNLOCK"
        const val COME_FROM_REMOTE_CONTROL_PRO_UNLOCK = "come_from_remote_control_pro_UNLOCK"
        const val COME_FROM_HOW_TO_USE = "come_from_how_to_use"
    }

    private val args: GlobalVideoPlayFragmentArgs by navArgs()

    // When this is null, init pops back before any observer is registered, so render can rely on
    // device!! afterwards.
    private val device: Device? by lazy { args.argDevice }
    private val comeFrom: String? by lazy { args.argComeFrom }
    // Maps the raw argument to VideoType by its value; any value that matches none of the five
    // listed types falls back to ABOUT_DEVICE.
    private val videoType: VideoType by lazy {
        when (args.argVideoType) {
            VideoType.ABOUT_DEVICE.value -> VideoType.ABOUT_DEVICE
            VideoType.DEVICE_CARE.value -> VideoType.DEVICE_CARE
            VideoType.DEVICE_PREPARATION.value -> VideoType.DEVICE_PREPARATION
            VideoType.UNLOCK_PRO.value -> VideoType.UNLOCK_PRO
            VideoType.HOW_TO_USE.value -> VideoType.HOW_TO_USE

            else -> VideoType.ABOUT_DEVICE
        }
    }
    // Optional page item: when present, its title overrides the view model's title, and it
    // supplies the download page images and the video size shown in the download prompt.
    private val targetPageSourcesItem by lazy { args.argTargetPageItem }

    // Replaced by a new instance in showMessage and showVideoError, so it refers to the dialog
    // shown most recently.
    private var popUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
    private lateinit var viewModel: GlobalVideoPlayViewModel
    // Created once on first use and reused for every status and progress update; dismissed on
    // COMPLETED or ERROR and on resume after either.
    private var downloadStatusFragment: GlobalDownloadStatusFragment? = null
    // Background audio player, separate from the video player; null before startBgAudio finds an
    // AUDIO file and after stopBgMediaPlayer releases it.
    private var bgMediaPlayer: MediaPlayer? = null
    // Set in the state-7 branch of the player listener and cleared on the next tap of fl_play; it
    // makes that tap call play() instead of start().
    private var videoCompleted: Boolean = false
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so system back goes through
        // clickBackCallback only while the fragment is started and the callback is removed when
        // the fragment is destroyed.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                clickBackCallback()
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    // Shared by system back, the toolbar back button and the player's close button: in the unlock
    // flow the user must confirm before leaving, otherwise the fragment pops at once.
    private fun clickBackCallback() {
        if (videoType == VideoType.UNLOCK_PRO) {
            showProModeUnlockDialog()
        } else {
            findNavController().popBackStack()
        }
    }

    override fun initLayoutResId(): Int {
        return R.layout.global_fragment_global_video_play
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before init, because setupObserver and initView both use it.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory,
        )[GlobalVideoPlayViewModel::class.java]
        init()
    }

    private fun init() {
        // Without a device there is nothing to render; returning early skips the observers, so
        // render and its device!! are never reached.
        if (device == null) { 
            findNavController().popBackStack()
            return
        }
        // Observers are registered before initView calls checkFileIsDownload, whose result reaches
        // render through needDownLoadVideoFile.
        setupObserver()
        initView()
    }

    private fun setupObserver() {
        viewModel.needDownLoadVideoFile.observe(viewLifecycleOwner) {
            render(it)
        }

        // Every status first hides the full-screen loader shown by the download button; COMPLETED
        // switches to playback, ERROR shows a generic error popup, and any other status shows or
        // updates the status dialog.
        viewModel.downloadStatus.observe(viewLifecycleOwner) {
            hideFullScreenLoading()
            when (it) {
                DownloadStatus.COMPLETED -> {
                    dismissDownloadStatusFragment()
                    render(false)
                }

                DownloadStatus.ERROR -> {
                    dismissDownloadStatusFragment()
                    showMessage(
                        getString(R.string.error_dialog_title),
                        getString(R.string.error_dialog_message),
                    )
                }

                else -> showDownloadStatusFragment(it)
            }
        }

        // Progress is applied only while the latest status is START or DOWNLOADING, so a late
        // progress value after COMPLETED or ERROR does not bring back the dismissed status dialog
        // through generateDownloadStatusFragment.
        viewModel.downloadProgress.observe(viewLifecycleOwner) {
            when (viewModel.downloadStatus.value) {
                DownloadStatus.START, DownloadStatus.DOWNLOADING -> {
                    setDownloadProgress(it)
                }

                else -> {
                    return@observe
                }
            }
        }
    }


    // true shows the download screen and false starts playback; it is called by the
    // needDownLoadVideoFile observer, with false on COMPLETED, and with true by both retry
    // buttons.
    private fun render(needDownloadVideoFile: Boolean) {
        // Only the three listed types change the download layout: Faq101 and Faq103 set both logo
        // and product image, Faq102 sets only the logo, and other types leave both as the layout
        // defines them.
        when (device!!.deviceType) {
            DeviceType.Faq101 -> {
                layout_download_video.findViewById<AppCompatImageView>(R.id.iv_text_logo).setImageResource(R.drawable.icon_faq101_logo_text)
                layout_download_video.findViewById<AppCompatImageView>(R.id.iv_product_img).setImageResource(R.drawable.img_faq101_front)
            }
            DeviceType.Faq102 -> {
                layout_download_video.findViewById<AppCompatImageView>(R.id.iv_text_logo).setImageResource(R.drawable.icon_faq102_logo_text)
            }
            DeviceType.Faq103 -> {
                layout_download_video.findViewById<AppCompatImageView>(R.id.iv_text_logo).setImageResource(R.drawable.icon_faq103_logo_text)
                layout_download_video.findViewById<AppCompatImageView>(R.id.iv_product_img).setImageResource(R.drawable.img_faq103_front)
            }
            else -> {}
        }

        // Remote images and the title are loaded only for the download screen; the title falls
        // back to viewModel.getTitleText when the item or its title is null.
        if (needDownloadVideoFile) {
            Glide.with(this@GlobalVideoPlayFragment.layout_download_video.findViewById<ImageView>(R.id.iv_device_img).context).load(targetPageSourcesItem?.downloadPageImageUrl).into(layout_download_video.findViewById<ImageView>(R.id.iv_device_img))
            Glide.with(this@GlobalVideoPlayFragment.layout_download_video.findViewById<ImageView>(R.id.iv_logo).context).load(targetPageSourcesItem?.downloadPageLogoUrl).into(layout_download_video.findViewById<ImageView>(R.id.iv_logo))
            layout_download_video.findViewById<TextView>(R.id.tv_title_text).text =
                targetPageSourcesItem?.title?.let(::getUiStringText) ?: viewModel.getTitleText(
                    videoType,
                    comeFrom.orEmpty()
                )
        }
        // Exactly one of the two layouts is visible; the toolbar appears only with the download
        // layout, and playback is closed through the player's own close button.
        layout_download_video.setVisible(needDownloadVideoFile)
        layout_video_play.setVisible(!needDownloadVideoFile)
        toolbar.setVisible(needDownloadVideoFile)

        // The error view for the current app type appears only on the download screen with no
        // connection: true with connectivity off shows it, while playback hides it whatever the
        // connectivity.
        context?.let {
            if (CommonLibConfig.isGlobalType()) {
                error_view.setVisible(needDownloadVideoFile && !DownLoadVideoUtils.isInternetConnected(it))
            } else {
                faq_error_view.setVisible(needDownloadVideoFile && !DownLoadVideoUtils.isInternetConnected(it))
            }
        }

        // Playback path: the background audio is set up first, then the video is started from the
        // downloaded files.
        if (!needDownloadVideoFile) {
            startBgAudio()
            playVideo()
        }
    }

    // Rebuilds the background player from the downloaded AUDIO file when it exists as a regular
    // file; any earlier player is stopped and released first, so only one instance is held.
    // prepareAsync returns before preparation completes and nothing here calls start(); the player
    // listener and the play/pause tap start it later.
    fun startBgAudio() {
        val file = viewModel.getDownloadFile("AUDIO")
        file?.let {
            if (it.isFileExists() && it.isFile) {
                try {
                    stopBgMediaPlayer()
                    bgMediaPlayer = MediaPlayer()
                    bgMediaPlayer?.setDataSource(it.absolutePath)
                    bgMediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
                    bgMediaPlayer?.prepareAsync()
                    bgMediaPlayer?.setOnCompletionListener {
                    }
                    // Looping is off; when the video reaches state 7, this player is released and
                    // rebuilt so the track can play again from the beginning.
                    bgMediaPlayer?.isLooping = false
                } catch (e: Exception) {
                }
            }
        }
    }

    // Applies one of two colour schemes chosen by CommonLibConfig.isGlobalType(), starts the file
    // check, sets the toolbar title and wires all click handlers; it runs once per view, from
    // init.
    private fun initView() {
        if (CommonLibConfig.isGlobalType()) {
            root_view.setBackgroundColor(resources.getColor(R.color.white))
            toolbar.titleText.setTextColor(resources.getColor(R.color.slate))
            toolbar.leftBtn.background = resources.getDrawable(R.drawable.ic_back)
            toolbar.leftBtn.setColorFilter(resources.getColor(R.color.slate))
            layout_download_video.findViewById<TextView>(R.id.tv_title_text).setTextColor(resources.getColor(R.color.slate))
            layout_download_video.findViewById<TextView>(R.id.tv_download).setBackgroundColor(resources.getColor(R.color.slate))
            layout_download_video.findViewById<TextView>(R.id.tv_download).setTextColor(resources.getColor(R.color.white))
            tv_subtitle_play.setTextColor(resources.getColor(R.color.slate))
        } else {
            root_view.setBackgroundColor(resources.getColor(R.color.black))
            toolbar.titleText.setTextColor(resources.getColor(R.color.white))
            toolbar.leftBtn.background = resources.getDrawable(R.drawable.ic_back_shop)
            toolbar.leftBtn.setColorFilter(resources.getColor(R.color.white))
            layout_download_video.findViewById<TextView>(R.id.tv_title_text).setTextColor(resources.getColor(R.color.color_F1F7FF))
            layout_download_video.findViewById<TextView>(R.id.tv_download).setBackgroundColor(resources.getColor(R.color.bg_color_303030))
            layout_download_video.findViewById<TextView>(R.id.tv_download).setTextColor(resources.getColor(R.color.color_F7F0D6))
            tv_subtitle_play.setTextColor(resources.getColor(R.color.white))
        }
        // Asks the view model whether the files for this item, device and video type are already
        // present; the answer arrives asynchronously through needDownLoadVideoFile.
        viewModel.checkFileIsDownload(targetPageSourcesItem, device, videoType)
        toolbar.titleText.text =
            targetPageSourcesItem?.title?.let(::getUiStringText) ?: viewModel.getTitleText(
                videoType,
                comeFrom.orEmpty()
            )
        // On Wi-Fi, the download starts at once behind a full-screen loader, which the next status
        // hides; on any other connection, the user confirms first; with no connection, the generic
        // error popup is shown.
        layout_download_video.findViewById<CardView>(R.id.cv_download).setOnClickListener {
            if (DownLoadVideoUtils.isInternetConnected(it.context)) {
                if (DownLoadVideoUtils.isWifi(it.context)) {
                    showFullScreenLoading()
                    viewModel.downloadFile()
                } else {
                    showDownloadPromptFragment()
                }
            } else {
                showMessage(
                    getString(R.string.error_dialog_title),
                    getString(R.string.error_dialog_message),
                )
            }
        }

        layout_video_play.findViewById<ImageButton>(R.id.close_button).setOnClickListener {
            clickBackCallback()
        }

        toolbar.setClickListenersLeft {
            clickBackCallback()
        }
        // Retry rerenders the download screen, which also re-evaluates the error view, then
        // downloads at once on Wi-Fi or asks first on another connection; with no connection the
        // tap does nothing.
        error_view.findViewById<AppCompatButton>(R.id.retryButton).setOnClickListener { retryButton ->
            retryButton.context?.let {
                if (DownLoadVideoUtils.isInternetConnected(it)) {
                    render(true)
                    if (DownLoadVideoUtils.isWifi(it)) {
                        viewModel.downloadFile()
                    } else {
                        showDownloadPromptFragment()
                    }
                }
            }
        }

        // Same retry flow for the other app type's error view; render shows at most one of the two
        // views.
        faq_error_view.findViewById<AppCompatButton>(R.id.retryButton).setOnClickListener { retryButton ->
            retryButton.context?.let {
                if (DownLoadVideoUtils.isInternetConnected(it)) {
                    render(true)
                    if (DownLoadVideoUtils.isWifi(it)) {
                        viewModel.downloadFile()
                    } else {
                        showDownloadPromptFragment()
                    }
                }
            }
        }

        // Skip goes straight to the questionnaire with the same device and origin; in the unlock
        // flow, playVideo hides it until this device's video has been watched to the end once.
        layout_video_play.findViewById<AppCompatTextView>(R.id.view_action_skip).setSafeOnClickListener {
            args.argDevice?.let { device ->
                navigate(GlobalVideoPlayFragmentDirections.actionGlobalVideoPlayFragmentToDeviceQuestionnairefragment(device, comeFrom))
            }
        }
    }

    // The message embeds the item's videoSize, or "0" when there is no item or size; confirming
    // starts the download, and cancelling leaves the download screen as it is.
    private fun showDownloadPromptFragment() {
        val message = if (activity == null) {
            ""
        } else {
            context?.getString(
                R.string.video_download_before_new,
                this.targetPageSourcesItem?.videoSize ?: "0"
            ) ?: ""
        }
        val promptFragment = GlobalDownloadPromptFragment.newInstance(message)
        promptFragment.show(
            childFragmentManager,
            "DownloadPromptFragment",
        )
        promptFragment.setOnConfirmListener(object : GlobalDownloadPromptFragment.OnConfirmListener {
            override fun onClickConfirm() {
                viewModel.downloadFile()
            }

            override fun onClickCancel() {
            }
        })
    }

    // Makes sure the single status dialog is showing, then passes the new status to it.
    private fun showDownloadStatusFragment(downloadStatus: DownloadStatus) {
        generateDownloadStatusFragment()
        downloadStatusFragment?.setStatus(downloadStatus)
    }

    // executePendingTransactions flushes earlier show and dismiss commits, so isAdded and the tag
    // lookup reflect the current state; with showNow committing at once, this keeps a second copy
    // from appearing when status and progress arrive close together. The cancel listener is set
    // again on every call and forwards to viewModel.cancelDownload.
    private fun generateDownloadStatusFragment() {
        if (downloadStatusFragment == null) {
            downloadStatusFragment = GlobalDownloadStatusFragment.newInstance()
        }
        downloadStatusFragment?.let {
            childFragmentManager.executePendingTransactions()
            if (!it.isAdded && childFragmentManager.findFragmentByTag("DownloadStatusFragment") == null) {
                it.showNow(
                    childFragmentManager,
                    "DownloadStatusFragment",
                )
            }
        }
        downloadStatusFragment?.setOnDownloadCancelListener(object :
            GlobalDownloadStatusFragment.OnDownloadCancelListener {
            override fun onDownloadCancel() {
                viewModel.cancelDownload()
            }
        })
    }

    private fun setDownloadProgress(progress: Int) {
        generateDownloadStatusFragment()
        downloadStatusFragment?.setProgress(progress)
    }

    // dismissAllowingStateLoss does not throw when a status arrives after the fragment's state has
    // been saved; the instance is kept, and a later download can show it again.
    private fun dismissDownloadStatusFragment() {
        downloadStatusFragment?.let {
            Log.d("FaqVideoPlayViewModel", "dismissDownloadStatusFragment: ")
            downloadStatusFragment?.dismissAllowingStateLoss()
        }
    }

    // A new dialog is created for each message; onDialogButtonClick dismisses it whichever button
    // was tapped.
    private fun showMessage(title: String, message: String) {
        popUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
        popUpFragment.dialogBasic(title, message)
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    fun onDialogButtonClick(fragmentDialog: DialogFragment, tag: String) {
        fragmentDialog.dismiss()
    }

    // In the unlock flow, skip stays hidden until the key built from the device name (spaces
    // removed, e.g. "A B" becomes "AB") and the user id has been saved as false, which only the
    // state-7 branch does.
    private fun playVideo() {
        requireView().findViewById<ProgressBar>(R.id.video_progress_view).visible(false)

        if (videoType == VideoType.UNLOCK_PRO) {
            device?.let {
                val nameWithoutSpace = it.name?.replace(" ", "")
                layout_video_play.findViewById<AppCompatTextView>(R.id.view_action_skip).visibility =
                    if (CommonPreferencesUtil.getBoolean(
                            "FAQIsFirstLookVideo$nameWithoutSpace${viewModel.commonEventDisposeUtils.commonUserInterface?.userid}",
                            true
                        )
                    ) View.GONE else View.VISIBLE
            }
        }

        // Nothing plays if the view model returns no VIDEO file; the SUBTITLE file may be null and
        // is passed on as it is.
        viewModel.getDownloadFile("VIDEO")?.let { videoFile ->
            val subName = viewModel.getDownloadFile("SUBTITLE")
            player_view.setUpAutoChangePlayer(videoFile.path, 2, null, null, subName)
            addPlayerListener(videoFile.path)
            player_view.play()
            // A tap while playing pauses the video and the background audio and shows the play
            // icon; otherwise it resumes both and hides the icon, using play() after a completion
            // and start() otherwise.
            fl_play.setSafeOnClickListener {
                if (player_view.isPlaying()) {
                    player_view.pause()
                    bgMediaPlayer?.pause()
                    iv_play.setVisible(true)
                } else {
                    if (videoCompleted) {
                        videoCompleted = false
                        player_view.play()
                        bgMediaPlayer?.start()
                        iv_play.setVisible(false)
                    } else {
                        player_view.start()
                        bgMediaPlayer?.start()
                        iv_play.setVisible(false)
                    }
                }
            }
        }
    }

    // State codes are matched as reported by the player, and each branch updates the play icon,
    // the background audio or the navigation; subtitle text comes through a separate listener.
    private fun addPlayerListener(videoFilePath: String) {
        // state codes are the ones reported by AutoVideoPlayer
        player_view.addListener { state ->
            when (state) {
                3 -> {
                    player_view?.postDelayed({
                        player_view?.setVisible(true)
                    }, 100)
                }

                1111 -> {
                    // Rewinds the background audio only while it is playing; a paused player, an
                    // unprepared player or a missing player is left alone.
                    restartBgMediaPlayer()
                }

                5 -> {
                    iv_play?.setVisible(false)
                    bgMediaPlayer?.start()
                }

                6 -> {
                    iv_play?.setVisible(true)
                    bgMediaPlayer?.pause()
                }

                // In the unlock flow, this navigates to the questionnaire and saves the watched
                // flag for this device and user, which makes skip visible the next time; with no
                // device it pops back instead. In every flow, the background player is then
                // released and rebuilt from the AUDIO file, ready for a replay.
                7 -> {
                    videoCompleted = true
                    if (videoType == VideoType.UNLOCK_PRO) {
                        device?.let {
                            navigate(
                                GlobalVideoPlayFragmentDirections.actionGlobalVideoPlayFragmentToDeviceQuestionnairefragment(
                                    it,
                                    comeFrom
                                )
                            )
                            val nameWithoutSpace = it.name?.replace(" ", "")
                            CommonPreferencesUtil.saveValue(
                                "FAQIsFirstLookVideo$nameWithoutSpace${viewModel.commonEventDisposeUtils.commonUserInterface?.userid}",
                                false
                            )
                        } ?: popBackStack()
                    }
                    iv_play?.setVisible(true)
                    const_subtitle?.setVisible(false)
                    stopBgMediaPlayer()
                    startBgAudio()
                }

                8 -> {
                    // The local video file is deleted, then a dialog that cannot be cancelled is
                    // shown; its "ok" button pops back.
                    FileUtil.delete(videoFilePath)
                    showVideoError()
                }
            }
        }
        // The subtitle area is shown only for text that is not blank, so null or blank cues hide
        // it.
        player_view?.addSubtitleListener { subtitle ->
            const_subtitle?.setVisible(subtitle.isNullOrBlank().not())
            tv_subtitle_play?.text = subtitle
        }
    }

    // Any dialog still held in popUpFragment is dismissed first, so only the error dialog remains;
    // because it cannot be cancelled, the user leaves it through its button.
    private fun showVideoError() {
        stopBgMediaPlayer()
        if (popUpFragment.isAdded) {
            popUpFragment.dismissAllowingStateLoss()
        }

        popUpFragment = PopUpFragment.newInstance(::onDialogBtnClick)
        popUpFragment.dialogBasic(
            getString(R.string.popup_error),
            getString(R.string.error_app_problem),
        )
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "videoErrorFragment")
    }

    // Only the button tagged "ok" pops back; any other tag is ignored here.
    fun onDialogBtnClick(dialogFragment: DialogFragment, tag: String) {
        if (tag.compareTo("ok") == 0) {
            popBackStack()
        }
    }

    private fun restartBgMediaPlayer() {
        try {
            bgMediaPlayer?.let {
                if (it.isPlaying) {
                    it.seekTo(0)
                }
            }
        } catch (e: Exception) {
        }
    }

    // Shown for every back action in the unlock flow: Confirm dismisses the dialog and leaves the
    // screen, while Cancel only dismisses it.
    private fun showProModeUnlockDialog() {
        val popFragment = PopUpFragment.newInstance(::proModeDialogClick)
        popFragment.line = true
        popFragment.message = getString(R.string.pro_mode_unlock_dialog_content)
        popFragment.addButton1("Confirm", getString(R.string.confirm))
        popFragment.addButton2("Cancel", getString(R.string.Cancel))
        popFragment.isCancelable = false
        popFragment.show(childFragmentManager, "PopUpFragment")
    }

    fun proModeDialogClick(fragmentDialog: DialogFragment, tag: String) {
        if (tag == "Confirm") {
            fragmentDialog.dismissAllowingStateLoss()
            popBackStack()
        } else if (tag == "Cancel") {
            fragmentDialog.dismissAllowingStateLoss()
        }
    }

    // Builds an ExoPlayer source for a SubRip subtitle URI, marked as forced English. It loads
    // through a DefaultDataSourceFactory wrapping an HTTP factory with 50000 ms connect and read
    // timeouts and cross-protocol redirects allowed, and the user agent is built from the app
    // name.
    fun getTextSource(subTitle: Uri): MediaSource {
        val textFormat = Format.createTextSampleFormat(
            null,
            MimeTypes.APPLICATION_SUBRIP,
            C.SELECTION_FLAG_FORCED,
            "en",
        )

        val exoPlayerTag =
            Util.getUserAgent(
                requireContext(),
                requireView().findViewById<AutoVideoPlayer>(R.id.player_view).context.getString(R.string.app_name),
            )

        val bandwidthMeter = DefaultBandwidthMeter.Builder(requireContext()).build()
        val dataSourceFactory: DataSource.Factory =
            DefaultHttpDataSourceFactory(exoPlayerTag, bandwidthMeter, 50000, 50000, true)

        val dataSource = DefaultDataSourceFactory(
            requireContext(),
            null,
            dataSourceFactory,
        )

        return SingleSampleMediaSource.Factory(dataSource)
            .createMediaSource(subTitle, textFormat, C.TIME_UNSET)
    }

    // On resume, a status dialog left from a finished or failed download is dismissed; for any
    // other status it stays open.
    override fun onResume() {
        super.onResume()
        when (viewModel.downloadStatus.value) {
            DownloadStatus.COMPLETED, DownloadStatus.ERROR -> {
                dismissDownloadStatusFragment()
            }

            else -> {
                return
            }
        }
    }

    // Only the video is paused directly here.
    override fun onPause() {
        super.onPause()
        player_view?.pause()
    }

    // The player and the background audio are released before the base class tears down the view.
    override fun onDestroyView() {
        player_view?.releaseVideo()
        stopBgMediaPlayer()
        super.onDestroyView()
    }

    // Stops the player only while it is playing, then always releases it and clears the field in
    // finally, so bgMediaPlayer is null after every call, even if stop throws.
    private fun stopBgMediaPlayer() {
        try {
            bgMediaPlayer?.let {
                if (it.isPlaying) {
                    bgMediaPlayer?.stop()
                }
            }
        } catch (e: Exception) {
        } finally {
            bgMediaPlayer?.release()
            bgMediaPlayer = null
        }
    }
}
