/*
 * Filter predicate that keeps regulations with at least one certification; a null or empty list
 * yields false.
 */
package com.dorrefen.foreoasianapp.appresourcelib.domain.usecase

import com.dorrefen.common.model.RegulationData

internal object HasRegulationCertificationsPredicate : (RegulationData) -> Boolean {
    override fun invoke(regulation: RegulationData): Boolean {
        return !regulation.regulationCertifications.isNullOrEmpty()
    }
}
