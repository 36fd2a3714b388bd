package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.treatments

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getMaskInfoImageFromLocal
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One page of the UFO treatments pager: the cover picture and description of a treatment.
 */
class GlobalUFOTreatmentsDetailViewModel @Inject constructor(
    private val context: Context,
    private val contentRepository: ContentRepository,
) : ViewModel() {

    /**
     * Reads "treatmentKey" from the arguments. The cover is the mask's piece picture stored
     * locally, else the treatment's background image; both are null without a treatment.
     */
    suspend fun getData(data: Bundle): Pair<String?, String?> = withContext(Dispatchers.IO) {
        val key = data.getString("treatmentKey") ?: return@withContext Pair(null, null)
        val treatment = contentRepository.getTreatmentByKey(key)
        val piece = context.getMaskInfoImageFromLocal().values
            .lastOrNull { it.maskKey == key }?.maskPieceImage
        Pair(piece?.takeIf { it.isNotEmpty() } ?: treatment?.image_background_file_name, treatment?.description)
    }
}
