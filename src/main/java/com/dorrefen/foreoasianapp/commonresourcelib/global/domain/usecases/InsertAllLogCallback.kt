/*
 * Passes the inserted log IDs, or null, straight to block unchanged.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

class InsertAllLogCallback(
    private val block: (List<Long>?) -> Unit
) : (List<Long>?) -> Unit  {

    override fun invoke(logIds: List<Long>?) {
        return block(logIds)
    }
}
