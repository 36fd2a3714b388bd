/*
 * Finds the list position of the selected LED pattern id in the paid or free pattern list of a
 * nullable view state; the two lookups differ only in their fallback, and the first match wins
 * through a return out of the inline forEachIndexed.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faqledpanel.smartcontrol

val SmartControlViewState?.paidCheckIndex: Int
    get() {
        val id = this?.ledLightPatternId
        this?.paidPatterns?.forEachIndexed { index, ledLightPattern ->
            if (id != null && ledLightPattern.pattern.pattern_id == id) {
                return index
            }
        }
        // A null state, a null id or no match gives -1, so no paid item is selected.
        return -1
    }

val SmartControlViewState?.freeCheckIndex: Int
    get() {
        val id = this?.ledLightPatternId
        this?.freePatterns?.forEachIndexed { index, ledLightPattern ->
            if (id != null && ledLightPattern.pattern.pattern_id == id) {
                return index
            }
        }
        // Falls back to 0, so with a null id or no match the first free pattern counts as
        // selected.
        return 0
    }
