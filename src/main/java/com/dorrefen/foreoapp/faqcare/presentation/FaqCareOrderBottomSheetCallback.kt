/*
 * Reacts to bottom sheet state and drag changes for FaqCareOrderFragment by reaching into the
 * fragment's views and fields. When the sheet expands, the screen switches to its full order
 * layout. Every slide reports its offset back to the fragment.
 */
package com.dorrefen.foreoapp.faqcare.presentation

import android.util.Log
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.customview.ChoosePlanCardView
import com.dorrefen.foreoapp.faqcare.customview.ProModeCardView
import com.google.android.material.bottomsheet.BottomSheetBehavior

class FaqCareOrderBottomSheetCallback(
    private val behavior: BottomSheetBehavior<LinearLayoutCompat>,
    private val fragment: FaqCareOrderFragment,
) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        Log.e("faqcare.behavior", "[Behavior.onStateChanged] newState:$newState")
        // Everything in this block runs only on the expanded state. Dragging is switched off
        // first, so the user cannot pull the sheet back down, and nothing here undoes the layout
        // switch.
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.isDraggable = false
            // hide the preview cards
            val previewCardView = fragment.requireView().findViewById<ConstraintLayout>(R.id.previewCardView)
            previewCardView.setVisibility(View.GONE)
            val previewProModeCardView =
                fragment.requireView().findViewById<ProModeCardView>(R.id.previewProModeCardView)
            previewProModeCardView.setVisibility(View.GONE)
            //change bg color
            fragment.requireView().findViewById<ConstraintLayout>(R.id.faqCareRootView).setBackgroundColor(
                fragment.backgroundColor ?: fragment.getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.appResourceBackground)
            )
            // Plan clicks are wired only once the sheet is expanded, so the card does not respond
            // before then.
            fragment.requireView().findViewById<ChoosePlanCardView>(R.id.choosePlanCardView)
                .setPlanClickListener(fragment.choosePlanOnClickListener)
            // touching outside the sheet no longer dismisses it
            fragment.requireView().findViewById<View>(R.id.touch_outside).isEnabled = false
        }

        // Both settled states reset the stored offset to zero.
        if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) {
            fragment.behaviorSlideOffset = 0f
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        fragment.behaviorSlideOffset = slideOffset
        // The library reports negative offsets between collapsed and hidden, so only the 0
        // (collapsed) to 1 (expanded) range drives the pro mode card.
        if (slideOffset >= 0) {
            fragment.proModeCardViewScrollUpdate(slideOffset)
        }
    }
}
