/*
 * Open ConstraintLayout base that lets subclasses look up UI text by string key in the shared
 * philology repository from AppResourcePhilologyRepositoryFactory.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.base

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory

open class BaseConstraintLayout : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    fun getUiStringText(stringKey: String?): CharSequence? {
        // Null, empty or whitespace-only keys return null without a lookup, and an unset
        // repository also yields null through the safe call.
        return if (stringKey.isNullOrBlank()) null else AppResourcePhilologyRepositoryFactory.myPhilologyRepository?.getTextOrNull(stringKey)
    }
}
