/*
 * Reports an insert by giving block the stored dateTime when an ID comes back, or null when none
 * does.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

class InsertLogCallback(
    private val block: (String?) -> Unit,
    private val dateTime: String
) : (Long?) ->Unit{
    override fun invoke(logId: Long?) {
        if (logId != null) {
            block(dateTime)
        }else {
            block(null)
        }
    }
}
