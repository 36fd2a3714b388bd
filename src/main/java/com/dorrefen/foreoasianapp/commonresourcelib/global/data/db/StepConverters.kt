package com.dorrefen.foreoasianapp.commonresourcelib.global.data.db

import androidx.room.TypeConverter
import com.dorrefen.common.model.ufo.UfoTreatmentStep
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores a list of UfoTreatmentStep in one text column as JSON; a null list stays null.
 */
class StepConverters {
    private val gson = Gson()

    @TypeConverter
    fun stringToSomeObjectList(data: String?): List<UfoTreatmentStep>? {
        if (data == null) return null
        return gson.fromJson(data, object : TypeToken<List<UfoTreatmentStep>>() {}.type)
    }

    @TypeConverter
    fun someObjectListToString(someObjects: List<UfoTreatmentStep>?): String? {
        if (someObjects == null) return null
        return gson.toJson(someObjects)
    }
}
