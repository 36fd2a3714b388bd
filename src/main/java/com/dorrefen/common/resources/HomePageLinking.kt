/*
 * Describes where a home page block links to. The type field picks which id field matters,
 * linkingAvailable reports whether that id is usable, and getLinkPair turns it into a destination
 * name plus an id string. Both methods treat a null or zero id, or a null or empty product list,
 * as no link.
 */
package com.dorrefen.common.resources

import android.util.Log
import java.io.Serializable
import java.util.Objects

data class HomePageLinking(
    val linkType: String?,
    val link: String?,
    val type: String?,
    val bundle_id: Int?,
    val category_id_2: Int?,
    val collection_id: Int?,
    val product_ids: List<String>?
) : Serializable {
    // Equality and hash ignore linkType and link; only the link target counts.
    override fun hashCode(): Int {
        // The same five fields feed both hashCode and equals, so equal links hash alike in sets
        // and maps.
        return Objects.hash(bundle_id, category_id_2, collection_id, product_ids, type)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as HomePageLinking
        if (bundle_id != other.bundle_id) return false
        if (category_id_2 != other.category_id_2) return false
        if (collection_id != other.collection_id) return false
        if (product_ids != other.product_ids) return false
        if (type != other.type) return false
        return true
    }
    /**
     * The four types and empty checks match those in getLinkPair, so this is true exactly when
     * getLinkPair returns non-null.
     */
    fun linkingAvailable(): Boolean {
        return type?.let {
            when (it) {
                "collection" -> {
                    !(collection_id == null || collection_id == 0)
                }
                "product" -> {
                    !(product_ids.isNullOrEmpty())
                }
                "category_2" -> {
                    !(category_id_2 == null || category_id_2 == 0)
                }
                "bundle" -> {
                    !(bundle_id == null || bundle_id == 0)
                }
                else -> {
                    // This return exits linkingAvailable itself, not just the let block; the
                    // result is false either way.
                    return false
                }
            }
        } ?: false
    }

    fun getLinkPair(): Pair<String, String>? {
        return when(type) {
            "collection" -> {
                if (collection_id == null || collection_id == 0) {
                    null
                } else {
                    Pair("collectionDetail", collection_id.toString())
                }
            }
            "bundle" -> {
                if (bundle_id == null || bundle_id == 0) {
                    null
                } else {
                    Pair("productBundleDetail", bundle_id.toString())
                }
            }
            "product" -> {
                if (product_ids.isNullOrEmpty()) {
                    null
                } else {
                    // Several products are joined by commas, so ["12","34"] gives
                    // ("productDetail", "12,34").
                    Pair("productDetail", product_ids.joinToString(separator = ","))
                }
            }
            "category_2" -> {
                if (category_id_2 == null || category_id_2 == 0) {
                    null
                } else {
                    Pair("productGroup", category_id_2.toString())
                }
            }
            else -> {
                // A null type also lands here, so it is logged the same way and yields no link.
                Log.d("onItemClick", "Type not supported")
                null
            } }
    }

}
