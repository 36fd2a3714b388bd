/*
 * Builds the navigation actions that leave the treatment-completed screen: one to the reminder
 * list with no arguments, and one to the reminder edit screen carrying five arguments. The edit
 * action is a private data class reached only through the companion factory, whose defaults match
 * the class's own. Its arguments Bundle is rebuilt on each read of the property.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ReminderDetailBean
import java.io.Serializable

/**
 * Serves only as a holder for the companion's factories; the private constructor prevents
 * instances.
 */
class TreatmentCompletedFragmentDirections private constructor() {
    private data class ActionTreatmentCompletedFragmentToReminderEditFragment(
        val fromTreatmentCompleted: Boolean = false,
        val reminderDetailBean: ReminderDetailBean? = null,
        val deviceType: Int = 0,
        val isAddReminder: Boolean = true,
        val completedTreatment: CompletedTreatmentNavArgs? = null
    ) : NavDirections {
        /**
         * The destination reads the Bundle keys written below, so these key names have to match
         * that destination's argument names.
         */
        override val actionId: Int = R.id.action_treatmentCompletedFragment_to_reminderEditFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("from_treatment_completed", this.fromTreatmentCompleted)
                // A null reminderDetailBean is still written under its key, so the destination
                // sees the key present with a null value. If ReminderDetailBean is neither
                // Parcelable nor Serializable, the key is left out.
                if (Parcelable::class.java.isAssignableFrom(ReminderDetailBean::class.java)) {
                    result.putParcelable("reminder_detail_bean",
                            this.reminderDetailBean as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ReminderDetailBean::class.java)) {
                    result.putSerializable("reminder_detail_bean",
                            this.reminderDetailBean as Serializable?)
                }
                result.putInt("device_type", this.deviceType)
                // With all defaults, the Bundle holds from_treatment_completed false, device_type
                // 0, is_add_reminder true and null beans.
                result.putBoolean("is_add_reminder", this.isAddReminder)
                if (Parcelable::class.java.isAssignableFrom(CompletedTreatmentNavArgs::class.java)) {
                    result.putParcelable("completed_treatment",
                            this.completedTreatment as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CompletedTreatmentNavArgs::class.java)) {
                    result.putSerializable("completed_treatment",
                            this.completedTreatment as Serializable?)
                }
                return result
            }
    }

    companion object {
        /**
         * This action takes no arguments, so an ActionOnlyNavDirections holding just the action id
         * is enough.
         */
        fun actionTreatmentCompletedFragmentToReminderListFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_treatmentCompletedFragment_to_reminderListFragment)

        /**
         * Returns the NavDirections interface so callers never see the private class. Named
         * parameters let a caller override any subset; for example, passing only deviceType = 2
         * keeps the other four defaults.
         */
        fun actionTreatmentCompletedFragmentToReminderEditFragment(
            fromTreatmentCompleted: Boolean = false,
            reminderDetailBean: ReminderDetailBean? = null,
            deviceType: Int = 0,
            isAddReminder: Boolean = true,
            completedTreatment: CompletedTreatmentNavArgs? = null
        ): NavDirections = ActionTreatmentCompletedFragmentToReminderEditFragment(fromTreatmentCompleted, reminderDetailBean,
                deviceType, isAddReminder, completedTreatment)
    }
}
