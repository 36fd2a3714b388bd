/*
 * Sends the quiz answers through SurveyRepository. Progress and failure go out as one-shot view
 * events, and success goes out through submitResult.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.beautyquiz

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.Result
import com.dorrefen.common.kt_ext.LiveEvents
import com.dorrefen.common.kt_ext.setEvent
import com.dorrefen.common.model.survey.SurveyAnswerDto
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.domain.repository.SurveyRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class BeautyQuizViewModel @Inject constructor(
    private val application: Application,
    private val surveyRepository: SurveyRepository
) : ViewModel() {

    val viewEvents = LiveEvents<CommonViewEvent>()

    /**
     * Set once the answers were taken.
     */
    val submitResult = MutableLiveData<SurveyAnswerDto>()

    /**
     * Sends the answers behind the loading view; when they are not taken, an error toast shows.
     */
    fun submitAnswer(answerDto: SurveyAnswerDto) {
        viewModelScope.launch {
            viewEvents.setEvent(CommonViewEvent.ShowLoadingDialog)
            val result = surveyRepository.submitSurveyAnswer(answerDto)
            // The dialog is dismissed before the result is checked, so it closes on success and on
            // failure alike.
            viewEvents.setEvent(CommonViewEvent.DismissLoadingDialog)
            if (result is Result.Success) {
                // This holds the answers that were sent, not anything the server returned.
                submitResult.value = answerDto
            } else {
                // Any Result other than Success, whatever its kind, gets the same generic message.
                viewEvents.setEvent(CommonViewEvent.ShowToast(application.getString(R.string.an_error_occurred)))
            }
        }
    }
}
