/*
 * A parameterless callback whose invocation has no effect at all.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.register

private object NoOpAction : ()->Unit {
    override fun invoke() {

    }
}
