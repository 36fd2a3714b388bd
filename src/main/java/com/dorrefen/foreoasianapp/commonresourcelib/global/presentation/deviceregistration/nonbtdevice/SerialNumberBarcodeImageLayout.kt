/*
 * Shows up to three barcode images loaded from a list of URLs, stacked in three fixed image views.
 * `render` first hides all three views, then reveals and fills as many as the list has entries. A
 * null list, an empty list or a list of more than three entries leaves every image hidden.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.nonbtdevice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoasianapp.appresourcelib.ktext.loadImage
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.SerialNumberBarcodeImageLayoutBinding

class SerialNumberBarcodeImageLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attach-to-parent set to true, so the layout's views become children of this
     * ConstraintLayout and need no separate addView.
     */
    private val binding: SerialNumberBarcodeImageLayoutBinding = SerialNumberBarcodeImageLayoutBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * Every call starts by hiding all three views, so a repeat call with a shorter list clears
     * images left by an earlier call. For example, rendering three URLs and then one leaves only
     * the first view visible.
     */
    fun render(iconList: List<String>? = null) {
        binding.barcodeImage1View.visibility = View.GONE
        binding.barcodeImage2View.visibility = View.GONE
        binding.barcodeImage3View.visibility = View.GONE
        // `size` is null when the list is null, which matches no branch; a size of 0 or 4 also
        // matches none, so all views stay hidden.
        when (iconList?.size) {
            1 -> {
                binding.barcodeImage1View.visibility = View.VISIBLE
                binding.barcodeImage1View.loadImage(url = iconList[0])

            }

            2 -> {
                binding.barcodeImage1View.visibility = View.VISIBLE
                binding.barcodeImage2View.visibility = View.VISIBLE
                binding.barcodeImage1View.loadImage(url = iconList[0])
                binding.barcodeImage2View.loadImage(url = iconList[1])
            }

            3 -> {
                binding.barcodeImage1View.visibility = View.VISIBLE
                binding.barcodeImage2View.visibility = View.VISIBLE
                binding.barcodeImage3View.visibility = View.VISIBLE
                binding.barcodeImage1View.loadImage(url = iconList[0])
                binding.barcodeImage2View.loadImage(url = iconList[1])
                binding.barcodeImage3View.loadImage(url = iconList[2])
            }
        }

    }

}
