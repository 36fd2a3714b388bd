package com.dorrefen.foreoasianapp.commonresourcelib.global.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores a list of Int in one text column as JSON; a null list stays null.
 */
class IntTypeConverter {
    private val gson = Gson()

    @TypeConverter
    fun stringToSomeObjectList(data: String?): List<Int>? {
        if (data == null) return null
        return gson.fromJson(data, object : TypeToken<List<Int>>() {}.type)
    }

    @TypeConverter
    fun someObjectListToString(someObjects: List<Int>?): String? {
        if (someObjects == null) return null
        return gson.toJson(someObjects)
    }
}
