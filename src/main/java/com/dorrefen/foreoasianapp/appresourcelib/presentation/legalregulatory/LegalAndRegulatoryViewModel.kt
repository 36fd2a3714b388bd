package com.dorrefen.foreoasianapp.appresourcelib.presentation.legalregulatory

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.model.BrandProductRegulationList
import com.dorrefen.foreoasianapp.appresourcelib.utils.getBrandProductRegulationLocal
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LegalAndRegulatoryViewModel @Inject constructor(
    private val application: Application
) : ViewModel() {

    /**
     * Whether the regulation list of every brand could be read, and the list.
     */
    val getListEvent = MutableLiveData<Pair<Boolean, List<BrandProductRegulationList>?>>()

    init {
        // The list is the one kept on the phone by the last brand regulation fetch, or the one
        // bundled with the app before any fetch.
        viewModelScope.launch(Dispatchers.IO) {
            val result = application.getBrandProductRegulationLocal()
            getListEvent.postValue(Pair(result.success == true, result.data))
        }
    }
}
