package com.dorrefen.foreoapp.faqcare.presentation.subscriptions

import com.dorrefen.common.model.PlanItemTreatment
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.subscription.SubscriptionTreatment
import com.dorrefen.foreoapp.faqcare.presentation.dialog.PlanTreatmentPreviewDialog

/**
 * The treatment preview for a treatment of a subscription; the pay button runs onPay.
 */
class SubsciptionsTreatmentPreviewDialogFragment(
    planType: String?,
    planIconUrl: String?,
    planPrice: String?,
    treatment: SubscriptionTreatment,
    themeStyle: ThemeStyle?,
    onPay: () -> Unit,
) : PlanTreatmentPreviewDialog(
    planType,
    planIconUrl,
    planPrice,
    PlanItemTreatment(
        titleKey = treatment.titleKey,
        image = treatment.image,
        imageType = treatment.imageType,
        bgImage = treatment.bgImage
    ),
    themeStyle,
    onPay
)
