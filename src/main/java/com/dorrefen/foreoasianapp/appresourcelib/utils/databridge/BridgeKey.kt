package com.dorrefen.foreoasianapp.appresourcelib.utils.databridge

/**
 * The key DataBridge hands out for an entry it holds.
 */
data class BridgeKey(val value: String)
