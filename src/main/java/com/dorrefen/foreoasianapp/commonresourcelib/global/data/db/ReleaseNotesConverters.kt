package com.dorrefen.foreoasianapp.commonresourcelib.global.data.db

import androidx.room.TypeConverter
import com.dorrefen.common.model.ReleaseNote
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores a list of ReleaseNote in one text column as JSON; a null list stays null.
 */
class ReleaseNotesConverters {
    private val gson = Gson()

    @TypeConverter
    fun stringToSomeObjectList(data: String?): List<ReleaseNote>? {
        if (data == null) return null
        return gson.fromJson(data, object : TypeToken<List<ReleaseNote>>() {}.type)
    }

    @TypeConverter
    fun someObjectListToString(someObjects: List<ReleaseNote>?): String? {
        if (someObjects == null) return null
        return gson.toJson(someObjects)
    }
}
