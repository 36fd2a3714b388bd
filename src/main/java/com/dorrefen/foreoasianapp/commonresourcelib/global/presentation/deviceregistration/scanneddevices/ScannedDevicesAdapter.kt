/*
 * Shows two device lists as one flat list. Not-registered devices come first. When there are
 * registered devices, a single title row follows, then the registered devices. Each position is
 * turned into a view type and a list index by offsets from the not-registered count.
 * Not-registered rows reuse the registered row's binding and add a click that passes the device to
 * the callback.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.scanneddevices

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.R
import java.util.Locale

class ScannedDevicesAdapter(
    private val onDeviceSelected: (Device) -> Unit
) : RecyclerView.Adapter<ScannedDevicesAdapter.ScannedDeviceViewHolder>() {
    private var notRegisteredScannedDevices: List<Device> = emptyList()
    private var registeredScannedDevices: List<Device> = emptyList()

    /**
     * Example: 2 not-registered and 3 registered devices give 2 + 1 + 3 = 6 rows. With no
     * registered devices the title row is left out, so the count is 2.
     */
    override fun getItemCount(): Int {
        return if (registeredScannedDevices.isEmpty()) {
            notRegisteredScannedDevices.size
        } else {
            notRegisteredScannedDevices.size +
                    REGISTERED_TITLE_SIZE + registeredScannedDevices.size
        }
    }

    /**
     * With 2 not-registered devices, positions 0 and 1 are not-registered rows, 2 is the title and
     * 3 onward are registered rows. When the registered list is empty, position 2 never occurs.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            in 0 until notRegisteredScannedDevices.size -> NOT_REGISTERED_VIEW_TYPE
            notRegisteredScannedDevices.size -> REGISTERED_TITLE_VIEW_TYPE
            else -> REGISTERED_VIEW_TYPE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ScannedDeviceViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // Any type other than the title or registered types falls through to the not-registered
        // layout. That is the only holder given the selection callback.
        return when (viewType) {
            REGISTERED_TITLE_VIEW_TYPE -> {
                val view = layoutInflater.inflate(
                    R.layout.global_scanned_device_registered_title_view,
                    parent,
                    false
                )
                ScannedDeviceViewHolder.RegisteredTitle(view)
            }
            REGISTERED_VIEW_TYPE -> {
                val view = layoutInflater.inflate(
                    R.layout.global_scanned_device_registered_item,
                    parent,
                    false
                )

                ScannedDeviceViewHolder.Registered(view)
            }
            else -> {
                val view = layoutInflater.inflate(
                    R.layout.global_scanned_device_not_registered_item,
                    parent,
                    false
                )

                ScannedDeviceViewHolder.NotRegistered(view, onDeviceSelected)
            }
        }
    }

    override fun onBindViewHolder(
        holder: ScannedDeviceViewHolder,
        position: Int
    ) {
        when (position) {
            in 0 until notRegisteredScannedDevices.size -> {
                val device = notRegisteredScannedDevices[position]
                holder.bind(device)
            }
            notRegisteredScannedDevices.size -> Unit
            else -> {
                // This subtracts the not-registered rows and the one title row. With 2
                // not-registered devices, position 4 reads registered index 1.
                val index = position - notRegisteredScannedDevices.size - 1
                val device = registeredScannedDevices[index]
                holder.bind(device)
            }
        }
    }

    fun setDevices(
        notRegisteredScannedDevices: List<Device>,
        registeredScannedDevices: List<Device>
    ) {
        this.notRegisteredScannedDevices = notRegisteredScannedDevices
        this.registeredScannedDevices = registeredScannedDevices

        // Both lists are swapped before the full refresh, so the item count, view types and
        // binding indices all work from the same sizes.
        notifyDataSetChanged()
    }

    sealed class ScannedDeviceViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * This is left empty so the title holder needs no override. onBindViewHolder skips the
         * title position anyway.
         */
        open fun bind(device: Device) {}

        open class Registered(view: View) : ScannedDeviceViewHolder(view) {
            private val imageView: ImageView = view.findViewById(R.id.image_view)
            private val textView: TextView = view.findViewById(R.id.name_view)

            override fun bind(device: Device) {
                Glide.with(imageView.context)
                    .load(device.photo)
                    .into(imageView)

                // A null name leaves the text null. Otherwise the name is shown in uppercase for
                // the default locale.
                textView.text = device.name?.uppercase(Locale.getDefault())
            }
        }

        class RegisteredTitle(view: View) : ScannedDeviceViewHolder(view)

        class NotRegistered(
            view: View,
            val onDeviceSelected: (Device) -> Unit
        ) : Registered(view) {
            override fun bind(device: Device) {
                super.bind(device)

                // The listener is set again on every bind, so a recycled holder reports the device
                // it is bound to now, not an earlier one.
                view.setOnClickListener {
                    onDeviceSelected(device)
                }
            }
        }
    }

    companion object {
        private const val NOT_REGISTERED_VIEW_TYPE = 10
        private const val REGISTERED_TITLE_VIEW_TYPE = 20
        private const val REGISTERED_VIEW_TYPE = 30

        private const val REGISTERED_TITLE_SIZE = 1
    }
}
