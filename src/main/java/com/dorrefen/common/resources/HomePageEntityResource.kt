package com.dorrefen.common.resources

/**
 * Never returns null: a missing data or attributes gives an empty list.
 */
fun HomePageEntityResource.toHomePage(): List<HomePageEntity> {
    this.data?.attributes?.let {
        return it
    }
    return listOf()
}
