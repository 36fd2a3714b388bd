/*
 * Predicate that keeps treatments whose isSheetMask flag is false.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.data.content

import com.dorrefen.common.model.ufo.UfoTreatmentsItem

internal val filterMaskTreatment = fun(item: UfoTreatmentsItem): Boolean = !item.isSheetMask
