/*
 * Bridges JSON messages between a web page and WebBleManager. Request strings are parsed, passed
 * to the manager, and answered through callbackSender. Manager events go out through eventSender.
 * The emit and back-press methods only forward to the manager, whose events reach the page through
 * the listener installed at construction.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.blewebview.blebridge

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles requests coming from the web page and sends responses/events to the web page.
 * Responses to handled requests are delivered on the main dispatcher.
 */
class BleBridgeHandler(
    private val bleManager: WebBleManager,
    private val callbackSender: (String) -> Unit,
    private val eventSender: (String) -> Unit,
) {
    init {
        // Because the listener is set in init, every event the manager raises after construction
        // is serialized and pushed to the page.
        bleManager.eventListener = {
            eventSender(it.toJsonString())
        }
    }

    suspend fun handleRequest(jsonString: String) {
        val request = try {
            BleBridgeRequest.fromJson(jsonString)
        } catch (e: Exception) {
            // Unparseable input gets code 4000 and an empty action, since no action could be read.
            // This reply is sent on the caller's context, not switched to Main.
            callbackSender(
                BleBridgeResponse(
                    action = "",
                    success = false,
                    code = 4000,
                    message = "Invalid request json."
                ).toJsonString()
            )
            return
        }

        // The manager handles the request on the caller's context; only the delivery below moves
        // to the main dispatcher.
        val response = bleManager.handle(request)

        // deliver the response on the main thread
        withContext(Dispatchers.Main) {
            callbackSender(response.toJsonString())
        }
    }

    fun emitInitialEvents() {
        bleManager.emitBridgeReady()
    }

    fun emitBluetoothPowerState(enabled: Boolean) {
        bleManager.emitBluetoothPowerState(enabled)
    }

    fun emitConnectionState(connected: Boolean, code: Int? = null, message: String? = null) {
        bleManager.emitConnectionState(connected, code, message)
    }

    fun shouldInterceptBackPress(): Boolean = bleManager.shouldInterceptBackPress()

    fun emitBackPress(source: String = "systemBack") {
        bleManager.emitBackPress(source)
    }
}
