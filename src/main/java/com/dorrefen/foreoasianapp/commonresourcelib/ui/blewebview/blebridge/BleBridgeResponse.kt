package com.dorrefen.foreoasianapp.commonresourcelib.ui.blewebview.blebridge

import org.json.JSONObject

/**
 * The reply to one web page request. code is 0 on success; failures carry an error code and
 * message.
 */
data class BleBridgeResponse(
    val callbackId: String? = null,
    val action: String? = null,
    val success: Boolean,
    val code: Int = 0,
    val message: String? = null,
    val data: JSONObject? = null
) {
    /**
     * Null fields are left out.
     */
    fun toJsonString(): String = JSONObject().apply {
        put("callbackId", callbackId)
        put("action", action)
        put("success", success)
        put("code", code)
        put("message", message)
        put("data", data)
    }.toString()
}
