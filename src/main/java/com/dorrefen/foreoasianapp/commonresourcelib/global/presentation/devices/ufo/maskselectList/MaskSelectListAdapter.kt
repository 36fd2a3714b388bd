/*
 * Lists the masks that can be added, each with its title, short description and a picture looked
 * up in the content repository. Each bind starts a coroutine in the fragment's view lifecycle
 * scope that finds the picture file off the main thread. Glide then shows the picture only if the
 * row still holds the same mask. A tap stores the mask at an index equal to the number of masks
 * the user already has for this device, then leaves the screen.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskselectList

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ufo.UfoTreatmentsItem
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The masks a user can add to the mask set of a UFO. Tapping a mask adds it to the device's masks
 * (after the ones already there) and goes back to the mask set.
 */
class MaskSelectListAdapter(
    private val list: List<UfoTreatmentsItem>,
    private val context: Context,
    private val device: Device,
    private val fragment: GlobalMaskSelectListFragment,
    private val contentRepository: ContentRepository
) : RecyclerView.Adapter<MaskSelectListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.global_item_treatment_ufo, parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.itemView.findViewById<TextView>(R.id.view_text_title).text = item.title
        holder.itemView.findViewById<TextView>(R.id.view_text_treatment_describe).text = item.short_description
        // This list has no time text, so that view is hidden on every bind.
        holder.itemView.findViewById<View>(R.id.view_text_time_describe).visibility = View.GONE
        val imageView = holder.itemView.findViewById<ImageView>(R.id.view_image)
        // Clearing the earlier load and tagging the view with the mask lets a late result for a
        // recycled row be told apart.
        Glide.with(context).clear(imageView)
        imageView.setImageDrawable(null)
        imageView.setTag(R.id.view_image, item)
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val filepath = withContext(Dispatchers.IO) {
                contentRepository.getMediaContentByFileName(item.mask_image_1_file_name, true)?.filepath
            }
            // Compared by identity: if the row showed mask A and was rebound to B before A's path
            // arrived, the tag is B and A's picture is dropped.
            if (filepath != null && imageView.getTag(R.id.view_image) === item) {
                Glide.with(context).load(File(filepath)).into(imageView)
            }
        }
        holder.itemView.setSafeOnClickListener {
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    val userTreatments = contentRepository.getUserAllTreatmentByDevice(device)
                    // With three masks already stored the count is 3, so the new mask is stored
                    // after them at index 3.
                    contentRepository.insertOrUpdateUserTreatment(device.deviceType, item, userTreatments.size)
                }
                // This runs on the main thread only after the IO block has returned, so the mask
                // is stored before the screen is left.
                fragment.findNavController().popBackStack()
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
