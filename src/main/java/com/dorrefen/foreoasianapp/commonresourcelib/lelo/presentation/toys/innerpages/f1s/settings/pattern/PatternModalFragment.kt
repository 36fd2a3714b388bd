/*
 * A dialog anchored to the bottom of the screen that lets the user pick a pattern for one motor.
 * The motor number and the current pick live in the fragment arguments. Each tap in the list
 * writes the pick back there. Only OK hands the motor and the pick to the caller's callback before
 * dismissing, while Cancel dismisses without calling it. onStart sizes and places the window each
 * time the dialog starts, and onViewCreated fills the list before it wires the buttons.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.settings.pattern

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.settings.pattern.adapter.PatternAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.kanyun.kace.AndroidExtensions
import kotlinx.android.synthetic.main.fragment_f1s_pattern_modal.*

class PatternModalFragment() : DialogFragment(), AndroidExtensions {

    // The motor and the pattern are kept in the arguments, so a dialog the system recreates (after
    // rotation or process death) through the no-argument constructor still has them. The callback
    // cannot be, and is null after one.
    constructor(
        motorNumber: Int,
        selectedPattern: Int,
        onPatternClickCallback: (Int, Int) -> Unit
    ) : this() {
        arguments = bundleOf("motorNumber" to motorNumber, "selectedPattern" to selectedPattern)
        this.onPatternClickCallback = onPatternClickCallback
    }

    // This is read from the arguments on every access, so requireArguments throws if the fragment
    // holds no arguments.
    private val motorNumber: Int get() = requireArguments().getInt("motorNumber")
    // Both accessors go through the arguments bundle, so a pick made before a recreation survives
    // it. getInt gives 0 when the key is absent.
    private var selectedPattern: Int
        get() = requireArguments().getInt("selectedPattern")
        set(value) {
            requireArguments().putInt("selectedPattern", value)
        }
    private var onPatternClickCallback: ((Int, Int) -> Unit)? = null

    // A new adapter is created every time the view is created.
    var patternAdapter: PatternAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_f1s_pattern_modal, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // Set dialog background to transparent
        // For example, a screen 1080 pixels wide gives a dialog width of 972.
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt() // 90% of the screen width
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.attributes?.apply {
            dimAmount = 0.3f // Set dim amount behind the dialog
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            y = 24 // Add some margin from the bottom
        }?.also {
            // Assigning the attributes back to the window is what applies the changed dim, gravity
            // and y offset.
            dialog?.window?.attributes = it // Apply layout parameters
        }
        // Back presses and outside taps do not close the dialog, so only the two buttons dismiss
        // it.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUI()
        setListeners()
    }

    private fun setUI() {
        displayPatterns()
    }

    private fun displayPatterns() {
        motorText.text = getString(R.string.f1s_mode_template, getString(R.string.motor), motorNumber)

        // The adapter starts from the stored pick, and each tap only updates selectedPattern.
        patternAdapter = PatternAdapter(selectedPattern) {
            onPatternSelected(it)
        }

        with(patternsRecyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            itemAnimator = DefaultItemAnimator()
            adapter = patternAdapter
        }
    }

    private fun onPatternSelected(pattern: Int) {
        selectedPattern = pattern
    }

    private fun setListeners() {
        cancelButton.setSafeOnClickListener {
            dismiss()
        }

        okButton.setSafeOnClickListener {
            // The callback is null after a recreation, and then OK only dismisses.
            onPatternClickCallback?.invoke(motorNumber, selectedPattern)
            dismiss()
        }
    }

    companion object {
        const val TAG = "PatternModal"
    }
}
