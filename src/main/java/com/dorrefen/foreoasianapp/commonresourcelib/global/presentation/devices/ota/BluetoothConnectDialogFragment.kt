/*
 * Shows a full-screen Bluetooth "connecting" dialog drawn over a blurred, shrunken screenshot of
 * the host activity. setViews runs once the view exists. It paints the blurred background, picks
 * one of two visual styles by CommonLibConfig.isGlobalType, and wires a "cannot connect" link. A
 * single Handler shows that link after 10 seconds and closes the dialog after 30 seconds, and
 * onDetach clears both tasks. Callers learn of back presses and the link through
 * OnClickButtonListener, and setChargingStatus swaps the message and closes the dialog 5 seconds
 * later.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.FastBlur
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.makeLinks
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible

class BluetoothConnectDialogFragment : DialogFragment() {

    /**
     * Optional; every call goes through ?. so the dialog still dismisses normally when no listener
     * was set.
     */
    private var onClickButtonListener: OnClickButtonListener? = null
    /**
     * Holds both timed tasks posted in setViews so onDetach can cancel them together.
     */
    private val mStartVideoHandler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            // Stretches the window to the whole screen with a transparent background so the
            // blurred screenshot fills the visible area.
            dialog.window?.run {
                setLayout(width, height)
                setGravity(Gravity.CENTER)
                setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.global_fragment_bluetooth_connect_dialog,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setViews()
        // Notifies the listener before dismissing, so the callback runs while the fragment is
        // still attached.
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
            onClickButtonListener?.onClickBack()
            dismiss()
        }
    }

    private fun setViews() {
        // If capturing or blurring fails, the layout keeps its default background and the rest of
        // setup still runs.
        try {
            val bitmap = takeScreenShot(requireActivity())
            val drawable = BitmapDrawable(bitmap)
            requireView().findViewById<ConstraintLayout>(R.id.blurry_background)
                .setBackground(drawable)
        } catch (_: Exception) {
        }
        // The link appears after 10 seconds; after 30 seconds the dialog closes itself even if
        // state was already saved.
        mStartVideoHandler.postDelayed(mStartShowTextRunnable, 10_000)
        mStartVideoHandler.postDelayed({
            dismissAllowingStateLoss()
        }, 30_000)
        // Each branch styles its own views and yields the color resource id that is later passed
        // with the link text.
        val textColor = if (CommonLibConfig.isGlobalType()) {
            requireView().findViewById<LottieAnimationView>(R.id.connecting_animation_view).run {
                setVisible(true)
                setAnimation("ble_connection.json")
                repeatCount = LottieDrawable.INFINITE
                playAnimation()
            }
            R.color.slate
        } else {
            requireView().findViewById<ImageView>(R.id.ble_search).run {
                setVisible(true)
            }
            Glide.with(this).load(R.drawable.bluetooth_loading_effect)
                .into(requireView().findViewById<ImageView>(R.id.ble_search))
            requireView().findViewById<TextView>(R.id.tv_connecting)
                .setTextColor(resources.getColor(R.color.white))
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).leftBtn.setBackgroundTintList(
                ColorStateList.valueOf(resources.getColor(R.color.white))
            )
            requireView().findViewById<TextView>(R.id.cannot_connect_text)
                .setTextColor(resources.getColor(R.color.white))
            R.color.white
        }

        // The link dismisses the dialog first, then reports the failed connection to the listener.
        requireView().findViewById<TextView>(R.id.cannot_connect_text).makeLinks(
            Pair(getString(R.string.connecting_device_cannot_connect)) {
                dismiss()
                onClickButtonListener?.onClickCantConnect()
            }, textColor
        )
    }

    /**
     * Uses the nullable view because the delayed run may land after the view is destroyed.
     */
    private val mStartShowTextRunnable: Runnable = Runnable {
        view?.findViewById<TextView>(R.id.cannot_connect_text)?.setVisible(true)
    }

    fun setOnClickButtonListener(onClickButtonListener: OnClickButtonListener) {
        this.onClickButtonListener = onClickButtonListener
    }

    override fun onDetach() {
        super.onDetach()
        mStartVideoHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Captures the decor view through its drawing cache, crops off the status bar, shrinks the
     * result and blurs it. For example, a 1080x2340 screen with a 63 px status bar crops to
     * 1080x2277, then scales to about 54x114 before blurring with radius 4.
     */
    fun takeScreenShot(activity: Activity): Bitmap {

        val view = activity.window.decorView
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()

        val screenBitmap = view.drawingCache

        val displayRect = Rect()
        val window = activity.window
        window.decorView.getWindowVisibleDisplayFrame(displayRect)

        // The top of the visible display frame sits just below the status bar, so it equals that
        // bar's height in pixels.
        val statusBarHeight = displayRect.top

        val screenWidth = activity.windowManager.defaultDisplay.width
        val screenHeight = activity.windowManager.defaultDisplay.height

        val croppedBitmap = Bitmap.createBitmap(screenBitmap, 0, statusBarHeight, screenWidth, screenHeight - statusBarHeight)

        val scaledBitmap: Bitmap
        // start a matrix transformation
        val matrix = Matrix()
        // Blurring a 5% copy is cheap, and stretching it back over the layout softens it further.
        matrix.postScale(SMALL_SCALE, SMALL_SCALE)
        scaledBitmap = Bitmap.createBitmap(croppedBitmap, 0, 0, croppedBitmap.width, croppedBitmap.height, matrix, true)

        // blur the scaled-down bitmap
        val blurBitmap = FastBlur.doBlur(scaledBitmap, radius, true)
        // Frees the cache built above; the blurred bitmap is a separate copy and stays usable.
        view.destroyDrawingCache()

        return blurBitmap
    }

    companion object {
        private const val SMALL_SCALE = 0.05f
        private const val radius = 4

        @JvmStatic
        fun newInstance(): BluetoothConnectDialogFragment {
            return BluetoothConnectDialogFragment()
        }

    }
    interface OnClickButtonListener {
        fun onClickCantConnect()
        fun onClickBack()
    }

    fun setChargingStatus() {
        view?.findViewById<TextView>(R.id.tv_connecting)?.setText(
            getString(
                R.string.device_charging_desc
            )
        )
        // This delay is posted on the text view, not mStartVideoHandler, so onDetach does not
        // cancel it; the view check skips dismissing once the view is gone.
        view?.findViewById<TextView>(R.id.tv_connecting)?.postDelayed(
            {
                if (view != null) {
                    this@BluetoothConnectDialogFragment.dismissAllowingStateLoss()
                }
            }, 5000
        )
    }
}
