package com.dorrefen.foreoasianapp.commonresourcelib.global.data.db

import androidx.room.TypeConverter
import com.dorrefen.common.model.ufo.MaskFeature
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores a list of MaskFeature in one text column as JSON; a null list stays null.
 */
class MaskFeatureConverters {
    private val gson = Gson()

    @TypeConverter
    fun stringToSomeObjectList(data: String?): List<MaskFeature>? {
        if (data == null) return null
        return gson.fromJson(data, object : TypeToken<List<MaskFeature>>() {}.type)
    }

    @TypeConverter
    fun someObjectListToString(someObjects: List<MaskFeature>?): String? {
        if (someObjects == null) return null
        return gson.toJson(someObjects)
    }
}
