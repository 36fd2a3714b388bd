/*
 * Plays a bundled raw-resource tutorial video for an optional device, with a mute toggle, a skip
 * action and a close button. The player is set up in onStart and released in onStop, so each
 * return to the started state rebuilds it from args.videoRes. A state listener on the player shows
 * the mute toggle once the video is prepared and decides from a per-device, per-user preference
 * whether skip is shown. On completion it opens the device questionnaire and clears that
 * preference flag. Closing with a device asks for confirmation in a non-cancelable pop-up, and
 * without a device it simply pops the back stack.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.video.localplay

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.ToggleButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import cn.jzvd.Jzvd
import com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media.AutoVideoPlayer
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.visible
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.google.android.exoplayer2.upstream.RawResourceDataSource

class LocalVideoTutorialFragment : BaseFragment() {
    /**
     * Navigation arguments: videoRes names the raw video, and device is nullable, which several
     * paths below branch on.
     */
    private val args: LocalVideoTutorialFragmentArgs by navArgs()

    private lateinit var viewModel: LocalVideoTutorialViewModel
    /**
     * Created at construction so the property is never uninitialized; showMessage replaces it with
     * a fresh instance before every display.
     */
    private var popUpFragment: PopUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)
        viewModel = ViewModelProvider(this, viewModelFactory)[LocalVideoTutorialViewModel::class.java]

        // The close button shares the back-press path, so with a device it shows the confirmation
        // dialog instead of leaving at once.
        view.findViewById<ImageButton>(R.id.close_button).setOnClickListener {
            onBackPressed()
        }
        // Checked means muted: toggleVolume sets volume 0 when checked and 1 otherwise.
        view.findViewById<ToggleButton>(R.id.volume_toggle_button)
            .setOnCheckedChangeListener { _, checked ->
                toggleVolume(checked)
            }
        // Each error event from the view model is shown as a basic pop-up titled with the generic
        // error string.
        viewModel.errorMessageEvent.observe(viewLifecycleOwner, Observer {
            showMessage(getString(R.string.popup_error), it)
        })
        // Skip only navigates when a device was passed; the questionnaire action's second argument
        // is given as null.
        view.findViewById<AppCompatTextView>(R.id.view_action_skip).setSafeOnClickListener {
            args.device?.let {
                navigate(LocalVideoTutorialFragmentDirections.actionLocalvideotutorialfragmentToDeviceQuestionnairefragment(device = it, null))
            }
        }
    }

    override fun initLayoutResId(): Int =
        R.layout.faq_local_video_fragment

    override fun onStart() {
        super.onStart()
        // Turns the raw resource id into a URI string the player opens; this runs on every start
        // because onStop releases the player.
        val videoLink = RawResourceDataSource.buildRawResourceUri(args.videoRes)
        initPlayerView(videoLink.toString())
    }

    //region popup callback
    private fun showMessage(title: String, message: String) {
        // A new instance is built for each message, so every show uses a dialog that has not been
        // shown before.
        popUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
        popUpFragment.dialogBasic(title, message)
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    fun onDialogButtonClick(dialogFragment: DialogFragment, tag: String) {
        // Only the "ok" tag is handled; any other tag leaves the dialog open.
        when (tag) {
            "ok" -> {
                dialogFragment.dismissAllowingStateLoss()
            }
        }
    }
    //endregion

    private fun toggleVolume(volumeOff: Boolean) {
        // The safe call means a missing player view simply skips the volume change.
        requireView().findViewById<AutoVideoPlayer>(R.id.player_view)
            ?.setVolume(if (volumeOff) 0f else 1f)
    }

    private fun initPlayerView(videoUrl: String) {
        requireView().findViewById<ProgressBar>(R.id.video_progress_view)
            .visible(false)
        requireView().findViewById<AutoVideoPlayer>(R.id.player_view)?.let { playerView ->
            playerView.setUpAutoChangePlayer(videoUrl, Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP)
            // The listener is attached before play so this run's prepared, playing and completion
            // states are all observed.
            addPlayerListener()
            playerView.play()
        }
    }

    // Reacts to the state codes reported by AutoVideoPlayer
    private fun addPlayerListener() {
        requireView().findViewById<AutoVideoPlayer>(R.id.player_view)?.let { playerView ->
            playerView.addListener { playerState ->
                when (playerState) {
                    Jzvd.STATE_PREPARED -> {
                        // The toggle stays invisible until the video is prepared;
                        // resetToggleVolume hides it again on stop.
                        requireView().findViewById<ToggleButton>(R.id.volume_toggle_button)?.let {
                            requireView().findViewById<ToggleButton>(R.id.volume_toggle_button).visibility =
                                View.VISIBLE

                            // The key joins the prefix, the device name without spaces and the
                            // user id, e.g. device "Model A" and user 42 give
                            // "FAQIsFirstLookVideoModelA42"; a null name or id adds the text
                            // "null". The default true means a first viewing hides skip.
                            args.device?.let { device ->
                                val isFirstLookVideo = CommonPreferencesUtil.getBoolean(
                                    FAQ_IS_FIRST_LOOK_VIDEO + device.name?.replace(
                                        " ",
                                        ""
                                    ) + viewModel.commonEventDisposeUtils.commonUserInterface?.userid,
                                    true
                                )
                                // For a "zh" language code the skip view keeps its layout
                                // visibility; otherwise it is hidden on a first viewing and shown
                                // afterwards.
                                if (!"zh".equals(viewModel.languageCode, ignoreCase = true)) {
                                    requireView().findViewById<AppCompatTextView>(R.id.view_action_skip)
                                        .visibility =
                                        if (isFirstLookVideo) View.GONE else View.VISIBLE
                                }
                            }
                        }
                    }
                    Jzvd.STATE_AUTO_COMPLETE -> {
                        // Finishing moves on to the questionnaire and stores false for this device
                        // and user, which makes skip visible next time; without a device the
                        // fragment just pops back.
                        args.device?.let { device ->
                            navigate(
                                LocalVideoTutorialFragmentDirections.actionLocalvideotutorialfragmentToDeviceQuestionnairefragment(
                                    device = device,
                                    null
                                )
                            )
                            CommonPreferencesUtil.saveValue(
                                FAQ_IS_FIRST_LOOK_VIDEO + device.name?.replace(
                                    " ",
                                    ""
                                ) + viewModel.commonEventDisposeUtils.commonUserInterface?.userid,
                                false
                            )
                        } ?: popBackStack()
                    }
                    Jzvd.STATE_PLAYING -> {
                        playerView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Releasing here pairs with onStart rebuilding the player. Unchecking the toggle
        // afterwards also fires its checked-change listener, which sets volume 1.
        releasePlayer()
        resetToggleVolume()
    }

    private fun resetToggleVolume() {
        requireView().findViewById<ToggleButton>(R.id.volume_toggle_button).isChecked = false
        requireView().findViewById<ToggleButton>(R.id.volume_toggle_button).visibility =
            View.INVISIBLE
    }

    private fun releasePlayer() {
        requireView().findViewById<AutoVideoPlayer>(R.id.player_view)?.releaseVideo()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super runs first in both cases; with a device the user must confirm leaving, otherwise
        // the back stack is popped right away.
        if (args.device != null) {
            showProModeUnlockDialog()
        } else {
            popBackStack()
        }
    }

    /**
     * The dialog cannot be cancelled by touch or back, so only its Confirm or Cancel buttons close
     * it; Cancel uses the grey color resource.
     */
    private fun showProModeUnlockDialog() {
        val popUp = PopUpFragment.newInstance(::proModeDialogClick)
        popUp.line = false
        popUp.message = getString(R.string.pro_mode_unlock_dialog_content)
        popUp.addButton1("Confirm", getString(R.string.confirm))
        popUp.addButton2("Cancel", getString(R.string.Cancel), R.color.color_666666)
        popUp.isCancelable = false
        popUp.show(childFragmentManager, "PopUpFragment")
    }

    fun proModeDialogClick(dialogFragment: DialogFragment, tag: String) {
        // Confirm pops the back stack before dismissing with state loss allowed; Cancel only
        // dismisses, and other tags are ignored.
        when (tag) {
            "Confirm" -> {
                popBackStack()
                dialogFragment.dismissAllowingStateLoss()
            }
            "Cancel" -> {
                dialogFragment.dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        /**
         * Prefix of the per-device, per-user preference key that records whether the tutorial is
         * still unseen.
         */
        const val FAQ_IS_FIRST_LOOK_VIDEO = "FAQIsFirstLookVideo"
    }
}
