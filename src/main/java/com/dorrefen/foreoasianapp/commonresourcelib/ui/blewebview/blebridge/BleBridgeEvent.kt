package com.dorrefen.foreoasianapp.commonresourcelib.ui.blewebview.blebridge

import org.json.JSONObject

/**
 * An event the app pushes to the web page without a request, such as a connection change.
 */
data class BleBridgeEvent(
    val event: String,
    val data: JSONObject
) {
    fun toJsonString(): String = JSONObject().apply {
        put("event", event)
        put("data", data)
    }.toString()
}
