package com.dorrefen.foreoasianapp.commonresourcelib.global.data.db

import androidx.room.TypeConverter
import com.dorrefen.common.model.ufo.TreatmentPhase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores a list of TreatmentPhase in one text column as JSON; a null list stays null.
 */
class TreatmenttPhaseConverters {
    private val gson = Gson()

    @TypeConverter
    fun stringToSomeObjectList(data: String?): List<TreatmentPhase>? {
        if (data == null) return null
        return gson.fromJson(data, object : TypeToken<List<TreatmentPhase>>() {}.type)
    }

    @TypeConverter
    fun someObjectListToString(someObjects: List<TreatmentPhase>?): String? {
        if (someObjects == null) return null
        return gson.toJson(someObjects)
    }
}
