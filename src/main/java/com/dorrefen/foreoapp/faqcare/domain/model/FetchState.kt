package com.dorrefen.foreoapp.faqcare.domain.model

/**
 * Where a list fetch stands. A finished fetch tells whether data came back and whether it failed.
 */
sealed class FetchState {
    object NonFetched : FetchState()
    object Fetching : FetchState()
    data class Fetched(
        val hasData: Boolean,
        val isFailure: Boolean,
    ) : FetchState()
}
