/*
 * Shows a dialog with a recommended routine's measured value, pulsation and duration for a device,
 * and hands the user's apply or cancel choice to callbacks. newInstance stores the routine and
 * device in the arguments bundle and the callbacks in fields. onCreateView and onStart style, size
 * and dim the dialog window. onViewCreated then reads the routine back and fills the views
 * unchanged, with no unit conversion. A missing routine leaves everything unbound, and a missing
 * device leaves only the question text as the layout gives it.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.measure.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.measure.helper.LunaFofoRecommendedRoutine
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl

class PersonalizedRoutinePopUpFragment() : DialogFragment(), AndroidExtensions by AndroidExtensionsImpl() {

    /**
     * The no-argument constructor leaves both callbacks null, and the safe invoke then makes the
     * buttons do nothing.
     */
    var applyClickCallback: ((LunaFofoRecommendedRoutine) -> Unit)? = null
    var cancelClickCallback: (() -> Unit)? = null

    constructor(
        mApplyClickCallback: (LunaFofoRecommendedRoutine) -> Unit,
        mCancelClickCallback: () -> Unit
    ) : this() {
        this.applyClickCallback = mApplyClickCallback
        this.cancelClickCallback = mCancelClickCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Rounded corner background
        dialog?.window?.apply {
            // The window already exists at this point because the dialog is built before
            // onCreateView runs.
            setBackgroundDrawableResource(R.drawable.global_popup_dialog_round_corners)
        }
        return inflater.inflate(R.layout.global_personalized_routine_popup_fragment, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Set the width
        val displayMetrics = resources.displayMetrics
        // The dialog takes 85 percent of the screen width, so a 1440 px screen gives 1224 px, and
        // its height wraps the content.
        val width = (displayMetrics.widthPixels * 0.85).toInt()
        dialog?.window?.setLayout(width , ViewGroup.LayoutParams.WRAP_CONTENT)

        // Set the Dim amount (amount of the darkness of the background)
        val lp: WindowManager.LayoutParams? = dialog?.window?.attributes
        // The edited attributes take effect only once they are assigned back to the window below.
        lp?.dimAmount= 0.75f
        dialog?.window?.attributes = lp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key must match the one newInstance used; a wrong or absent entry gives null and
        // skips all binding and listeners.
        val routine = arguments?.getSerializable(
            ROUTINE_ARGUMENT
        ) as? LunaFofoRecommendedRoutine

        routine?.let { rt ->
            setDataAndHandleClickCallbacks(rt)
        }
    }

    private fun setDataAndHandleClickCallbacks(
        recommendedRoutine: LunaFofoRecommendedRoutine
    ) {
        // Set question
        val device = arguments?.getSerializable(
            "device"
        ) as? Device
        // The device's showName is inserted into the question string; with no device, the layout's
        // default text remains.
        device?.let {
            findViewByIdCached(this, R.id.question_text_view, TextView::class.java).text =
                resources.getString(R.string.personalized_routine_question_new, it.showName)
        }

        // Set data
        // MeasureValue
        findViewByIdCached(this, R.id.measure_value_text_view, TextView::class.java).text =
            recommendedRoutine.stringValue

        // The measure value is drawn in the routine's own color, set right after its text on the
        // same view.
        findViewByIdCached(this, R.id.measure_value_text_view, TextView::class.java).setTextColor(
            recommendedRoutine.color
        )

        // Pulsation
        findViewByIdCached(this, R.id.pulsation_text_value, TextView::class.java).text =
            recommendedRoutine.pulsation.toString()

        // Duration
        findViewByIdCached(this, R.id.duration_text_value, TextView::class.java).text =
            recommendedRoutine.duration.toString()

        // Callback
        findViewByIdCached(this, R.id.apply_button, AppCompatButton::class.java).setOnClickListener {
            // Apply returns the routine that was shown, taken from the arguments.
            applyClickCallback?.invoke(recommendedRoutine)
        }
        findViewByIdCached(this, R.id.cancel_button, AppCompatButton::class.java).setOnClickListener {
            cancelClickCallback?.invoke()
        }
    }

    companion object {
        fun newInstance(
            recommendedRoutine: LunaFofoRecommendedRoutine,
            device: Device,
            applyClickCallback: (LunaFofoRecommendedRoutine) -> Unit,
            cancelClickCallback: () -> Unit
        ): PersonalizedRoutinePopUpFragment =
            PersonalizedRoutinePopUpFragment(
                applyClickCallback,
                cancelClickCallback
            ).apply {
                // Only the routine and device go into the bundle, so they are restored with the
                // fragment, while the callbacks are held in plain fields.
                arguments = Bundle().apply {
                    putSerializable(ROUTINE_ARGUMENT, recommendedRoutine)
                    putSerializable("device", device)
                }
            }

        /**
         * The routine key differs from the Luna 4 play smart popup's key, so the two dialogs read
         * different entries.
         */
        const val ROUTINE_ARGUMENT = "fofo_recommended_routine"
        const val PERSONALIZED_ROUTINE_TAG = "personalized_routine_fragment"
    }
}
