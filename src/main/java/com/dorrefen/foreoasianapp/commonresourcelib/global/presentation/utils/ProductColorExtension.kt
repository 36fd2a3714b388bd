/*
 * Resolves an ARGB color int for a product id from the product's stored device color string,
 * falling back to the powder_pink resource. getFaqProductColor first tries the color of the
 * device's product variant, then does the same stored-string lookup.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.utils.DeviceUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductPropertyFromLocal

/*
Get product color for project.
 */
fun getProductColor(context: Context, osProductId: String?): Int {
    if (osProductId != null) {

        val ppc = context.readProductPropertyFromLocal(osProductId)

        val color = ppc?.deviceColor

        // A missing or unparsable color string throws inside parseColor and becomes powder_pink.
        val parsedColor = try {
            Color.parseColor(color)
        } catch (e: Exception) {
            ContextCompat.getColor(context, R.color.powder_pink)
        }

        // A parsed value of 0, for example from "#00000000", is rejected and also ends in
        // powder_pink.
        if (parsedColor != Color.TRANSPARENT) {
            return parsedColor
        }
    }

    return ContextCompat.getColor(context, R.color.powder_pink)
}
/*
Get color for FAQ's
 */
fun getFaqProductColor(context: Context, prodId: String?): Int {

    if (prodId != null) {

        val variant = DeviceUtils.getProductVariantForDevice(context = context, deviceProdId = prodId)
        val color = variant.productVariantColor
        if (color != null && color != Color.TRANSPARENT) {
            return color
        }
    }

    // This line is also reached with a null prodId, which passes null to the local property read.
    // Unlike getProductColor, a parsed transparent color is returned as is.
    val ppc = context.readProductPropertyFromLocal(prodId)
    val color = ppc?.deviceColor
    return if (color != null) {
        try {
            Color.parseColor(color)
        } catch (e: Exception) {
            ContextCompat.getColor(context, R.color.powder_pink)
        }
    } else
        ContextCompat.getColor(context, R.color.powder_pink)
}
