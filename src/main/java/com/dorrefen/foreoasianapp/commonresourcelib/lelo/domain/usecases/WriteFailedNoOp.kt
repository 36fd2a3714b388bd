/*
 * Ignores write-failure status codes; the status value is never read.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases

internal object WriteFailedNoOp : (Int) -> Unit {
    override fun invoke(status: Int) {
        // no op
    }

}
