/*
 * Declares suspend backend calls that each take one request model and return a Result. Three of
 * them post logs and get back a Result<Any>, two fetch lists, and one registers a product.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository

import com.dorrefen.common.Result
import com.dorrefen.common.model.GetRecurlyListEntity
import com.dorrefen.common.model.GetRegisterPlanListEntity
import com.dorrefen.common.model.RequestOtaUpgradeLogModelItem
import com.dorrefen.common.model.RequestRecordErrLogModel
import com.dorrefen.common.model.RequestRecordLogMangoModel
import com.dorrefen.common.model.RqGetRecurlyListBean
import com.dorrefen.common.model.RqGetRegisterPlanListBean
import com.dorrefen.common.model.registerdevice.RequestAddProductRegisterBean

/**
 * The global backend calls of the device screens: logs, subscriptions and product registration.
 */
interface GlobalApiRepository {

    suspend fun globalRecordLogMango(mode: RequestRecordLogMangoModel): Result<Any>

    suspend fun globalRecordErrLog(mode: RequestRecordErrLogModel): Result<Any>

    suspend fun addOtaFirmwareProductUpgradeLog(mode: RequestOtaUpgradeLogModelItem): Result<Any>

    suspend fun getRecurlyList(rqBean: RqGetRecurlyListBean): Result<GetRecurlyListEntity>

    suspend fun getRegisterPlanList(rqBean: RqGetRegisterPlanListBean): Result<GetRegisterPlanListEntity>

    /**
     * Returns Result<Any>, as the log calls do, so the caller gets no typed reply body.
     */
    suspend fun addProductRegister(bean: RequestAddProductRegisterBean): Result<Any>
}
