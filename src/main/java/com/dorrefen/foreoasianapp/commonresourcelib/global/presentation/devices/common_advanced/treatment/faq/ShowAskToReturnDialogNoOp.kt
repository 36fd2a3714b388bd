/*
 * Callback for the ask-to-return dialog that does nothing when invoked.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.faq

private object ShowAskToReturnDialogNoOp : () -> Unit {
    override fun invoke() {}
}
