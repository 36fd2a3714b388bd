/*
 * Shows a bottom-anchored dialog that cannot be cancelled while a device connects. It displays the
 * device name, a GIF loaded from a file, and a status area that moves between connecting, charging
 * and time-out. The companion show() builds and shows the dialog, fills in the device info, then
 * enters the connecting state, which starts a 30-second coroutine that switches to time-out unless
 * charging was reported first. onCreate wires the close and can't-connect buttons to caller
 * callbacks and picks a light or dark palette. onStart saves the window's navigation bar color and
 * system UI flags before recoloring the bars, and dismiss restores them and cancels the pending
 * timeout.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.clj.fastble.data.BleDevice
import com.dorrefen.common.model.Device
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.common.utils.isFileExists
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.bean.AppResourceType
import com.dorrefen.foreoasianapp.appresourcelib.utils.immersive
import com.dorrefen.foreoasianapp.appresourcelib.utils.systembars.navigationBar
import com.dorrefen.foreoasianapp.appresourcelib.utils.systembars.statusBar
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.LayoutConnectDeviceDialogBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.setWidthAndHeight
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConnectDeviceDialog(context: Context) : AlertDialog(context), Player.EventListener {
    /**
     * Inflated when the dialog is constructed, so every view exists before onCreate; onCreate only
     * attaches the root as content.
     */
    private val binding = LayoutConnectDeviceDialogBinding.inflate(LayoutInflater.from(context))

    /**
     * Holds the last status passed to setConnectStatus; the timeout coroutine reads it to decide
     * whether charging has started.
     */
    private var currentConnectStatus =  CONNECT_STATUS_CONNECTING

    /**
     * Kept so dismiss can cancel the pending timeout and stop it from changing views after the
     * dialog is gone.
     */
    private var delayJob: Job? = null

    private var simpleExoPlayer: SimpleExoPlayer? = null

    /**
     * Invoked just before the dialog dismisses itself from the close icon.
     */
    var clickCloseCallback: (() -> Unit)? = null

    /**
     * Invoked when the can't-connect card is tapped; the dialog stays open, so the caller decides
     * what follows.
     */
    var canNotConnectCallback: (() -> Unit)? = null

    /**
     * This field and the next are filled in onStart before the bars are recolored, and dismiss
     * writes them back; they stay 0 if onStart never ran.
     */
    private var originalNavBarColor = 0

    private var originalSystemUiVisibility = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // With back-press and outside-touch cancel both disabled, the close icon or a caller's
        // dismiss() are the only ways to end the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.ivClose.setSafeOnClickListener {
            clickCloseCallback?.invoke()
            dismiss()
        }

        binding.cvCantConnect.setSafeOnClickListener {
            canNotConnectCallback?.invoke()
        }

        // Global builds get a white background, slate text and anim_connecting.json. Other builds
        // get a black background, white text and the _faq close icon and animation.
        if (CommonLibConfig.isGlobalType()) {
            binding.background.setBackgroundColor(context.getColor(R.color.white))
            binding.tvDeviceName.setTextColor(context.getColor(R.color.slate))
            binding.tvConnecting.setTextColor(context.getColor(R.color.slate))
            binding.tvChargingDesc.setTextColor(context.getColor(R.color.slate))
            binding.tvConnect.setTextColor(context.getColor(R.color.white))
            binding.tvConnect.setBackgroundColor(context.getColor(R.color.slate))
            binding.ivClose.setImageResource(R.drawable.ic_connect_dialog_cancel)
            binding.animationView.setAnimation("anim_connecting.json")
            binding.animationView.playAnimation()
        } else {
            binding.background.setBackgroundColor(context.getColor(R.color.black))
            binding.tvDeviceName.setTextColor(context.getColor(R.color.white))
            binding.tvConnecting.setTextColor(context.getColor(R.color.white))
            binding.tvChargingDesc.setTextColor(context.getColor(R.color.white))
            binding.tvConnect.setTextColor(context.getColor(R.color.color_F7F0D6))
            binding.tvConnect.setBackgroundColor(context.getColor(R.color.bg_color_ff3b3b3b))
            binding.ivClose.setImageResource(R.drawable.ic_connect_dialog_cancle_faq)
            binding.animationView.setAnimation("anim_connecting_faq.json")
            binding.animationView.playAnimation()
        }
    }

    /**
     * The status is stored before the views change. A string matching none of the three constants
     * is still stored but leaves every view as it was.
     */
    fun setConnectStatus(connectStatus: String) {
        currentConnectStatus = connectStatus
        when(connectStatus) {
            CONNECT_STATUS_CONNECTING -> {
                binding.animationView?.apply {
                    setVisible(true)
                }
                binding.tvConnecting?.apply {
                    setVisible(true)
                }
                binding.tvChargingDesc?.apply {
                    setVisible(false)
                }
                binding.clConnectStatus?.apply {
                    setVisible(true)
                }
                // Switch to the time-out state if charging hasn't started within 30 seconds
                delayJob = GlobalScope.launch(Dispatchers.IO) {
                    delay(30*1000)
                    if (currentConnectStatus != CONNECT_STATUS_CHARGING) {
                        // setConnectStatus changes views, so it must run on the main thread rather
                        // than on the IO thread the delay ran on. The TIME_OUT branch starts no
                        // new job, so this call does not repeat.
                        withContext(Dispatchers.Main) {
                            setConnectStatus(CONNECT_STATUS_TIME_OUT)
                        }
                    }
                }
            }

            CONNECT_STATUS_CHARGING -> {
                binding.animationView?.apply {
                    setVisible(false)
                }
                binding.tvConnecting?.apply {
                    setVisible(false)
                }
                binding.tvChargingDesc?.apply {
                    setVisible(true)
                }
                binding.clConnectStatus?.apply {
                    setVisible(true)
                }
                // Hides the can't-connect card, which may be showing if a time-out was reached
                // earlier.
                binding.cvCantConnect?.apply {
                    setVisible(false)
                }
            }

            CONNECT_STATUS_TIME_OUT -> {
                binding.clConnectStatus?.apply {
                    // INVISIBLE hides the status area while keeping its layout space, so the card
                    // shown below does not shift the rest of the dialog.
                    visibility = View.INVISIBLE
                }
                binding.cvCantConnect?.apply {
                    setVisible(true)
                }
            }
        }
    }

    fun setDeviceInfo(videoFile: File, device: Device) {
        binding.tvDeviceName?.text = device.getShowName()
        // FAQ2-series devices get a fixed 162dp square GIF view; other devices keep the size set
        // in the layout.
        if(device.isFAQ2Series) {
            binding.ivGif.setWidthAndHeight(DensityUtils.dp2px(162), DensityUtils.dp2px(162))
        }
        Glide.with(binding.ivGif.context)
            .asGif()
            .load(videoFile.path)
            .listener(object : RequestListener<GifDrawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Deletes the file that could not be decoded as a GIF. Returning false lets
                    // Glide carry on with its normal failure handling on the target.
                    if (videoFile.isFileExists()) {
                        videoFile.delete()
                    }
                    return false
                }

                override fun onResourceReady(
                    resource: GifDrawable?,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide set the loaded GifDrawable on the view as usual.
                    return false
                }

            })
            .into(binding.ivGif)
    }

    fun setBatteryInfo(bleDevice: BleDevice) {
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun dismiss() {
        super.dismiss()
        // The bars are restored only when a window exists. The saved values come from the most
        // recent onStart.
        window?.let {
            this.navigationBar().color(originalNavBarColor)
            window?.decorView?.systemUiVisibility = originalSystemUiVisibility
        }
        simpleExoPlayer?.release()
        // Stops the 30-second timeout, so a dialog dismissed while connecting does not later
        // switch itself to time-out.
        delayJob?.cancel()
    }

    override fun onStart() {
        super.onStart()
        window?.let {
            // Full width, content height, anchored to the bottom over a transparent window
            // background.
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.BOTTOM)
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }

        window?.let { window ->
            originalNavBarColor = window.navigationBarColor
            // These are saved before any recoloring so dismiss can return the bars to how the
            // screen had them.
            originalSystemUiVisibility = window.decorView.systemUiVisibility
            // The navigation bar is white for DorrefenAppResource and black for any other resource
            // type.
            this.navigationBar().color(if (AppResourceConfig.handle.appResourceType == AppResourceType.DorrefenAppResource) Color.WHITE else Color.BLACK)
            // The status bar follows the theme. In dark theme, isLight is false and both colors
            // are black; otherwise isLight is true and both are white.
            if(AppResourceConfig.isDarkTheme()) {
                window.immersive(Color.BLACK, isLight = !AppResourceConfig.isDarkTheme())
                this.statusBar().color(Color.BLACK)
            } else {
                window.immersive(Color.WHITE, isLight = !AppResourceConfig.isDarkTheme())
                this.statusBar().color(Color.WHITE)
            }
        }
    }

    private fun initializeExoPlayer(videoFilePath: String) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onSeekProcessed() {
    }

    companion object {
        const val CONNECT_STATUS_CONNECTING = "CONNECT_STATUS_CONNECTING"
        const val CONNECT_STATUS_TIME_OUT = "CONNECT_STATUS_TIME_OUT"
        const val CONNECT_STATUS_CHARGING = "CONNECT_STATUS_CHARGING"

        /**
         * show() runs onCreate, which sets the content and palette, before the device info is set
         * and the connecting state starts its timeout.
         */
        fun show(context: Context, device: Device, videoFile: File, connectingCallback: ((Boolean) -> Unit)?  = null): ConnectDeviceDialog {
            return ConnectDeviceDialog(
                context
            ).apply {
                show()
                setDeviceInfo(videoFile, device)
                setConnectStatus(CONNECT_STATUS_CONNECTING)
            }
        }
    }
}
