package com.dorrefen.foreoapp.faqcare.presentation.plan.changeplan

/**
 * The upgrade dialog's confirm: changes the plan, then runs the dialog's success callback and
 * closes it. On failure the dialog stays open with the error shown.
 */
internal suspend fun confirmUpgrade(fragment: SubscriptionUpgradeDialogFragment) {
    fragment.viewModel.changeSubscriptionGrade(fragment.gradeTip) {
        fragment.onSuccessCallback()
        fragment.dismissDialog()
    }
}
