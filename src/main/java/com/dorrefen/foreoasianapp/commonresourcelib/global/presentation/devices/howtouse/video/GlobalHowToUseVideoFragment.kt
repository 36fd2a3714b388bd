/*
 * Runs a how-to-use screen that plays a bundled raw video, can play background audio, and shows a
 * localized description. The mute state lives in the view model's `needMute` LiveData. The
 * toolbar's right button flips it, and the observer applies it to the toolbar icon and the
 * `MediaPlayer` volume. Background audio comes from a downloaded file when one exists. Otherwise a
 * download is started in the view model's scope and, for English only, a bundled raw clip plays
 * instead. `onDestroyView` stops and releases the audio player first, then the video player.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.howtouse.video

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.dorrefen.common.CommonConfig
import com.dorrefen.common.model.Content
import com.dorrefen.common.utils.isFileExists
import com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media.AutoVideoPlayer
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.visible
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import kotlinx.coroutines.launch

class GlobalHowToUseVideoFragment : BaseFragment() {

    private val args: GlobalHowToUseVideoFragmentArgs by navArgs()

    /**
     * Assigned at the start of `onViewCreated`; the click listener, the observer path and
     * `startBgAudio` all read it, so they depend on that assignment having run first.
     */
    lateinit var mViewModelGlobal: GlobalHowToUseVideoViewModel
    /**
     * Stays null until `startBgAudio` creates a player; `stopMediaPlayer` releases it and sets it
     * back to null, so later `?.` calls do nothing.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * Set true whenever audio is started or a download is launched, and false when no audio will
     * play this time.
     */
    var audioPlayFlag = false
    private var playbackPosition: Long = 0


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            mViewModelGlobal = ViewModelProvider(
                this,
                viewModelFactory
            ).get(GlobalHowToUseVideoViewModel::class.java)

            // The observer runs on every change. If it runs before `mediaPlayer` exists, only the
            // icon changes; the prepared listeners apply the current value again once the player
            // is ready.
            mViewModelGlobal.needMute.observe(viewLifecycleOwner) {
                updateMediaMute(it)
            }

            val mToolbar = requireView().findViewById<GlobalToolbar>(R.id.toolbar)

            //Fill UI Text
            mToolbar.titleText.text = getUiStringText(args.functionNameKey)
            //Force Caps
            mToolbar.titleText.isAllCaps = true
            //force text color
            if (CommonLibConfig.isGlobalType()) {
                mToolbar.titleText.setTextColor(resources.getColor(R.color.slate))
                mToolbar.leftBtn.setColorFilter(resources.getColor(R.color.slate))
            }else{
                mToolbar.titleText.setTextColor(resources.getColor(R.color.white))
                mToolbar.leftBtn.setColorFilter(resources.getColor(R.color.white))
            }

            mToolbar.setClickListenersLeft {
                popBackStack()
            }

            // A null mute value is left unchanged; otherwise writing the flipped value triggers
            // the observer above, which updates the icon and volume.
            mToolbar.setClickListenersRight {
                val isMute = mViewModelGlobal.needMute.value
                if (isMute != null) {
                    mViewModelGlobal.needMute.value = !isMute
                    // update state to View Media
                }
            }

            // `TextUtils.isEmpty` treats both null and "" as empty, so the `!!` below is reached
            // only with a non-empty filename.
            if (! TextUtils.isEmpty(args.data.audio)) {
                // Runs in the view lifecycle's scope, so it is cancelled when the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    startBgAudio(args.data.audio!!)
                }
            }

            //Play Video RAW Resource
            val videoUrl: Uri = RawResourceDataSource.buildRawResourceUri(
                resources.getIdentifier("securethemask", "raw", context?.packageName)
            )
            initializePlayer(videoUrl.toString())

            // Update Description
            requireView().findViewById<TextView>(R.id.tv_content).text =
                CommonEventDisposeUtils.languageInterface?.getText(args.data.content_key)

        } catch (ex: Exception) {
        }
    }


    override fun initLayoutResId(): Int = R.layout.global_how_to_use_video_fragment

    /**
     * Chooses an audio source in order: a downloaded file, then, if there is none, a download
     * request plus, for English only, a bundled raw clip.
     */
    private suspend fun startBgAudio(filename: String) {
        val audioAttributes = AudioAttributes.Builder()
            .setLegacyStreamType(AudioManager.STREAM_MUSIC)
            .build()

        // The media URL decides whether the file belongs to the common set, and that flag selects
        // the destination path checked below.
        val mediaPacUrl: String? = mViewModelGlobal.defaultContentRepository.getMediaUrlByFilename(filename)
        val isCommon = CommonConfig.handle.isCommonFile(mediaPacUrl)
        val file = mViewModelGlobal.defaultContentRepository.getDestinationFile(filename, isCommon)

        //Check is downloaded File or Not
        if (file.isFileExists() && file.isFile) {
            audioPlayFlag = true
            mediaPlayer = MediaPlayer().apply {
                setDataSource(file.absolutePath)
            }
            mediaPlayer?.setAudioAttributes(audioAttributes)
            // Playback starts asynchronously; `start()` runs only in the prepared listener, after
            // the current mute state has been applied, so unmuted audio never plays before the
            // mute flag takes effect.
            mediaPlayer?.prepareAsync()
            mediaPlayer?.setOnPreparedListener {
                updateMediaMute(mViewModelGlobal.needMute.value)
                mediaPlayer?.start()
            }

        } else {
            // The download runs in the view model's scope rather than the view's, so it can
            // continue after this view is destroyed. It fetches only when a content record exists
            // and converts to a media item.
            mViewModelGlobal.viewModelScope.launch {
                audioPlayFlag = true
                val content = mViewModelGlobal.defaultContentRepository.getMediaContentByFileName(filename, isCommon)
                if (content != null) {
                    val mediaItemOld = Content.toMediaContent(content)
                    if (mediaItemOld != null) {
                        mViewModelGlobal.defaultContentRepository.getMediaContent(mediaItemOld, true, isCommon)
                    }
                }
            }
            // Any language code other than "en", including a null language interface, skips
            // playback and clears the flag.
            if (CommonEventDisposeUtils.languageInterface?.getLanguageCode() == "en") {
                audioPlayFlag = true
                mediaPlayer = MediaPlayer()

                val uri : Uri = Uri.parse(
                    "android.resource://" + context?.packageName
                            + "/" + resources.getIdentifier("instructions_intro", "raw", context?.packageName)
                )

                mediaPlayer?.setAudioAttributes(audioAttributes)
                mediaPlayer?.setDataSource(requireContext(),uri)
                mediaPlayer?.prepareAsync()
                mediaPlayer?.setOnPreparedListener {
                    updateMediaMute(mViewModelGlobal.needMute.value)
                    mediaPlayer?.start()
                }
            } else {
                Log.d("DEVTAG","Don't play, download file")
                audioPlayFlag = false
            }
        }
    }

    /**
     * Hides the progress bar, configures the player view with the raw video URI and flag values,
     * starts playback and then attaches the state listener.
     */
    private fun initializePlayer(videoUrl: String) {
        val mProgressBar = requireView().findViewById<ProgressBar>(R.id.video_progress_view)
        // Hide Progress Bar
        mProgressBar.visible(false)

        requireView().findViewById<AutoVideoPlayer>(R.id.player_view).setUpAutoChangePlayer(
            videoUrl,
            null,
            null,
            null,
            null,
            true,
            false,
            false
        )
        requireView().findViewById<AutoVideoPlayer>(R.id.player_view).play()

        addPlayerListener()
    }

    private fun addPlayerListener() {
        requireView().findViewById<AutoVideoPlayer>(R.id.player_view).addListener { playbackState ->
            if (playbackState == 5) {
                requireView().findViewById<AutoVideoPlayer>(R.id.player_view).setVisibility(View.VISIBLE)
            }
        }

    }

    /**
     * Anything other than `true`, including null, takes the unmuted branch. For example, null sets
     * the volume-on icon and volume 1F on both channels.
     */
    private fun updateMediaMute(isMute: Boolean?) {
        try {
            if (isMute == true) {
                val mToolbar = requireView().findViewById<GlobalToolbar>(R.id.toolbar)
                mToolbar?.rightBtn?.setBackground(
                    resources.getDrawable(R.drawable.ic_volume_off, null)
                )

                //Mute
                mediaPlayer?.setVolume(0F, 0F)

            } else {
                val mToolbar = requireView().findViewById<GlobalToolbar>(R.id.toolbar)
                mToolbar?.rightBtn?.setBackground(
                    resources.getDrawable(R.drawable.ic_volume_on, null)
                )
                //UnMute
                mediaPlayer?.setVolume(1F, 1F)
            }
        } catch (ex: Exception) {
            //Nothing To Do
        }
    }

    /**
     * Both releases run before `super.onDestroyView()`, because `releasePlayer` looks up the
     * player through `requireView()`, which needs the view to still exist.
     */
    override fun onDestroyView() {
        stopMediaPlayer()
        releasePlayer()
        super.onDestroyView()
    }

    private fun stopMediaPlayer() {
        try {
            // Only a player that is currently playing is stopped; any player is released.
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.stop()
            }
            // Release runs even when the player was never prepared or has stopped. Any exception
            // here is swallowed, and then `mediaPlayer` may keep its old reference.
            mediaPlayer?.release()
            mediaPlayer = null
        } catch (ex: Exception) {
            //Nothing to do
        }
    }

    private fun releasePlayer() {
        // Looks up the player view again by id instead of holding a reference, so no view object
        // is kept by the fragment after destruction.
        requireView().findViewById<AutoVideoPlayer>(R.id.player_view).releaseVideo()
    }
}
