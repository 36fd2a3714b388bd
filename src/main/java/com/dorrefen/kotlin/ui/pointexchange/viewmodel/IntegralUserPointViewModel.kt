/*
 * Holds observable data for the user points screen, as one page-list object and a list of item
 * entities to display. Both start with no value set.
 */
package com.dorrefen.kotlin.ui.pointexchange.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dorrefen.foreoasianapp.bean.PointExchangeDtoPageList
import com.dorrefen.kotlin.ui.pointexchange.DynamicPointExchangeItemEntity
import com.vallator.base.sdk.framework.app.mvp.BaseViewModel

class IntegralUserPointViewModel :BaseViewModel() {
    val pointExchangePageList = MutableLiveData<PointExchangeDtoPageList>()

    val pointExchangeListMultipleEntity = MutableLiveData<MutableList<DynamicPointExchangeItemEntity>>()
}
