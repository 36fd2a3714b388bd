/*
 * A view model for the skin test step that receives a LUNAfofoRepository by injection and exposes
 * nothing else.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.setup.testskin

import androidx.lifecycle.ViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.LUNAfofoRepository
import javax.inject.Inject

class GlobalTestSkinViewModel @Inject constructor(
    private val lunafoforepository: LUNAfofoRepository
) : ViewModel()
