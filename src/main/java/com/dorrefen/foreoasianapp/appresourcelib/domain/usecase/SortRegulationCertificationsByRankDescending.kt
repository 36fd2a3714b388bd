/*
 * Returns a copy of a regulation with its certifications ordered from highest to lowest rank; a
 * null list stays null.
 */
package com.dorrefen.foreoasianapp.appresourcelib.domain.usecase

import com.dorrefen.common.model.RegulationData

internal object SortRegulationCertificationsByRankDescending : (RegulationData) -> RegulationData {
    override fun invoke(regulation: RegulationData): RegulationData {
        return regulation.copy(
            regulationCertifications = regulation.regulationCertifications?.sortedByDescending { certification ->
                certification.rank
            }
        )
    }
}
