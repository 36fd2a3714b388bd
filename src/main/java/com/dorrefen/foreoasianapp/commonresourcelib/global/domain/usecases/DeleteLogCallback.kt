/*
 * Forwards the deletion result unchanged to block, wrapped as a callback object.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

class DeleteLogCallback(
    private val block: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(isDeleted: Boolean) {
        block(isDeleted)
    }

}
