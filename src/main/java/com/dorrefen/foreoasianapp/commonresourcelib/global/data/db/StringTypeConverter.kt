package com.dorrefen.foreoasianapp.commonresourcelib.global.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores a list of String in one text column as JSON; a null list stays null.
 */
class StringTypeConverter {
    private val gson = Gson()

    @TypeConverter
    fun stringToSomeObjectList(data: String?): List<String>? {
        if (data == null) return null
        return gson.fromJson(data, object : TypeToken<List<String>>() {}.type)
    }

    @TypeConverter
    fun someObjectListToString(someObjects: List<String>?): String? {
        if (someObjects == null) return null
        return gson.toJson(someObjects)
    }
}
