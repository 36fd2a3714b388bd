/*
 * Dismiss callback whose invoke does nothing.
 */
package com.dorrefen.foreoapp.faqcare.presentation

object FaqCareOrderRecurlyPayDismissAction : () -> Unit {
    override fun invoke() {

    }
}
