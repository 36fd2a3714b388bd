/*
 * Ignores read-failure status codes; the status value is never inspected.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases

internal object ReadFailedNoOp : (Int) -> Unit {
    override fun invoke(status: Int) {
        // no op
    }
}
