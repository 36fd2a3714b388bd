/*
 * Holds one row for AITreatmentStepParamAdapter; title fields feed title rows and param fields
 * feed parameter rows.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.treatmentview.adapter

import android.graphics.drawable.Drawable

data class TreatmentSteParamBean(
    var itemType: Int = 0,
    val title: String? = null,
    val titleIcon: String? = null,
    val paramName: String? = null,
    val paramValue: String? = null,
    val titleIconDrawable: Drawable? = null,
)
