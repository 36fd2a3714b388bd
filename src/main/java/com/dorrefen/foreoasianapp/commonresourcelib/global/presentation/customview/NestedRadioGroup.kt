/*
 * Radio buttons are found by a recursive walk over the view tree. Each added subtree has its
 * buttons given an id and the shared child listener. Every check, by tap or through check(),
 * unchecks the other buttons and records the id. A flag set while the group changes buttons itself
 * keeps those changes from re-entering the child listener.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton

/**
 * A radio group whose radio buttons may sit anywhere below it, inside other layouts: checking one
 * unchecks the others.
 */
class NestedRadioGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnCheckedChangeListener {
        fun onCheckedChanged(group: NestedRadioGroup?, checkedId: Int)
    }

    private var listener: OnCheckedChangeListener? = null
    private var protectFromCheckedChange = false

    /**
     * The id of the checked radio button, View.NO_ID when none.
     */
    var checkedRadioButtonId: Int = View.NO_ID
        private set

    /**
     * Reacts only to a button becoming checked; unchecks and the group's own changes are ignored.
     */
    private val childListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        if (protectFromCheckedChange || !isChecked) return@OnCheckedChangeListener
        setCheckedId(buttonView.id)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        findRadioButtons(child).forEach { button ->
            if (button.id == View.NO_ID) button.id = View.generateViewId()
            // A button that is already checked when added becomes the group's checked one and
            // unchecks the earlier ones.
            if (button.isChecked) setCheckedId(button.id)
            button.setOnCheckedChangeListener(childListener)
        }
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        this.listener = listener
    }

    /**
     * Checks the radio button with the id and unchecks the others; the listener is told.
     */
    fun check(id: Int) {
        protectFromCheckedChange = true
        findRadioButtons(this).forEach { it.isChecked = it.id == id }
        protectFromCheckedChange = false
        checkedRadioButtonId = id
        listener?.onCheckedChanged(this, id)
    }

    private fun setCheckedId(id: Int) {
        protectFromCheckedChange = true
        findRadioButtons(this).forEach { if (it.id != id) it.isChecked = false }
        protectFromCheckedChange = false
        checkedRadioButtonId = id
        listener?.onCheckedChanged(this, id)
    }

    /**
     * The walk is depth-first in child order; a RadioButton is returned itself, and its children
     * are not searched.
     */
    private fun findRadioButtons(view: View): List<RadioButton> = when (view) {
        is RadioButton -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { findRadioButtons(view.getChildAt(it)) }
        else -> emptyList()
    }
}
