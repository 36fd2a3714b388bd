/*
 * A String callback that hands each value it receives to block unchanged.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

private class ReadSettingMetaDataLambda11(
    private val block: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(value: String) {
        block(value)
    }
}
