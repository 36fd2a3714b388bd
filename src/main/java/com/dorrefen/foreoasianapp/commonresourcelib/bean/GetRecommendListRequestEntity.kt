package com.dorrefen.foreoasianapp.commonresourcelib.bean

/**
 * Payload of the request-recommend-list event; the host app answers it.
 */
class GetRecommendListRequestEntity
