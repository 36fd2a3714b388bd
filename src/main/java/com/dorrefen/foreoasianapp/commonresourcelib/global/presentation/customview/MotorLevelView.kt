/*
 * An image view that shows one of six motor-level icons, either from a percentage or from a level
 * number. Any value outside the handled range shows the level-0 icon.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.dorrefen.foreoasianapp.commonresourcelib.R

/**
 * The attribute set is non-null, so creating it in code needs one supplied explicitly.
 */
class MotorLevelView(context: Context, attributeSet: AttributeSet) :
    AppCompatImageView(context, attributeSet) {

    init {
        scaleType = ImageView.ScaleType.FIT_CENTER
        setImageResource(R.drawable.icon_motor_level0)
    }

    /**
     * Each 20-point band maps to a level icon; for example, 50 falls in 41..60 and shows level 3.
     * A percent of 0 shows level 1, not level 0. Negative values or values above 100 show level 0.
     */
    fun setPercentLevel(percent:Int){
        when(percent){
            in 0 .. 20 ->{
                setImageResource(R.drawable.icon_motor_level1)
            }
            in 21 .. 40 ->{
                setImageResource(R.drawable.icon_motor_level2)
            }
            in 41 .. 60 ->{
                setImageResource(R.drawable.icon_motor_level3)
            }
            in 61 .. 80 ->{
                setImageResource(R.drawable.icon_motor_level4)
            }
            in 81 .. 100 ->{
                setImageResource(R.drawable.icon_motor_level5)
            }
            else -> {
                setImageResource(R.drawable.icon_motor_level0)
            }
        }
    }

    /**
     * Levels 0 to 5 map directly to their icons; any other number falls back to level 0.
     */
    fun setLevel(level:Int){
        when(level){
            0->{
                setImageResource(R.drawable.icon_motor_level0)
            }
            1->{
                setImageResource(R.drawable.icon_motor_level1)
            }
            2->{
                setImageResource(R.drawable.icon_motor_level2)
            }
            3->{
                setImageResource(R.drawable.icon_motor_level3)
            }
            4->{
                setImageResource(R.drawable.icon_motor_level4)
            }
            5->{
                setImageResource(R.drawable.icon_motor_level5)
            }
            else -> {
                setImageResource(R.drawable.icon_motor_level0)
            }
        }
    }


}
