/*
 * Adjusts a TimePicker's spinner widgets by reaching into its child views. The hour and minute
 * NumberPickers are found through the framework's own id names, and then their text color or
 * selection divider is changed. Each lookup uses as?, so a picker layout without these views is
 * left unchanged instead of throwing. A separate helper zero-pads hour and minute values for
 * display.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui

import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TimePicker
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.dorrefen.foreoasianapp.commonresourcelib.R

fun TimePicker.hideColon() {
  // Hides the second child of the first child's second child; if any level is missing or is not a
  // ViewGroup, nothing is hidden.
  val firstLevelChild = getChildAt(0) as? ViewGroup
  val secondLevelContainer = firstLevelChild?.getChildAt(1) as? ViewGroup
  val colonView = secondLevelContainer?.getChildAt(1)

  colonView?.visibility = View.GONE
}

fun TimePicker.setNumberPickerTextColor(@ColorInt color: Int) {
  val systemResources = Resources.getSystem()
  // Ids are resolved from the android package because the pickers belong to the framework's
  // TimePicker layout.
  val hourNumberPickerId = systemResources.getIdentifier("hour", "id", "android")
  val minuteNumberPickerId = systemResources.getIdentifier("minute", "id", "android")

  val hourNumberPicker = this.findViewById<View>(hourNumberPickerId) as? NumberPicker
  val minuteNumberPicker = this.findViewById<View>(minuteNumberPickerId) as? NumberPicker

  hourNumberPicker?.apply {
    // Only the first EditText child of each picker receives the color.
    this.findEditText()?.setTextColor(color)
  }

  minuteNumberPicker?.apply {
    this.findEditText()?.setTextColor(color)
  }
}


private fun NumberPicker.findEditText(): EditText? {
  for (i in 0 until childCount) {
    val child = getChildAt(i)
    if (child is EditText) return child
  }
  return null
}

fun TimePicker.getHourNumberPicker(): NumberPicker? {
  val systemResources = Resources.getSystem()
  val hourNumberPickerId = systemResources.getIdentifier("hour", "id", "android")
  return this.findViewById<View>(hourNumberPickerId) as? NumberPicker
}

fun TimePicker.getMinuteNumberPicker(): NumberPicker? {
  val systemResources = Resources.getSystem()
  val minuteNumberPickerId = systemResources.getIdentifier("minute", "id", "android")
  return this.findViewById<View>(minuteNumberPickerId) as? NumberPicker
}

fun TimePicker.setNumberPickerDivider() {
  val systemResources = Resources.getSystem()
  val hourNumberPickerId = systemResources.getIdentifier("hour", "id", "android")
  val minuteNumberPickerId = systemResources.getIdentifier("minute", "id", "android")

  val hourNumberPicker = this.findViewById<View>(hourNumberPickerId) as? NumberPicker
  val minuteNumberPicker = this.findViewById<View>(minuteNumberPickerId) as? NumberPicker

  hourNumberPicker?.apply {
    this.setNumberPickerDivider()
  }

  minuteNumberPicker?.apply {
    this.setNumberPickerDivider()
  }
}

fun NumberPicker.setNumberPickerDivider() {
  // On API 28 and lower the divider is reachable only through private fields; newer versions
  // expose selectionDividerHeight directly.
  if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
    val pickerFields = NumberPicker::class.java.declaredFields
    for (pf in pickerFields) {
      // The divider drawable is replaced by a transparent color.
      if (pf.name == "mSelectionDivider") {
        pf.isAccessible = true
        val colorDrawable =
          ColorDrawable(ContextCompat.getColor(context, R.color.transparent))
        try {
          pf[this] = colorDrawable
        } catch (e: IllegalAccessException) {
          e.printStackTrace()
        }
      }
      //去掉线条
      if (pf.name == "mSelectionDividerHeight") {
        // The loop returns as soon as the height field is set or fails, so fields after it are not
        // visited.
        pf.isAccessible = true
        try {
          pf[this] = 0
          return
        } catch (e: Exception) {
          e.printStackTrace()
          return
        }
      }
      invalidate()

    }
  } else {
    this.selectionDividerHeight = 0 //高度改0
  }
}

/**
 * Pads single-character values with a leading zero: (7, 5) gives ("07", "05") and (12, 30) stays
 * ("12", "30"); a negative value such as -5 is already two characters and stays "-5".
 */
fun formatHourOrMinute(hour: Int, minute: Int): Pair<String, String> {
  var hourStr = hour.toString()
  var minuteStr = minute.toString()
  if (hourStr.length == 1) {
    hourStr =
      "0$hourStr"
  }
  if (minuteStr.length == 1) {
    minuteStr =
      "0$minuteStr"
  }
  return Pair(hourStr, minuteStr)
}
