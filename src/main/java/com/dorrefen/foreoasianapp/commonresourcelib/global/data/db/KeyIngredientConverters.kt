package com.dorrefen.foreoasianapp.commonresourcelib.global.data.db

import androidx.room.TypeConverter
import com.dorrefen.common.model.ufo.KeyIngredient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores a list of KeyIngredient in one text column as JSON; a null list stays null.
 */
class KeyIngredientConverters {
    private val gson = Gson()

    @TypeConverter
    fun stringToSomeObjectList(data: String?): List<KeyIngredient>? {
        if (data == null) return null
        return gson.fromJson(data, object : TypeToken<List<KeyIngredient>>() {}.type)
    }

    @TypeConverter
    fun someObjectListToString(someObjects: List<KeyIngredient>?): String? {
        if (someObjects == null) return null
        return gson.toJson(someObjects)
    }
}
