package com.dorrefen.foreoasianapp.commonresourcelib.ui.mlkit.utils

import android.content.Context
import android.preference.PreferenceManager

object PreferenceUtils {

    private const val PREF_KEY_FACE_MESH_USE_CASE = "pref_key_face_mesh_use_case"

    /**
     * The face mesh use case chosen in the app's default preferences, 0 when none is set.
     */
    fun getFaceMeshUseCase(context: Context): Int =
        PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_KEY_FACE_MESH_USE_CASE, null)
            ?.toIntOrNull() ?: 0
}
