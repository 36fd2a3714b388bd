/*
 * Decides whether a request path needs an auth header by checking it against a fixed list of path
 * fragments that are matched as substrings.
 */
package com.dorrefen.network

/**
 * A null path returns true. For example, "/api/v3.8/products/123" contains "/api/v3.8/products/"
 * and returns false.
 */
fun isNeedAuthHeader(path: String?): Boolean {
    path?.let {
        noNeedAuthorizationAPIList.forEach { item ->
            if (it.contains(item)) return false
        }
    }
    return true
}

/**
 * Because matching is by substring, a shorter entry also covers every longer path that contains
 * it.
 */
val noNeedAuthorizationAPIList = listOf(
    "/api/v3.8/delivery_estimate",
    "/api/v3.8/products/filters/promotions",
    "/api/v3.8/products/filters",
    "/api/v3.8/promobar/info",
    "/api/v3.8/node/products/",
    "/api/v3.8/homepage",
    "/api/v3.8/menu",
    "/api/v3.8/products/",
    "/api/v3.8/products/groups/",
    "/api/v3.8/address_mapping",
    "/api-vue/v4.0/products/bundle/",
    "/api-vue/v4.0/collection/",
    "/mysa/wp-json/wp/v3/get-article-post",
)
