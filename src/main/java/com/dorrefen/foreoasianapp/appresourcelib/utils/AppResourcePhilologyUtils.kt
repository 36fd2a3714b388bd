package com.dorrefen.foreoasianapp.appresourcelib.utils

import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory

object AppResourcePhilologyUtils {

    /**
     * Looks up the translated text for the key; falls back to the default text, then to the key itself.
     * @param textKey String?
     * @param defaultText String?
     * @return String?
     */
    fun getTextByKey(textKey: String? = null, defaultText: String? = null): String? {
        // A blank key skips the lookup, and a blank translation counts as missing.
        val text = textKey
            ?.takeIf { it.isNotBlank() }
            ?.let { key -> AppResourcePhilologyRepositoryFactory.getMyPhilologyRepository()?.getTextOrNull(key)?.toString() }
            ?.takeIf { it.isNotBlank() }

        // Example: key "title" with no translation and a null default returns "title".
        return text ?: defaultText ?: textKey
    }

}
