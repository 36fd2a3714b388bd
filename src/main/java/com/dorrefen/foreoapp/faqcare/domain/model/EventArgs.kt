package com.dorrefen.foreoapp.faqcare.domain.model

import java.io.Serializable

/**
 * What the opener of the plan page wants logged when the user subscribes there: the event name and
 * parameters that are added to, or replace, the page's own.
 */
data class EventArgs(
    val eventName: String? = null,
    val params: Map<String, String>? = null,
) : Serializable
