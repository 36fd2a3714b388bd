/*
 * Two extension functions turn a Button or any View into a tap target that opens a
 * MaterialDatePicker. Each clamps the opening month to the allowed range once, at setup. Then, on
 * every click, it builds calendar constraints from the captured bounds, picks the dialog theme
 * from isGlobal and shows the dialog. A confirmed date is passed to the listener as epoch
 * milliseconds, and the dialog is then dismissed.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils

import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentManager
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar

/**
 * Setup Button with DatePicker Dialog
 */
fun Button.setupAsDatePicker(
    fragmentManager: FragmentManager,
    title: String = "",
    minDate: Long? = null,
    maxDate: Long? = Calendar.getInstance().timeInMillis,
    openAt: Long? = null,
    listener: (Long) -> Unit,
    isGlobal: Boolean,
) {

    // Turning off focus lets the first tap reach the click listener instead of being spent on
    // taking focus.
    this.isFocusable = false
    this.isFocusableInTouchMode = false
    this.isCursorVisible = false
    // Clamped to the range: openAt 5000 with maxDate 3000 opens at 3000, and it is raised to
    // minDate. The default maxDate is taken when this is called, not when the view is tapped.
    var finalOpenAt = if (openAt != null) {
        // maxDate is checked first, so if minDate were after maxDate the result would be maxDate.
        if (maxDate != null && openAt > maxDate) maxDate
        else if (minDate != null && openAt < minDate) minDate
        else openAt
    } else {
        null
    }

    // Don't open the calendar earlier than January 1900
    if (finalOpenAt != null && finalOpenAt < -2208974743000L) {
        finalOpenAt = -2208974743000L
    }
    // The block runs on each click and reuses the bounds and opening point computed above, so new
    // constraints and a new dialog are built every time.
    setSafeOnClickListener {
        // Any exception while building or showing the dialog is caught, and the tap then has no
        // visible effect.
        try {
            val constraintsBuilder = CalendarConstraints.Builder()
            // Start and end limit which months can be scrolled to, while the validator set below
            // decides which days can be picked.
            minDate?.let { constraintsBuilder.setStart(it) }
            maxDate?.let { constraintsBuilder.setEnd(it) }
            finalOpenAt?.let { constraintsBuilder.setOpenAt(it) }
            // Both bounds are passed to the validator as given, including null.
            constraintsBuilder.setValidator(RangeValidator.from(minDate, maxDate))
            val constraints = constraintsBuilder.build()
            val datePicker: MaterialDatePicker<Long> = MaterialDatePicker.Builder
                .datePicker()
                .setTheme(
                    if (isGlobal) R.style.MaterialCalendar
                    else R.style.MaterialCalendarFAQ,
                )
                .setTitleText(title)
                .setCalendarConstraints(constraints)
                .build()
            // The value passed on is the picked day as UTC milliseconds. Dismissing with state
            // loss allowed avoids an exception if the host's state was already saved.
            datePicker.addOnPositiveButtonClickListener {
                listener(it)
                datePicker.dismissAllowingStateLoss()
            }
            // Each tap adds a new dialog under the same tag, and nothing here checks whether one
            // is already shown.
            datePicker.show(fragmentManager, "date_picker")
        } catch (e: Exception) {
            // Do Nothing
        }
    }
}

/**
 * Setup View with DatePicker Dialog
 */
fun View.setupAsDatePicker(
    fragmentManager: FragmentManager,
    title: String = "",
    minDate: Long? = null,
    maxDate: Long? = Calendar.getInstance().timeInMillis,
    openAt: Long? = null,
    listener: (Long) -> Unit,
    isGlobal: Boolean,
) {

    // Same flow as the Button variant, without the cursor setting, which a plain View does not
    // have.
    this.isFocusable = false
    this.isFocusableInTouchMode = false
    // Clamped into minDate..maxDate exactly as in the Button variant.
    var finalOpenAt = if (openAt != null) {
        if (maxDate != null && openAt > maxDate) maxDate
        else if (minDate != null && openAt < minDate) minDate
        else openAt
    } else {
        null
    }

    // Don't open the calendar earlier than January 1900
    if (finalOpenAt != null && finalOpenAt < -2208974743000L) {
        finalOpenAt = -2208974743000L
    }
    setSafeOnClickListener {
        try {
            val constraintsBuilder = CalendarConstraints.Builder()
            minDate?.let { constraintsBuilder.setStart(it) }
            maxDate?.let { constraintsBuilder.setEnd(it) }
            finalOpenAt?.let { constraintsBuilder.setOpenAt(it) }
            constraintsBuilder.setValidator(RangeValidator.from(minDate, maxDate))
            val constraints = constraintsBuilder.build()
            val datePicker: MaterialDatePicker<Long> = MaterialDatePicker.Builder
                .datePicker()
                .setTheme(
                    if (isGlobal) R.style.MaterialCalendar
                    else R.style.MaterialCalendarFAQ,
                )
                .setTitleText(title)
                .setCalendarConstraints(constraints)
                .build()

            datePicker.addOnPositiveButtonClickListener {
                listener(it)
                datePicker.dismissAllowingStateLoss()
            }
            datePicker.show(fragmentManager, "date_picker")
        } catch (e: Exception) {
            // Do Nothing
        }
    }
}
