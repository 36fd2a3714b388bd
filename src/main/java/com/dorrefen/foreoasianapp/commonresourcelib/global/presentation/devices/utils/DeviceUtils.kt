/*
 * Matches a device product id against a fixed set of four product variants, and fills device
 * records with product data stored locally. Each variant gets its title, id and colour from
 * resources of the given context. getProductVariantForDevice rebuilds that list on every call and
 * falls back to a placeholder when nothing matches. transform4Result works on the Device objects
 * it receives, changing them in place, and hands the same list back.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.utils

import android.content.Context
import androidx.core.content.ContextCompat
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductPropertyFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductTypeBeanFromLocal

class DeviceUtils {
    companion object{
        /**
         * The search is a linear scan over the four entries. A null or unknown deviceProdId
         * matches none of them, so the caller gets the placeholder made of empty strings, "0" and
         * colour 0, never null.
         */
        fun getProductVariantForDevice(context: Context, deviceProdId: String?): ProductVariant {
            val productVariants = getProductVariants(context = context)
            var productVariant = ProductVariant("", "", "0", 0)
            productVariants.find {
                it.productVariantProdId!! == deviceProdId
            }?.let {
                productVariant = it
            }
            return productVariant
        }
        /**
         * Strings and colours are resolved against the given context on every call, so the text
         * follows that context's current configuration. Each variant receives its title string for
         * both of its first two arguments.
         */
        private fun getProductVariants(context: Context): MutableList<ProductVariant>{
            val productVariants = mutableListOf<ProductVariant>()
            productVariants.add(ProductVariant(
                context.getString(R.string.product_faq_101_amethyst_title),
                context.getString(R.string.product_faq_101_amethyst_title),
                context.resources.getString(R.string.product_faq_101_amethyst_prod_id),
                ContextCompat.getColor(context, R.color.productFAQ101AmethystColor)
            ))
            productVariants.add(ProductVariant(
                context.getString(R.string.product_faq_102_pink_ruby_title),
                context.getString(R.string.product_faq_102_pink_ruby_title),
                context.resources.getString(R.string.product_faq_102_pink_ruby_prod_id),
                ContextCompat.getColor(context, R.color.productFAQ102PinkRubyColor)
            ))
            productVariants.add(ProductVariant(
                context.getString(R.string.product_faq_102_topaz_title),
                context.getString(R.string.product_faq_102_topaz_title),
                context.resources.getString(R.string.product_faq_102_topaz_prod_id),
                ContextCompat.getColor(context, R.color.productFAQ102TopazColor)
            ))
            productVariants.add(ProductVariant(
                context.getString(R.string.product_faq_103_diamond_set_title),
                context.getString(R.string.product_faq_103_diamond_set_title),
                context.resources.getString(R.string.product_faq_103_diamond_set_prod_id),
                ContextCompat.getColor(context, R.color.productFAQ103DiamondSetColor)
            ))
            return productVariants
        }

        /**
         * For each device, a product type bean and a product property bean are looked up by
         * osProductId, and only non-empty values replace fields.
         */
        fun transform4Result(context: Context, devices: List<Device>): List<Device> {
            devices.forEach {
                val productTypeBean = context.readProductTypeBeanFromLocal(it.osProductId)
                val bluetoothName = productTypeBean?.productBluetoothName?.firstOrNull()
                val productTypeShowName = productTypeBean?.productTypeShowName
                val product = context.readProductPropertyFromLocal(it.osProductId)
                val productImage = product?.productImage
                val warrantyclaimAvailable =product?.warrantyclaimAvailable
                // showName takes the old name before name can be overwritten. Example: name "A",
                // Bluetooth name "B", no show name gives name "B" and showName "A".
                it.showName = it.name
                // The Bluetooth name uses isNullOrBlank, so a name of only whitespace is ignored.
                // Show name, image and warranty use isNullOrEmpty, so a whitespace value still
                // replaces the field.
                if (!bluetoothName.isNullOrBlank()) {
                    it.name = bluetoothName
                }
                if (!productTypeShowName.isNullOrEmpty()){
                    it.showName = productTypeShowName
                }
                if (!productImage.isNullOrEmpty()) {
                    it.photo = productImage
                }
                if (!warrantyclaimAvailable.isNullOrEmpty()) {
                    // toInt throws NumberFormatException for text that is not a number, for
                    // example "yes", and that stops the whole loop.
                    it.supportWarranty = warrantyclaimAvailable.toInt()
                }

            }
            // The same list instance is returned, and its Device objects have already been
            // changed.
            return devices
        }
    }
}
