package com.dorrefen.foreoasianapp.commonresourcelib.base

/**
 * Implementers expose a single read-only popup string.
 */
interface PopupProvider {
    val popup: String
}
