package com.dorrefen.foreoapp.faqcare.domain.usecase

import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepository
import javax.inject.Inject

/**
 * The plan list of an activity. Nothing in the app calls this case yet beyond building it.
 */
class GetActivityPlanListUseCase @Inject constructor(
    private val repository: RecurlyRepository
)
