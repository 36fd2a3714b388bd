/*
 * A compound view offering two choices: connect over Bluetooth or view Bluetooth devices. Each
 * click forwards to a callback property set by the host. If a callback is null, its click does
 * nothing. The view-devices label is set up at construction.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.nonbtdevice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoasianapp.appresourcelib.utils.SpanUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.ResisterWithBluetoothLayoutBinding

class ResisterWithBluetoothLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ResisterWithBluetoothLayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * The host assigns this callback to perform the navigation. This view only triggers it.
     */
    var navigateToFindDeviceFragment: (() -> Unit)? = null
    var navigateToViewBluetoothDevices: (() -> Unit)? = null



    init {
        binding.connectBluetoothButtonView.setSafeOnClickListener {
            navigateToFindDeviceFragment?.invoke()
        }

        binding.viewBluetoothDevicesView.setSafeOnClickListener {
            navigateToViewBluetoothDevices?.invoke()
        }

        // Builds the link label from a string resource with an underline, applied to the same view
        // that handles the view-devices click.
        SpanUtils.with(binding.viewBluetoothDevicesView)
            .append(resources.getString(R.string.register_scan_view_bluetooth_products))
            .setUnderline()
            .create()
    }
}
