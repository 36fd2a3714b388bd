/*
 * Sends an app review from the ViewModel's coroutine scope and reports the outcome once, through
 * submitEvent.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.appreview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.foreoasianapp.appresourcelib.domain.usecase.UserReviewUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

class ReviewAppViewModel @Inject constructor(
    private val userReviewUseCase: UserReviewUseCase
) : ViewModel() {

    /**
     * Sent once the review has been sent, with whether it was taken.
     */
    val submitEvent = SingleLiveEvent<Boolean>()

    fun submit(scene: Scene?, content: String?) {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so the use case's Boolean can be assigned to
            // value directly; each call launches its own send.
            submitEvent.value = userReviewUseCase(UserReviewUseCase.Params(scene, content))
        }
    }
}
