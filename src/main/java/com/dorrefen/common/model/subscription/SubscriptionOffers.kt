package com.dorrefen.common.model.subscription

import java.io.Serializable

/**
 * An offer made to a user who is about to cancel a subscription.
 */
class SubscriptionOffers : Serializable
