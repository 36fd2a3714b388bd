/*
 * Shows the progress of the home page's Bluetooth device search as a status text and an oval image
 * whose tint and alpha follow the connection stage. setDeviceStatus stores the stage and updates
 * the inflated layout. READY_TO_CONNECT builds and starts a pulsing alpha animator, and the later
 * stages cancel it and keep the image fully opaque. A tap while ready to connect moves the view to
 * CONNECTING by itself. Reaching CONNECTED dismisses the connect dialog if one is held and
 * showing.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.clj.fastble.data.BleDevice
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.ConnectDeviceDialog
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 首页搜索设备进度view
 */
@SuppressLint("ResourceAsColor")
class IndexSearchingDeviceAnimView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {
    private var ovalAlphaAnim: ObjectAnimator? = null

    /**
     * Starts as SEARCHING; the click handler reads it to decide whether a tap moves the state on.
     */
    private var currentDeviceStatus: String =
        DeviceStatus.SEARCHING

    init {
        LayoutInflater.from(getContext())
            .inflate(R.layout.layout_searching_device_anim, this, true)

        // Only READY_TO_CONNECT reacts to a tap; taps in any other state do nothing.
        this.setSafeOnClickListener {
            if (currentDeviceStatus == DeviceStatus.READY_TO_CONNECT) {
                setDeviceStatus(DeviceStatus.CONNECTING)
            }
        }

        // The text colour is picked once, at inflation, from the config type; later status changes
        // never alter it.
        if (CommonLibConfig.isFaqType()) {
            findViewById<TextView>(R.id.tv_searching_device).setTextColor(resources.getColor(R.color.white))
        } else {
            findViewById<TextView>(R.id.tv_searching_device).setTextColor(resources.getColor(R.color.slate))
        }
    }

    /**
     * 更新 蓝牙连接过程的状态
     */
    fun setDeviceStatus(deviceStatus: String) {
        // Stored before the switch, so an unhandled status such as CONNECT_FAIL still changes how
        // taps behave, while the visuals stay as they were.
        currentDeviceStatus = deviceStatus
        when (deviceStatus) {
            DeviceStatus.SEARCHING -> {//搜索状态
                findViewById<LinearLayout>(R.id.ll_connect_anim).setVisible(false)
                findViewById<TextView>(R.id.tv_searching_device).text =
                    context.getString(R.string.searching_device)
            }

            DeviceStatus.READY_TO_CONNECT -> {//准备连接的状态
                findViewById<LinearLayout>(R.id.ll_connect_anim).setVisible(true)
                findViewById<TextView>(R.id.tv_searching_device).text =
                    context.getString(R.string.index_ready_to_connect)
                findViewById<ImageView>(R.id.iv_oval_anim).setColorFilter(
                    resources.getColor(R.color.color_f5a623),
                    PorterDuff.Mode.SRC_ATOP
                )
                // Alpha is reset to full so the image is opaque before the new animator starts
                // driving it from 0.
                findViewById<ImageView>(R.id.iv_oval_anim).imageAlpha = 255

                // Any earlier animator is cancelled before it is replaced, so repeated
                // READY_TO_CONNECT calls don't leave an older infinite pulse running on the same
                // image.
                ovalAlphaAnim?.cancel()
                initOvalAnim()

                ovalAlphaAnim?.start()
            }

            DeviceStatus.CONNECTING -> {//正在连接的状态
                findViewById<LinearLayout>(R.id.ll_connect_anim).setVisible(true)
                findViewById<TextView>(R.id.tv_searching_device).text =
                    context.getString(R.string.index_ready_to_connect)
                findViewById<ImageView>(R.id.iv_oval_anim).setColorFilter(
                    resources.getColor(R.color.color_f5a623),
                    PorterDuff.Mode.SRC_ATOP
                )
                findViewById<ImageView>(R.id.iv_oval_anim).imageAlpha = 255

                // Alpha was pinned to 255 just above, and the cancelled animator sends no further
                // frames, so the oval stays opaque.
                ovalAlphaAnim?.cancel()
            }

            DeviceStatus.CONNECTED -> {//蓝牙连接成功的状态
                findViewById<LinearLayout>(R.id.ll_connect_anim).setVisible(true)
                findViewById<TextView>(R.id.tv_searching_device).text =
                    context.getString(R.string.index_connect)
                findViewById<ImageView>(R.id.iv_oval_anim).setColorFilter(
                    resources.getColor(R.color.color_05c46d),
                    PorterDuff.Mode.SRC_ATOP
                )
                findViewById<ImageView>(R.id.iv_oval_anim).imageAlpha = 255

                ovalAlphaAnim?.cancel()

                // Dismisses only when a dialog is held and currently showing; with no dialog held
                // this does nothing.
                connectDeviceDialog?.apply {
                    if (isShowing) {
                        dismiss()
                    }
                }

            }

            else -> {

            }
        }
    }

    private fun initOvalAnim() {
        // ObjectAnimator resolves this property name to the ImageView setter setImageAlpha, which
        // is the same value the imageAlpha assignments set.
        val ovalAlpha = "ImageAlpha"
        val ovalShowAnim = ObjectAnimator.ofInt(
            findViewById<ImageView>(R.id.iv_oval_anim), ovalAlpha,
            0, 255
        )
        ovalAlphaAnim = ovalShowAnim
        // One fade from 0 to 255 takes 300 ms; REVERSE with INFINITE makes it pulse 0 → 255 → 0
        // every 600 ms until cancelled.
        ovalAlphaAnim?.duration = 300
        ovalAlphaAnim?.repeatMode = ObjectAnimator.REVERSE
        ovalAlphaAnim?.repeatCount = ObjectAnimator.INFINITE
    }

    private var bleDevice: BleDevice? = null
    private var connectDeviceDialog: ConnectDeviceDialog? = null

    /**
     * Source-retained marker that groups the status strings setDeviceStatus understands.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class DeviceStatus {
        companion object {
            //搜索状态
            const val SEARCHING: String = "SEARCHING";

            //准备连接状态
            const val READY_TO_CONNECT = "READY_TO_CONNECT"

            //连接中状态
            const val CONNECTING = "CONNECTING"

            //连接成功状态
            const val CONNECTED = "CONNECTED"

            //连接失败状态
            const val CONNECT_FAIL = "CONNECT_FAIL"
        }
    }

}
