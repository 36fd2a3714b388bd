/*
 * Passes the list-deletion flag straight through to block with no checks.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

class DeleteLogListCallback(
    private val block: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(isDeleted: Boolean) {
        block(isDeleted)
    }

}
