/*
 * Lets Room store a ContentState in the state column as text and read it back. fromContentState
 * covers all four states, and toContentState maps null or any unrecognised text to Unavailable.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.data.db

import androidx.room.TypeConverter
import com.dorrefen.common.model.ContentState

/**
 * Stores a download state as its name.
 */
class ContentStateConverters {

    @TypeConverter
    fun fromContentState(state: ContentState): String = when (state) {
        ContentState.Available -> AVAILABLE
        ContentState.Loading -> LOADING
        ContentState.Error -> ERROR
        ContentState.Unavailable -> UNAVAILABLE
    }

    @TypeConverter
    fun toContentState(value: String?): ContentState = when (value) {
        AVAILABLE -> ContentState.Available
        LOADING -> ContentState.Loading
        ERROR -> ContentState.Error
        else -> ContentState.Unavailable
    }

    private companion object {
        const val AVAILABLE = "Available"
        const val LOADING = "Loading"
        const val ERROR = "Error"
        const val UNAVAILABLE = "Unavailable"
    }
}
