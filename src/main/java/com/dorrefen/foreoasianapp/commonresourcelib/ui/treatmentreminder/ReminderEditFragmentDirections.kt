/*
 * Builds the navigation action from the reminder edit screen to the reminder list and carries five
 * arguments in a Bundle under string keys. The outer class cannot be instantiated. Callers use the
 * companion factory, which returns the private data class only as NavDirections.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorrefen.foreoasianapp.commonresourcelib.R
import java.io.Serializable

class ReminderEditFragmentDirections private constructor() {
    private data class ActionReminderEditFragmentToReminderListFragment(
        val fromTreatmentCompleted: Boolean = false,
        val deviceType: Int = 0,
        val productTypeId: String? = null,
        val treatmentId: String? = null,
        val completedTreatment: CompletedTreatmentNavArgs? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_reminderEditFragment_to_reminderListFragment

        /**
         * The Bundle is rebuilt on every read. Null strings and a null completed treatment are
         * still put under their keys. completedTreatment goes in as Parcelable or Serializable
         * depending on its declared class, and is left out if that class implements neither.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("from_treatment_completed", fromTreatmentCompleted)
                result.putInt("device_type", deviceType)
                result.putString("product_type_id", productTypeId)
                result.putString("treatment_id", treatmentId)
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
         * Every parameter has a default, so a call with no arguments gives false, 0 and three
         * nulls.
         */
        fun actionReminderEditFragmentToReminderListFragment(
            fromTreatmentCompleted: Boolean = false,
            deviceType: Int = 0,
            productTypeId: String? = null,
            treatmentId: String? = null,
            completedTreatment: CompletedTreatmentNavArgs? = null
        ): NavDirections = ActionReminderEditFragmentToReminderListFragment(
            fromTreatmentCompleted,
            deviceType,
            productTypeId,
            treatmentId,
            completedTreatment
        )
    }
}
