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

/**
 * Home page content as the content API sends it: the blocks are the attributes of data.
 */
data class HomePageEntityResource(
    val data: Data?
) {
    data class Data(
        val attributes: List<HomePageEntity>?
    )
}
