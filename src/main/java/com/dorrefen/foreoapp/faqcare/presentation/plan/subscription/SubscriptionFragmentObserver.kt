/*
 * Adapts a Kotlin function taking a nullable SubscriptionEntity into a LiveData Observer that
 * forwards each emitted value, null included, straight to that function.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.subscription

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SubscriptionFragmentObserver(
    private val function: Function1<@ParameterName(name = "subscriptionEntity") SubscriptionEntity?, Unit>
) : Observer<SubscriptionEntity?>, FunctionAdapter {
    override fun onChanged(t: SubscriptionEntity?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Observers wrapping the same function are considered equal
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * The hash comes from the wrapped function, matching equals, so equal wrappers also hash
     * alike.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
