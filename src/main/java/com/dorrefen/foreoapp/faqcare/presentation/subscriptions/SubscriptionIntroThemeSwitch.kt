package com.dorrefen.foreoapp.faqcare.presentation.subscriptions

import android.graphics.Color
import com.dorrefen.common.model.ThemeStyle

/**
 * Before a plan's introduction of another brand opens, the system bars take that brand's colour:
 * black for FAQ, white otherwise.
 */
internal suspend fun subscriptionIntroThemeSwitch(themeStyle: ThemeStyle, fragment: SubscriptionListFragment) {
    fragment.renderSystemBarColor(if (themeStyle == ThemeStyle.FAQ) Color.BLACK else Color.WHITE)
}
