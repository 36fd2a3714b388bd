package com.dorrefen.foreoasianapp.commonresourcelib.ui.blewebview.blebridge

import org.json.JSONObject

/**
 * A call from the web page: the bridge method to run, its parameters, and the id the page matches
 * the reply against.
 */
data class BleBridgeRequest(
    val method: String,
    val params: JSONObject,
    val callbackId: String?
) {
    companion object {
        /**
         * Throws JSONException when jsonString is not a JSON object with a method. Missing params
         * read as an empty object.
         */
        fun fromJson(jsonString: String): BleBridgeRequest {
            val json = JSONObject(jsonString)
            return BleBridgeRequest(
                method = json.getString("method"),
                params = json.optJSONObject("params") ?: JSONObject(),
                callbackId = if (json.has("callbackId")) json.optString("callbackId") else null
            )
        }
    }
}
