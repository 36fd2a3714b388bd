/*
 * Checks whether a write was echoed back. block gets true only when the returned bytes equal cmd
 * decoded from hex, and false when they differ or no bytes arrived.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.common.utils.hexStringToByteArray

internal class WriteLogResultCallback(
    private val block: (Boolean) -> Unit,
    private val cmd: String
) : (ByteArray?) -> Unit {

    override operator fun invoke(result: ByteArray?) {
        if (result != null) {
            if (cmd.hexStringToByteArray().contentEquals(result)) {
                block(true)
            } else {
                block(false)
            }
        } else {
            block(false)
        }
    }
}
