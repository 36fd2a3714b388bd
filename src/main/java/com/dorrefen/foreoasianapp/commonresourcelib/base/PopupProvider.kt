package com.dorrefen.foreoasianapp.commonresourcelib.base

/**
 * Implementers expose a single read-only popup string, null when there is none.
 */
interface PopupProvider {
    val popup: String?
}
