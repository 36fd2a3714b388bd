package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.utils

import android.content.Context
import java.util.Locale

/**
 * The live readings of a toy as shown text.
 */

fun getPercentageString(percentage: Int): String = "$percentage%"

/**
 * The pressure in kilopascal, one decimal.
 */
fun getPressureString(pressure: Float): String =
    String.format(Locale.getDefault(), "%.1f kPa", pressure)

/**
 * The temperature, given in degrees Celsius, in degrees Celsius, one decimal.
 */
fun getTemperatureStringInCelsius(context: Context, temperature: Float): String =
    String.format(context.resources.configuration.locales[0], "%.1f°C", temperature)

/**
 * The temperature, given in degrees Celsius, in degrees Fahrenheit, one decimal.
 */
fun getTemperatureStringInFahrenheit(context: Context, temperature: Float): String =
    String.format(context.resources.configuration.locales[0], "%.1f°F", temperature * 9 / 5 + 32)
