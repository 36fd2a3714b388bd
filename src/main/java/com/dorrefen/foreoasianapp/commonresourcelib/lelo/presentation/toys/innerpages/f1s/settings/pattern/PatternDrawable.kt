/*
 * Maps a pattern number to one of seven drawables and loads it with ContextCompat. The numbers 0
 * and 8, and any negative number, fall to the else branch and show the first picture. The result
 * is nullable because ContextCompat.getDrawable's is.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.settings.pattern

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.dorrefen.foreoasianapp.commonresourcelib.R

/**
 * The picture of a vibration pattern, 1 to 7; any other value shows pattern 1.
 */
fun getPatternDrawable(context: Context, pattern: Int): Drawable? =
    ContextCompat.getDrawable(
        context,
        when (pattern) {
            2 -> R.drawable.img_pattern_02
            3 -> R.drawable.img_pattern_03
            4 -> R.drawable.img_pattern_04
            5 -> R.drawable.img_pattern_05
            6 -> R.drawable.img_pattern_06
            7 -> R.drawable.img_pattern_07
            else -> R.drawable.img_pattern_01
        }
    )
