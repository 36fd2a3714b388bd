/*
 * A single shared function object that does nothing when invoked and returns Unit.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.devicesettings

internal object NoOpFaqColorAction : () -> Unit {
    override fun invoke() = Unit
}
