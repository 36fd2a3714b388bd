/*
 * A single shared Long callback that ignores every value it receives.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

private object RecursionWriteAndReadLambda : (Long) -> Unit {
    override fun invoke(value: Long) {
        //nothing to do
    }
}
