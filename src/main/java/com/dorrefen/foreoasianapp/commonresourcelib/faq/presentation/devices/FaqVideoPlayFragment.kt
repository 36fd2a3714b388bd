/*
 * Shows a device FAQ video, first offering a download screen and then a local player once the file
 * is on disk. initView asks the view model to check for the file, and its needDownLoadVideoFile
 * answer drives render, which switches between the download layout and the player. A download
 * click checks connectivity: on Wi-Fi it downloads at once, otherwise it first shows a size
 * prompt. The downloadStatus and downloadProgress streams then feed a child status dialog until
 * COMPLETED renders play mode. For UNLOCK_PRO videos a per-device, per-user preference controls
 * the Skip button and the end-of-video navigation, and back presses ask for confirmation.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import cn.jzvd.Jzvd
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.TargetPageSourcesItem
import com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media.AutoVideoPlayer
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.videoplay.DownLoadVideoUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.videoplay.DownloadStatus
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.videoplay.GlobalDownloadStatusFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.videoplay.VideoType
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getFileNameWithSuffix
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
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import java.io.File

class FaqVideoPlayFragment : BaseFragment() {

    /**
     * Created once and reused, so later status and progress updates reach the same dialog instance
     * even after it has been dismissed.
     */
    private var downloadStatusFragment: GlobalDownloadStatusFragment? = null
    /**
     * String values a caller can pass as argComeFrom; comeFrom is forwarded to getTitleText and to
     * the questionnaire navigation.
     */
    companion object {
        const val COME_FROM_DEVICE_CARE = "come_from_device_care"
        const val COME_FROM_SETTING_PRO_UNLOCK = "come_from_setting_pro_UNLOCK"
        const val COME_FROM_REMOTE_CONTROL_PRO_UNLOCK = "come_from_remote_control_pro_UNLOCK"
        const val COME_FROM_HOW_TO_USE = "come_from_how_to_use"
    }

    /**
     * Assigned in onViewCreated; any access before that, including from onResume of a recreated
     * view, would throw UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: FaqVideoPlayViewModel

    private val args: FaqVideoPlayFragmentArgs by navArgs()

    /**
     * Replaced by a fresh instance each time showMessage or showVideoError runs; the first
     * instance is only ever checked with isAdded.
     */
    private var popUpFragment: PopUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
    /**
     * Set in init; it is true when there is no target page item.
     */
    private var ignoreLanguage: Boolean = false

    /**
     * A null device makes init pop back straight away, so render and playVideo can rely on it
     * being non-null.
     */
    internal val device: Device? by lazy {
        args.argDevice
    }

    internal val comeFrom: String? by lazy {
        args.argComeFrom
    }

    /**
     * Maps the raw navigation argument to the enum, and any unknown value falls back to
     * ABOUT_DEVICE. For example, an argument equal to VideoType.UNLOCK_PRO.value gives UNLOCK_PRO,
     * which changes back handling, Skip visibility and what happens when playback ends.
     */
    internal val videoType:VideoType by lazy {
        when (args.argVideoType) {
            VideoType.ABOUT_DEVICE.value -> VideoType.ABOUT_DEVICE
            VideoType.DEVICE_CARE.value -> VideoType.DEVICE_CARE
            VideoType.DEVICE_PREPARATION.value -> VideoType.DEVICE_PREPARATION
            VideoType.UNLOCK_PRO.value -> VideoType.UNLOCK_PRO
            VideoType.HOW_TO_USE.value -> VideoType.HOW_TO_USE
            else -> VideoType.ABOUT_DEVICE
        }
    }

    private val targetPageSourcesItem: TargetPageSourcesItem? by lazy {
        args.argTargetPageItem
    }

    /**
     * Registered with this fragment as lifecycle owner, so the callback only intercepts system
     * back while the fragment is started, and it is removed when the fragment is destroyed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback = object:OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
               clickBackCallback()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this,callback)
    }

    /**
     * Shared by system back, the player's close button and the toolbar's left button, so all three
     * ask for confirmation on UNLOCK_PRO videos.
     */
    private fun clickBackCallback() {
        if (videoType == VideoType.UNLOCK_PRO) {
            showProModeUnlockDialog()
        } else {
            findNavController().popBackStack()
        }
    }

    override fun initLayoutResId(): Int {
        return R.layout.faq_fragment_faq_video_play
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is scoped to this fragment, so it survives configuration changes but not
        // removal of the fragment.
        viewModel = ViewModelProvider(this,viewModelFactory)[FaqVideoPlayViewModel::class.java]
        init()
    }

    private fun init() {
        // When the device is missing, the fragment pops without registering observers or click
        // listeners.
        if (device == null) {
            findNavController().popBackStack()
            return
        }
        // This uses the same language rule as the subtitle lookup in playVideo, with true as the
        // default.
        ignoreLanguage = targetPageSourcesItem?.ignoreLanguage(AppResourcePhilologyRepositoryFactory.language) ?: true
        setupObserver()
        initView()
    }

    private fun setupObserver(){
        // true shows the download layout, and false shows the player and starts playback.
        viewModel.needDownLoadVideoFile.observe(viewLifecycleOwner){
            render(it)
        }

        // Any status first hides the full-screen loading that the download card shows. COMPLETED
        // closes the dialog and switches to play mode, ERROR closes it and shows an error popup,
        // and any other status shows or updates the dialog.
        viewModel.downloadStatus.observe(viewLifecycleOwner){ status ->
            this.hideFullScreenLoading()
            if (status == DownloadStatus.COMPLETED) {
                dismissDownloadStatusFragment()
                render(false)
            } else if(status == DownloadStatus.ERROR) {
                dismissDownloadStatusFragment()
                showMessage(getString(R.string.error_dialog_title),getString(R.string.error_dialog_message))
            }else {
                showDownloadStatusFragment(status)
            }
        }

        // Progress is ignored until some status has been emitted, so a progress value alone never
        // opens the status dialog.
        viewModel.downloadProgress.observe(viewLifecycleOwner){ progress ->
            if (viewModel.downloadStatus.value != null) {
                setDownloadProgress(progress)
            }
        }
    }

    private fun render(needDownload:Boolean){
        // device is non-null here, because init registers this observer only after its null check.
        // Device types without a branch keep the layout's default images.
        when (device!!.deviceType) {
            DeviceType.Faq101 -> {
                requireView().findViewById<View>(R.id.layout_download_video).findViewById<AppCompatImageView>(R.id.iv_text_logo).setImageResource(R.drawable.icon_faq101_logo_text)
                requireView().findViewById<View>(R.id.layout_download_video).findViewById<AppCompatImageView>(R.id.iv_product_img).setImageResource(R.drawable.img_faq101_front)
            }
            DeviceType.Faq102 -> {
                // "F0112" gets the green product image. "F0044" and every other id get the default
                // Faq102 image.
                when (device!!.osProductId) {
                    "F0112" -> {
                        requireView().findViewById<View>(R.id.layout_download_video).findViewById<AppCompatImageView>(R.id.iv_product_img).setImageResource(R.drawable.img_faq102_front_green)
                    }
                    "F0044" -> {
                        requireView().findViewById<View>(R.id.layout_download_video).findViewById<AppCompatImageView>(R.id.iv_product_img).setImageResource(R.drawable.img_faq102_front)
                    }
                    else -> {
                        requireView().findViewById<View>(R.id.layout_download_video).findViewById<AppCompatImageView>(R.id.iv_product_img).setImageResource(R.drawable.img_faq102_front)
                    }

                }
                requireView().findViewById<View>(R.id.layout_download_video).findViewById<AppCompatImageView>(R.id.iv_text_logo).setImageResource(R.drawable.icon_faq102_logo_text)
            }
            DeviceType.Faq103 -> {
                requireView().findViewById<View>(R.id.layout_download_video).findViewById<AppCompatImageView>(R.id.iv_text_logo).setImageResource(R.drawable.icon_faq103_logo_text)
                requireView().findViewById<View>(R.id.layout_download_video).findViewById<AppCompatImageView>(R.id.iv_product_img).setImageResource(R.drawable.img_faq103_front)
            }
            else -> {}
        }
        // needDownload = true shows the download layout and the toolbar and hides the player.
        // false hides both and shows the player, whose close button takes over from the toolbar's
        // back button.
        requireView().findViewById<View>(R.id.layout_download_video).setVisible(needDownload)
        requireView().findViewById<View>(R.id.layout_video_play).setVisible(!needDownload)
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setVisible(needDownload)
        // When the fragment is detached, context is null and the error view keeps its current
        // visibility. When attached, the error view appears only on the download screen while
        // offline.
        context?.let {
            requireView().findViewById<View>(R.id.error_view).setVisible(needDownload && !DownLoadVideoUtils.isInternetConnected(it))
        }

        // Playback starts only in play mode, so every COMPLETED status and every "already
        // downloaded" answer leads to playVideo.
        if (!needDownload) {
            playVideo()
        }
    }

    private fun initView(){
        // The answer arrives through needDownLoadVideoFile, which is why init calls setupObserver
        // before initView.
        viewModel.checkVideoFileIsDownload(targetPageSourcesItem,device,videoType)

        // The target page item's title wins. The view model's title, based on videoType and
        // comeFrom (empty when null), is used only when getUiStringText returns null.
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.text = getUiStringText(targetPageSourcesItem?.title)?: viewModel.getTitleText(videoType,comeFrom?:"")

        requireView().findViewById<View>(R.id.layout_download_video).let { layout ->
            layout.findViewById<CardView>(R.id.cv_download).setOnClickListener {
                val context = it.context
                if (!DownLoadVideoUtils.isInternetConnected(context)) {
                    showMessage(getString(R.string.error_dialog_title),getString(R.string.error_dialog_message))
                } else {
                    if (DownLoadVideoUtils.isWifi(context)) {
                        showFullScreenLoading()
                        downloadVideoAndSubtitle()
                    } else {
                        showDownloadPromptFragment()
                    }
                }
            }
        }

        requireView().findViewById<View>(R.id.layout_video_play).let {
            it.findViewById<ImageButton>(R.id.close_button).setOnClickListener {
                clickBackCallback()
            }
        }

        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
            clickBackCallback()
        }

        requireView().findViewById<View>(R.id.error_view).let {
            // Offline taps do nothing. Otherwise render(true) hides the error view now that a
            // connection exists, and the download starts without the full-screen loading.
            it.findViewById<AppCompatButton>(R.id.retryButton).setOnClickListener {
                val context = it.context
                if (!DownLoadVideoUtils.isInternetConnected(context)) {
                    return@setOnClickListener
                } else {
                    render(true)
                    if (DownLoadVideoUtils.isWifi(context)) {
                        downloadVideoAndSubtitle()
                    } else {
                        showDownloadPromptFragment()
                    }
                }
            }
        }

        requireView().findViewById<View>(R.id.layout_video_play).let {
            // Skip goes to the questionnaire with the same arguments that a completed UNLOCK_PRO
            // video uses.
            it.findViewById<AppCompatTextView>(R.id.view_action_skip).setSafeOnClickListener {
                args.argDevice?.let { deviceInfo ->
                    navigate(FaqVideoPlayFragmentDirections.actionFaqVideoPlayFragmentToDeviceQuestionnairefragment(deviceInfo,comeFrom))
                }
            }
        }
    }

    /**
     * The subtitle file is fetched together with the video, so playVideo finds both.
     */
    private fun downloadVideoAndSubtitle() {
        // The subtitle request is made only when the target page item has a subtitle; the video
        // request is always made.
        viewModel.downloadVideo(targetPageSourcesItem, device, videoType)
        targetPageSourcesItem?.subtitle?.let { subTitle ->
            viewModel.downloadContent(subTitle)
        }
    }

    /**
     * The prompt quotes targetPageSourcesItem.videoSize, or "0" when it is missing. The text is
     * empty when the fragment has no activity or context.
     */
    private fun showDownloadPromptFragment(){
        val content = if (activity != null) {
            context?.getString(R.string.video_download_before_new, targetPageSourcesItem?.videoSize ?: "0")
                ?: ""
        } else ""
        // Confirm starts the same download as the Wi-Fi path, without the full-screen loading.
        // Cancel leaves the download screen as it is.
        val promptFragment = DownloadPromptFragment.newInstance(content)
        promptFragment.show(childFragmentManager,"DownloadPromptFragment")
        promptFragment.setOnConfirmListener(object : DownloadPromptFragment.OnConfirmListener{
            override fun onClickConfirm() {
                downloadVideoAndSubtitle()
            }

            override fun onClickCancel() {
            }

        })
    }

    private fun showDownloadStatusFragment(status: DownloadStatus) {
        generateDownloadStatusFragment()
        downloadStatusFragment?.setStatus(status)
    }

    /**
     * Called on every status and progress update. executePendingTransactions flushes earlier
     * commits first, so isAdded and the tag lookup reflect a dialog that is already shown; without
     * it, rapid updates could add a second copy. showNow commits synchronously for the same
     * reason.
     */
    private fun generateDownloadStatusFragment(){
        if (downloadStatusFragment == null) {
            downloadStatusFragment = GlobalDownloadStatusFragment.newInstance()
        }
        downloadStatusFragment?.let {
            childFragmentManager.executePendingTransactions()
            if (!it.isAdded && childFragmentManager.findFragmentByTag("DownloadStatusFragment") == null) {
                it.showNow(childFragmentManager,"DownloadStatusFragment")
            }
        }
        // The cancel listener is set again on every call and forwards cancellation to the view
        // model.
        downloadStatusFragment?.setOnDownloadCancelListener(object:GlobalDownloadStatusFragment.OnDownloadCancelListener{
            override fun onDownloadCancel() {
                viewModel.cancelDownload()
            }

        })
    }

    /**
     * Also makes sure the dialog is showing, so a progress update arriving before a visible status
     * still displays.
     */
    private fun setDownloadProgress(progress:Int){
        generateDownloadStatusFragment()
        downloadStatusFragment?.setProgress(progress)
    }

    private fun dismissDownloadStatusFragment(){
        if (downloadStatusFragment != null) {
            Log.d("FaqVideoPlayViewModel", "dismissDownloadStatusFragment: ")
            // dismissAllowingStateLoss avoids an IllegalStateException when the instance state has
            // already been saved.
            downloadStatusFragment?.dismissAllowingStateLoss()
        }
    }

    private fun showMessage(title: String, message: String) {
        // A new instance is needed because an already-shown DialogFragment instance cannot be
        // shown again.
        popUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
        popUpFragment.dialogBasic(title,message,R.color.color_F7F0D6, R.color.bg_color_ff3b3b3b)
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * Called when playback fails. It closes any open popup first, then shows a non-cancelable
     * error dialog.
     */
    internal fun showVideoError() {
        if (popUpFragment.isAdded) {
            popUpFragment.dismissAllowingStateLoss()
        }
        popUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
        popUpFragment.dialogBasic(getString(R.string.popup_error), getString(R.string.error_app_problem))
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "videoErrorFragment")
    }

    /**
     * Every button of these popups just closes the dialog; the tag is not used.
     */
    internal fun onDialogButtonClick(fragment: DialogFragment, tag: String) {
        fragment.dismiss()
    }

    /**
     * Skip stays hidden during the first viewing of an UNLOCK_PRO video. With device name "My
     * Device" and user id 42, the key is "FAQIsFirstLookVideoMyDevice42"; it defaults to true, so
     * Skip is GONE until completion stores false. A null name or user id becomes the text "null"
     * in the key.
     */
    private fun playVideo(){
        val progressView = this.requireView().findViewById<ProgressBar>(R.id.video_progress_view)
        progressView.visible(false)
        if (videoType == VideoType.UNLOCK_PRO) {
            device?.let { deviceInfo ->
                val name = deviceInfo.name?.replace(" ", "")
                val isFirstLookVideo = CommonPreferencesUtil.getBoolean(
                    "FAQIsFirstLookVideo" + name + viewModel.commonEventDisposeUtils.commonUserInterface?.userid, true
                )
                this.requireView().findViewById<View>(R.id.layout_video_play).let {
                    it.findViewById<AppCompatTextView>(R.id.view_action_skip).setVisibility(
                        if (isFirstLookVideo ) View.GONE else View.VISIBLE)
                }
            }
        }

        // When the view model finds no file, nothing plays and no error is shown. The subtitle
        // file is resolved from the subtitle's file name with suffix, using the same language rule
        // as the video.
        viewModel.getDownloadVideoFile(targetPageSourcesItem,device,videoType)?.let { videoFile ->
            val subTitleFile = targetPageSourcesItem?.subtitle?.getFileNameWithSuffix()?.let { subtitleFileName ->
                viewModel.getDestinationFile(subtitleFileName, targetPageSourcesItem?.ignoreLanguage(AppResourcePhilologyRepositoryFactory.language) ?: true)
            }
            initPlayerView(videoFile.path, subTitleFile)
        }
    }

    private fun initPlayerView(filePath:String,subtitleFile:File?){
        requireView().findViewById<AutoVideoPlayer>(R.id.player_view)?.let { player ->
            player.setUpAutoChangePlayer(filePath, Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP, null,null,
                subtitleFile,null,true,false)
            // The listener is attached before play(), so the first state changes are caught.
            addPlayerListener(filePath)
            player.play()
        }
    }

    private fun addPlayerListener(filePath:String){
        this.requireView().findViewById<AutoVideoPlayer>(R.id.player_view)?.let { player ->
            player.addListener { playBackState ->
                when (playBackState) {
                    // The player view becomes visible 100 ms after preparation starts.
                    Jzvd.STATE_PREPARING_PLAYING -> {
                        player.postDelayed({
                            player.setVisible(true)
                        },100L)
                    }
                    // playback finished
                    Jzvd.STATE_AUTO_COMPLETE -> {
                        // Only UNLOCK_PRO reacts to completion. It navigates to the questionnaire
                        // and stores false under the same key playVideo reads, so Skip shows on
                        // later viewings. With no device, it pops back instead.
                        if (videoType == VideoType.UNLOCK_PRO) {
                            device?.let { deviceInfo ->
                                navigate(FaqVideoPlayFragmentDirections.actionFaqVideoPlayFragmentToDeviceQuestionnairefragment(deviceInfo,comeFrom))
                                val name = deviceInfo.name?.replace(" ", "")
                                CommonPreferencesUtil.saveValue(
                                    "FAQIsFirstLookVideo"+name+viewModel.commonEventDisposeUtils.commonUserInterface?.userid,
                                    false
                                )
                            }?: popBackStack()
                        }
                    }
                    // playback failed: drop the broken file
                    Jzvd.STATE_ERROR -> {
                        FileUtil.delete(filePath)
                        showVideoError()
                    }
                }
            }
            // The subtitle bar is hidden whenever the current text is null or empty.
            player.addSubtitleListener { text ->
                this.requireView().findViewById<ConstraintLayout>(R.id.ll_subtitle)?.let{
                    it.setVisible(!text.isNullOrEmpty())
                }
                this.requireView().findViewById<TextView>(R.id.tv_subtitle)?.let{
                    it.text = text
                }
            }
        }
    }

    /**
     * The "Confirm" and "Cancel" tags must match the cases in proModeDialogClick. Confirm leaves
     * the screen, and Cancel keeps the video open. The dialog cannot be dismissed by tapping
     * outside.
     */
    private fun showProModeUnlockDialog() {
        val proModeUnlockDialogFragment = PopUpFragment.newInstance(::proModeDialogClick)
        proModeUnlockDialogFragment.line = true
        proModeUnlockDialogFragment.message = getString(R.string.pro_mode_unlock_dialog_content)
        proModeUnlockDialogFragment.addButton1("Confirm", getString(R.string.confirm), R.color.color_F7F0D6, R.color.bg_color_ff3b3b3b)
        proModeUnlockDialogFragment.addButton2("Cancel", getString(R.string.Cancel), R.color.color_666666, R.color.bg_color_ff3b3b3b)
        proModeUnlockDialogFragment.isCancelable = false
        proModeUnlockDialogFragment.show(childFragmentManager, "PopUpFragment")
    }

    internal fun proModeDialogClick(fragment: DialogFragment, tag: String) {
        fragment.dismissAllowingStateLoss()
        when (tag) {
            "Confirm" -> {
                popBackStack()
            }
            "Cancel" -> {}
        }
    }

    /**
     * Builds an ExoPlayer source for a SubRip subtitle marked forced, in language "en", with an
     * unset duration. HTTP loads use 50000 ms connect and read timeouts and allow cross-protocol
     * redirects. DefaultDataSourceFactory also lets the URI be a local file or content URI. It
     * needs the view to exist, because requireView is called.
     */
    fun getTextSource(subTitle: Uri): MediaSource {
        val textFormat = Format.createTextSampleFormat(null,
            MimeTypes.APPLICATION_SUBRIP, C.SELECTION_FLAG_FORCED,"en")
        val userAgent = Util.getUserAgent(requireContext(), requireView().findViewById<AutoVideoPlayer>(R.id.player_view).context.getString(R.string.app_name))
        val bandwidthMeter: TransferListener =
            DefaultBandwidthMeter.Builder(requireContext()).build()
        val dataSourceFactory = DefaultHttpDataSourceFactory(userAgent,bandwidthMeter,50000,
            50000,true)
        val defaultDataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(requireContext(), null, dataSourceFactory)
        return SingleSampleMediaSource.Factory(defaultDataSourceFactory)
            .createMediaSource(subTitle, textFormat, C.TIME_UNSET)
    }

    /**
     * Restarts the player whenever the fragment becomes visible again.
     */
    override fun onStart() {
        super.onStart()
        this.requireView().findViewById<AutoVideoPlayer>(R.id.player_view)?.let{ player ->
            player.start()
        }
    }

    override fun onResume() {
        super.onResume()
        // Covers the case where a terminal status is already held when the fragment resumes,
        // closing a status dialog that is still showing.
        if (viewModel.downloadStatus.value == DownloadStatus.COMPLETED || viewModel.downloadStatus.value == DownloadStatus.ERROR) {
            dismissDownloadStatusFragment()
        }
    }

    /**
     * Pauses playback whenever the fragment leaves the foreground; onStart resumes it.
     */
    override fun onPause() {
        super.onPause()
        this.requireView().findViewById<AutoVideoPlayer>(R.id.player_view)?.let{
            it.pause()
        }
    }

    /**
     * The player is released before super.onDestroyView, while requireView can still return the
     * view.
     */
    override fun onDestroyView() {
        this.requireView().findViewById<AutoVideoPlayer>(R.id.player_view)?.let{
            it.releaseVideo()
        }
        super.onDestroyView()
    }
}
