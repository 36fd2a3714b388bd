/*
 * Returns a copy of a regulation with localized certification values. For types "1" and "3",
 * cerKey is looked up as a text key in the philology repository, and the text found replaces
 * cerKeyValue. A null key, a missing repository or missing text keeps the original value. Other
 * types, and a null certification list, pass through unchanged.
 */
package com.dorrefen.foreoasianapp.appresourcelib.domain.usecase

import com.dorrefen.common.model.RegulationData
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory

internal object LocalizeRegulationCertificationValues : (RegulationData) -> RegulationData {
    override fun invoke(regulation: RegulationData): RegulationData {
        return regulation.copy(
            regulationCertifications = regulation.regulationCertifications?.map { certification ->
                when (certification.cerType) {
                    // Types 1 and 3 are looked up as text keys, falling back to the raw value
                    "1", "3" ->
                        certification.cerKey?.let { cerKey ->
                            AppResourcePhilologyRepositoryFactory.myPhilologyRepository?.getTextOrNull(cerKey)?.toString()
                                    ?: certification.cerKeyValue
                        } ?: certification.cerKeyValue
                    else -> certification.cerKeyValue
                }.let { certification.copy(cerKeyValue = it) }
            }
        )
    }
}
