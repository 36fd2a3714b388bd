/*
 * Shared string keys, nested under Subscription, for subscription list and detail refresh flags
 * and a subscription ID.
 */
package com.dorrefen.foreoapp.faqcare.domain.model;

public interface CommonBusEvent {

	interface Subscription {
		String is_refresh_subscription_list = "is_refresh_subscription_list";
		String is_refresh_subscription_detail = "is_refresh_subscription_detail";
		String subscription_id = "subscription_id";
	}

}
